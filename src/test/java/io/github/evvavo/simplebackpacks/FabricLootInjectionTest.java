/*
 * Fires Fabric's loot table MODIFY event on an empty table builder and prints the pools the mod
 * adds. Vanilla desert pyramid and jungle temple tables each get one single-roll pool of weighted
 * entries with their quality. A zero weight removes its entry, and other tables, a data-pack
 * source or structureLoot off get no pool.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.SimpleBackpacksConfig;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

class FabricLootInjectionTest {

    @Test
    void templeTablesGetOneWeightedPoolAndOthersNone() {
        TestGame.start();
        SimpleBackpacksConfig.Loot loot = ConfigManager.get().loot;
        // Desert defaults: empty 110, small 10, medium 4, and big 1 with quality 2.
        assertEquals("[1 roll: [empty 110/0, item.simplebackpacks.backpack_small 10/0,"
                + " item.simplebackpacks.backpack_medium 4/0, item.simplebackpacks.backpack_big 1/2]]",
                pools(BuiltInLootTables.DESERT_PYRAMID, LootTableSource.VANILLA));
        // A weight of 0 leaves the medium entry out instead of adding it with weight zero.
        loot.jungleTemple.medium = 0;
        assertEquals("[1 roll: [empty 120/0, item.simplebackpacks.backpack_small 8/0,"
                + " item.simplebackpacks.backpack_big 1/2]]",
                pools(ResourceKey.create(Registries.LOOT_TABLE, Identifier.parse("chests/jungle_temple")), LootTableSource.VANILLA));

        // Vanilla tables other than the two temples get nothing.
        assertEquals("[]", pools(ResourceKey.create(Registries.LOOT_TABLE, Identifier.parse("chests/simple_dungeon")),
                LootTableSource.VANILLA));
        // The same desert key gets no pool when it comes from a data pack.
        assertEquals("[]", pools(BuiltInLootTables.DESERT_PYRAMID, LootTableSource.DATA_PACK));
        loot.structureLoot = false;
        assertEquals("[]", pools(BuiltInLootTables.JUNGLE_TEMPLE, LootTableSource.VANILLA));
    }

    private static String pools(ResourceKey<LootTable> key, LootTableSource source) {
        LootTable.Builder table = LootTable.lootTable();
        // The last argument of the event call is passed as null.
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, table, source, null);
        // Each pool prints as its roll count and its entries as weight/quality, with any entry
        // that is not a LootItem builder shown as "empty", e.g. "empty 110/0".
        return table.pools().stream().map(pool -> pool.rolls().getAsInt() + " roll: " + pool.entries().stream()
                .map(entry -> (entry instanceof LootItem.Builder item ? item.item().getDescriptionId() : "empty")
                        + " " + entry.weight() + "/" + entry.quality()).toList()).toList().toString();
    }
}
