package io.github.evvavo.simplebackpacks.loot;

import io.github.evvavo.simplebackpacks.compat.LootEntries;
import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.SimpleBackpacksConfig;
import io.github.evvavo.simplebackpacks.init.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Injects a "maybe a backpack tier" roll into the stock temple loot tables.
 *
 * <p>Uses Fabric's {@link LootTableEvents#MODIFY} callback, which appends a pool to built-in loot
 * tables as they load. The per-pack weights are read from the config at each load.
 *
 * <p>The added pool is one roll over a nothing-or-backpack entry list ({@link LootEntries}).
 */
public final class FabricLootInjection {

    private FabricLootInjection() {
    }

    /** Registers the modifier. */
    public static void init() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Only tables whose source is built-in get the pool. Any other table source is left as
            // it is.
            if (!source.isBuiltin()) {
                return;
            }
            // The config is read inside the callback, so each table load uses the weights current
            // at that moment.
            SimpleBackpacksConfig.Loot loot = ConfigManager.get().loot;
            if (!loot.structureLoot) {
                return;
            }
            // A null here means the key is not one of the temple tables handled by weightsFor.
            SimpleBackpacksConfig.Loot.Weights weights = weightsFor(key, loot);
            if (weights == null) {
                return; // not a temple table we inject into
            }
            LootPool.Builder pool = LootEntries.singleRollPool();
            LootEntries.addEmptyEntry(pool, weights.empty);
            LootEntries.addItemEntry(pool, ModItems.BACKPACK_SMALL.get(), weights.small, 0);
            LootEntries.addItemEntry(pool, ModItems.BACKPACK_MEDIUM.get(), weights.medium, 0);
            LootEntries.addItemEntry(pool, ModItems.BACKPACK_BIG.get(), weights.big, 2);
            // The pool is appended, so the table's existing pools still roll as before.
            tableBuilder.withPool(pool);
        });
    }

    /** The config weights for one of the loot tables this modifier injects into, or {@code null}. */
    private static SimpleBackpacksConfig.Loot.Weights weightsFor(ResourceKey<LootTable> key, SimpleBackpacksConfig.Loot loot) {
        // Keys are compared with ==, which holds only while the incoming key is the same instance
        // as the BuiltInLootTables constant.
        if (key == BuiltInLootTables.DESERT_PYRAMID) {
            return loot.desertPyramid;
        } else if (key == BuiltInLootTables.JUNGLE_TEMPLE) {
            return loot.jungleTemple;
        }
        return null;
    }

}
