// Stand-in for Minecraft's TooltipDisplay, with only what Simple Backpacks calls.
package net.minecraft.world.item.component;

public final class TooltipDisplay {
}
