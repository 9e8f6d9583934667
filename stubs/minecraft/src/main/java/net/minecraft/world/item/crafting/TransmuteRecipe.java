// Stand-in for Minecraft's TransmuteRecipe, with only what Simple Backpacks calls.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

public final class TransmuteRecipe {

    public static ItemStack createWithOriginalComponents(ItemStackTemplate result, ItemStack original) {
        return original.transmuteCopy(result.item(), result.count());
    }
}
