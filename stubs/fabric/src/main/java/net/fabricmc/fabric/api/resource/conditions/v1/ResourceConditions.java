// Stand-in for Fabric API's ResourceConditions, with only what Simple Backpacks and the start call.
package net.fabricmc.fabric.api.resource.conditions.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class ResourceConditions {

    private static final Map<Identifier, ResourceConditionType<?>> TYPES = new LinkedHashMap<>();

    public static void register(ResourceConditionType<?> type) {
        if (TYPES.putIfAbsent(type.id(), type) != null) {
            throw new IllegalArgumentException("Condition type " + type.id() + " is already registered");
        }
    }

    public static Map<Identifier, ResourceConditionType<?>> getConditionTypes() {
        return Collections.unmodifiableMap(TYPES);
    }
}
