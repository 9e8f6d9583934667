/*
 * Lets data files load only when a config value is on: Fabric decodes this condition from JSON
 * under the simplebackpacks:config id, and test then looks the flag up in the config that
 * ConfigManager currently holds.
 */
package io.github.evvavo.simplebackpacks.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.evvavo.simplebackpacks.compat.Ids;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditionType;
import net.minecraft.resources.RegistryOps;

/**
 * Resource condition that passes when the config value named by {@code flag}
 * is enabled.
 *
 * <p>In JSON:
 * {@snippet :
 *   "fabric:load_conditions": [{ "condition": "simplebackpacks:config", "flag": "dyeing" }]
 *}
 */
public record FabricConfigCondition(String flag) implements ResourceCondition {

    /**
     * The flag field is required; a condition written without it fails to decode.
     */
    public static final MapCodec<FabricConfigCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("flag").forGetter(FabricConfigCondition::flag)
    ).apply(instance, FabricConfigCondition::new));

    public static final ResourceConditionType<FabricConfigCondition> TYPE =
            ResourceConditionType.create(Ids.of("config"), CODEC);

    @Override
    public ResourceConditionType<?> getType() {
        return TYPE;
    }

    @Override
    public boolean test(RegistryOps.RegistryInfoLookup registryInfo) {
        // Reads the config live, so the answer reflects whatever ConfigManager has loaded when
        // resources are evaluated; an unknown flag passes.
        return ConfigManager.isRecipeEnabled(flag);
    }
}
