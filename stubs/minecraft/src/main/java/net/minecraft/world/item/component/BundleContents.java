// Stand-in for Minecraft's BundleContents, with only what Simple Backpacks calls.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record BundleContents(List<ItemStack> items) {
}
