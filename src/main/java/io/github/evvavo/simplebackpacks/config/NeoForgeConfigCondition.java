/*
 * A recipe-loading condition that passes only when the config enables the recipe flag it names,
 * read from JSON through a single "flag" string field. Its codec is queued under the id "config"
 * in the simplebackpacks namespace when the class loads. register must be called with the mod
 * event bus for that codec to reach the condition-codec registry.
 */
package io.github.evvavo.simplebackpacks.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public record NeoForgeConfigCondition(String flag) implements ICondition {
    public static final MapCodec<NeoForgeConfigCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("flag").forGetter(NeoForgeConfigCondition::flag)
    ).apply(instance, NeoForgeConfigCondition::new));

    private static final DeferredRegister<MapCodec<? extends ICondition>> CONDITION_CODECS =
            DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, "simplebackpacks");

    static {
        CONDITION_CODECS.register("config", () -> CODEC);
    }

    public static void register(IEventBus modEventBus) {
        CONDITION_CODECS.register(modEventBus);
    }

    @Override
    public boolean test(IContext context) {
        // The result comes from the current config on each call, and the context argument plays no
        // part.
        return ConfigManager.isRecipeEnabled(flag);
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
