// Stand-in for NeoForge's LootModifier, with only what Simple Backpacks calls.
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {

    /**
     * Only neoforge:loot_table_id decodes in this stub, and any other condition type throws
     * IllegalArgumentException, unlike NeoForge, which decodes every registered loot condition
     * type.
     */
    private static final Map<String, MapCodec<? extends LootItemCondition>> CONDITIONS =
            Map.of("neoforge:loot_table_id", LootTableIdCondition.CODEC);
    private static final Codec<LootItemCondition> CONDITION_CODEC = json -> {
        JsonObject condition = json.getAsJsonObject();
        MapCodec<? extends LootItemCondition> codec = CONDITIONS.get(Codec.STRING.fieldOf("condition").decode(condition));
        if (codec == null) {
            throw new IllegalArgumentException("Unknown loot condition in " + condition);
        }
        return codec.decode(condition);
    };
    public static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC =
            json -> CONDITION_CODEC.listOf().parse(json).toArray(new LootItemCondition[0]);

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) {
        this.conditions = conditions;
    }

    protected static <T extends LootModifier> RecordCodecBuilder.P1<T, LootItemCondition[]> codecStart(
            RecordCodecBuilder.Instance<T> instance) {
        return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(modifier -> modifier.conditions));
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
