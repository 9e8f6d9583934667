// Stand-in for Minecraft's RecipeDisplay, with only what Simple Backpacks calls.
package net.minecraft.world.item.crafting.display;

public interface RecipeDisplay {
}
