// Stand-in for Fabric API's LootTableSource, with only what Simple Backpacks calls.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    VANILLA,
    DATA_PACK;

    public boolean isBuiltin() {
        return this == VANILLA;
    }
}
