// Stand-in for Minecraft's TooltipFlag, with only what Simple Backpacks calls.
package net.minecraft.world.item;

public interface TooltipFlag {
}
