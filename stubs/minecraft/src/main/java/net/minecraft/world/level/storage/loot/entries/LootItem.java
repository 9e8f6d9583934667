// Stand-in for Minecraft's LootItem, with only what Simple Backpacks calls.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class LootItem {

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    public static final class Builder extends UniformContainerBase.Builder<LootItem> {

        private final Item item;

        private Builder(Item item) {
            this.item = item;
        }

        /**
         * Minecraft's builder has no getter for the item.
         */
        public Item item() {
            return item;
        }
    }
}
