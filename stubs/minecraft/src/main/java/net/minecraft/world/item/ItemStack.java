// Stand-in for Minecraft's ItemStack: an item, a count and components over the item's defaults, with only what Simple Backpacks calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0, new HashMap<>());

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, new HashMap<>());
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> patch) {
        this.item = item;
        this.count = count;
        this.patch = patch;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return !a.isEmpty() && !b.isEmpty() && a.item == b.item && a.patch.equals(b.patch);
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        // Null when empty, where the game returns the air item.
        return isEmpty() ? null : item;
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && BuiltInRegistries.ITEM.isInTag(tag, item);
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void grow(int amount) {
        count += amount;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int getMaxStackSize() {
        // Ignores a max stack size component set on the stack, which the game reads.
        return isEmpty() ? 64 : item.getDefaultMaxStackSize();
    }

    public void limitSize(int max) {
        if (count > max) {
            count = max;
        }
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copy();
        part.count = taken;
        shrink(taken);
        return part;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, new HashMap<>(patch));
    }

    public ItemStack transmuteCopy(ItemLike newItem, int newCount) {
        return new ItemStack(newItem.asItem(), newCount, new HashMap<>(patch));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        if (isEmpty()) {
            return null;
        }
        return (T) (patch.containsKey(type) ? patch.get(type) : item.components.get(type));
    }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public boolean has(DataComponentType<?> type) {
        return get(type) != null;
    }

    /**
     * Keeps an entry even when the value equals the item default, which the game drops, so
     * isSameItemSameComponents can differ.
     */
    public <T> T set(DataComponentType<T> type, T value) {
        T previous = get(type);
        patch.put(type, value);
        return previous;
    }

    public Component getHoverName() {
        return Component.translatable(item.getDescriptionId());
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + item.getDescriptionId();
    }
}
