// Stand-in for Minecraft's ShapelessCraftingRecipeDisplay, with only what Simple Backpacks calls.
package net.minecraft.world.item.crafting.display;

import java.util.List;

public record ShapelessCraftingRecipeDisplay(List<SlotDisplay> ingredients, SlotDisplay result,
                                             SlotDisplay craftingStation) implements RecipeDisplay {
}
