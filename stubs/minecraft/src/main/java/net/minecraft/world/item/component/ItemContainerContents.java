// Stand-in for Minecraft's ItemContainerContents, with only what Simple Backpacks calls.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {

    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());

    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        int size = items.size();
        while (size > 0 && items.get(size - 1).isEmpty()) {
            size--;
        }
        return new ItemContainerContents(items.subList(0, size).stream().map(ItemStack::copy).toList());
    }

    public Stream<ItemStack> itemCopies() {
        return items.stream().map(ItemStack::copy);
    }

    public Stream<ItemStack> nonEmptyItemCopyStream() {
        return itemCopies().filter(stack -> !stack.isEmpty());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemContainerContents contents && items.size() == contents.items.size()
                && IntStream.range(0, items.size()).allMatch(i -> items.get(i).getCount() == contents.items.get(i).getCount()
                && (items.get(i).isEmpty() || ItemStack.isSameItemSameComponents(items.get(i), contents.items.get(i))));
    }

    /**
     * Hashes only the list size, unlike Minecraft, which hashes each stack; equal contents still
     * hash alike.
     */
    @Override
    public int hashCode() {
        return items.size();
    }
}
