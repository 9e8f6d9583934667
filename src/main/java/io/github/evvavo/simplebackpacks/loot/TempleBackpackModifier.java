/*
 * A global loot modifier that may add one backpack to temple loot, reading a "variant" string
 * alongside the usual loot conditions. It uses the jungle temple weights when the variant is
 * "jungle_temple" and the desert pyramid weights for any other value. It adds nothing when
 * structure loot is switched off in the config. Otherwise it draws one weighted outcome among
 * empty, small, medium and big. The codec is queued under "temple_backpacks" when the class loads,
 * and register must run on the mod event bus.
 */
package io.github.evvavo.simplebackpacks.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.SimpleBackpacksConfig;
import io.github.evvavo.simplebackpacks.init.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class TempleBackpackModifier extends LootModifier {

    public static final MapCodec<TempleBackpackModifier> CODEC = RecordCodecBuilder.mapCodec(instance ->
            codecStart(instance).and(Codec.STRING.fieldOf("variant")
                    .forGetter(m -> m.variant)).apply(instance, TempleBackpackModifier::new));

    private static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "simplebackpacks");
    static {
        MODIFIERS.register("temple_backpacks", () -> CODEC);
    }

    private final String variant;

    public TempleBackpackModifier(LootItemCondition[] conditions, String variant) {
        super(conditions);
        this.variant = variant;
    }

    public static void register(IEventBus modEventBus) {
        MODIFIERS.register(modEventBus);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        SimpleBackpacksConfig.Loot loot = ConfigManager.get().loot;
        if (!loot.structureLoot) {
            return generatedLoot;
        }
        SimpleBackpacksConfig.Loot.Weights w = "jungle_temple".equals(variant)
                ? loot.jungleTemple
                : loot.desertPyramid;

        // Luck shifts weight from the empty outcome to the big backpack
        int bonus = Math.max(0, Math.round(context.getLuck()));
        // Each weight is clamped at zero, so a negative config value, or a bonus larger than the
        // empty weight, can't make a band or the total negative.
        int small = Math.max(0, w.small);
        int medium = Math.max(0, w.medium);
        int big = Math.max(0, w.big + bonus);
        int empty = Math.max(0, w.empty - bonus);
        int total = small + medium + big + empty;
        // nextInt needs a positive bound, so when every weight is zero the loot is returned
        // unchanged.
        if (total <= 0) {
            return generatedLoot;
        }
        // The bands run empty, small, medium, then big. With weights empty 5, small 3, medium 2
        // and big 1 (total 11), rolls 0 to 4 add nothing, 5 to 7 add a small backpack, 8 and 9 add
        // a medium one and 10 adds a big one.
        int roll = context.getRandom().nextInt(total);
        roll -= empty;
        if (roll < 0) {
            return generatedLoot;
        }
        roll -= small;
        if (roll < 0) {
            generatedLoot.add(new ItemStack(ModItems.BACKPACK_SMALL.get()));
        } else if (roll - medium < 0) {
            generatedLoot.add(new ItemStack(ModItems.BACKPACK_MEDIUM.get()));
        } else {
            generatedLoot.add(new ItemStack(ModItems.BACKPACK_BIG.get()));
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
