// Stand-in for NeoForge's LootTableIdCondition, with only what the shipped loot modifiers use.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(Identifier targetLootTableId) implements LootItemCondition {

    public static final MapCodec<LootTableIdCondition> CODEC = json ->
            new LootTableIdCondition(Identifier.parse(Codec.STRING.fieldOf("loot_table_id").decode(json)));

    @Override
    public boolean test(LootContext context) {
        return targetLootTableId.equals(context.getQueriedLootTableId());
    }
}
