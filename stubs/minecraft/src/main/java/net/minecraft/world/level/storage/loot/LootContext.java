// Stand-in for Minecraft's LootContext, with only what Simple Backpacks calls.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public final class LootContext {

    private final RandomSource random;
    private final float luck;
    private final Identifier queriedLootTableId;

    /**
     * Built directly here from three values; Minecraft's LootContext comes from its Builder
     * instead.
     */
    public LootContext(RandomSource random, float luck, Identifier queriedLootTableId) {
        this.random = random;
        this.luck = luck;
        this.queriedLootTableId = queriedLootTableId;
    }

    public RandomSource getRandom() {
        return random;
    }

    public float getLuck() {
        return luck;
    }

    public Identifier getQueriedLootTableId() {
        return queriedLootTableId;
    }
}
