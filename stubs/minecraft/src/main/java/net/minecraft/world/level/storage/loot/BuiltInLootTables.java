// Stand-in for Minecraft's BuiltInLootTables, with only what Simple Backpacks calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class BuiltInLootTables {

    public static final ResourceKey<LootTable> DESERT_PYRAMID = create("chests/desert_pyramid");
    public static final ResourceKey<LootTable> JUNGLE_TEMPLE = create("chests/jungle_temple");

    private static ResourceKey<LootTable> create(String path) {
        return ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path));
    }
}
