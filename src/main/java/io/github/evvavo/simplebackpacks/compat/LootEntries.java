/*
 * Builds loot pools with exactly one roll, whose empty and item entries all go through one shared
 * method that applies the weight and quality rules before adding them.
 */
package io.github.evvavo.simplebackpacks.compat;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.UniformContainerBase;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

/**
 * Builds weighted loot pool entries. An entry whose weight is {@code <= 0} is
 * left out of the pool; a quality of {@code 0} is not set.
 */
public final class LootEntries {

    private LootEntries() {}

    public static LootPool.Builder singleRollPool() {
        // With one roll, at most one entry is picked per roll, so with weights 10, 4, 1 and empty
        // 110 the big entry comes up 1 time in 125.
        return LootPool.lootPool().setRolls(ContextIntProviders.exactly(1));
    }

    public static void addEmptyEntry(LootPool.Builder pool, int weight) {
        addEntry(pool, EmptyLootItem.emptyItem(), weight, 0);
    }

    public static void addItemEntry(LootPool.Builder pool, ItemLike item, int weight, int quality) {
        addEntry(pool, LootItem.lootTableItem(item), weight, quality);
    }

    private static void addEntry(LootPool.Builder pool, UniformContainerBase.Builder<?> entry, int weight, int quality) {
        // A weight of 0 or less skips the entry entirely, so setting a weight to 0 removes that
        // entry from the pool.
        if (weight <= 0) {
            return;
        }
        entry.setWeight(weight);
        if (quality != 0) {
            entry.setQuality(quality);
        }
        pool.add(entry);
    }
}
