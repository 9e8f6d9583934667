// Stand-in for Minecraft's EmptyLootItem, with only what Simple Backpacks calls.
package net.minecraft.world.level.storage.loot.entries;

public final class EmptyLootItem {

    public static UniformContainerBase.Builder<EmptyLootItem> emptyItem() {
        return new UniformContainerBase.Builder<>();
    }
}
