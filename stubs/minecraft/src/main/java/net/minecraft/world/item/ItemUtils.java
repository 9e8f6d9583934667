// Stand-in for Minecraft's ItemUtils, with only what Simple Backpacks calls.
package net.minecraft.world.item;

import java.util.stream.Stream;

import net.minecraft.world.entity.item.ItemEntity;

public final class ItemUtils {

    public static void onContainerDestroyed(ItemEntity container, Stream<ItemStack> contents) {
        contents.forEach(stack -> container.level().addFreshEntity(
                new ItemEntity(container.level(), container.getX(), container.getY(), container.getZ(), stack)));
    }
}
