package io.github.evvavo.simplebackpacks.compat;

import java.util.stream.Stream;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.component.ItemContainerContents;

/**
 * Streams over the stacks held in an {@code ItemContainerContents}.
 * <ul>
 *   <li>{@link #allCopies} yields copies of every slot.</li>
 *   <li>{@link #nonEmptyCopies} yields copies of the non-empty slots only.</li>
 * </ul>
 */
public final class Contents {

    private Contents() {}

    /**
     * Empty slots are kept, so the stream has one entry per slot.
     */
    public static Stream<ItemStack> allCopies(ItemContainerContents contents) {
        return contents.itemCopies();
    }

    /**
     * Empty slots are left out, so only real stacks reach the caller.
     */
    public static Stream<ItemStack> nonEmptyCopies(ItemContainerContents contents) {
        return contents.nonEmptyItemCopyStream();
    }

    /**
     * Spills the non-empty contents of an item entity that is destroyed.
     */
    public static void spillOnDestroyed(ItemEntity entity, ItemContainerContents contents) {
        // Only non-empty stacks are passed on, so empty slots spill nothing.
        ItemUtils.onContainerDestroyed(entity, nonEmptyCopies(contents));
    }
}
