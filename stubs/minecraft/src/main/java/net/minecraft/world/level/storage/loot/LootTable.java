// Stand-in for Minecraft's LootTable, whose builder keeps its pools, with only what Simple Backpacks calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public final class LootTable {

    public static Builder lootTable() {
        return new Builder();
    }

    public static final class Builder {

        private final List<LootPool.Builder> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        public List<LootPool.Builder> pools() {
            return List.copyOf(pools);
        }
    }
}
