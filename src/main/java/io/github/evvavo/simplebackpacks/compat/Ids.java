/*
 * Makes identifiers in the simplebackpacks namespace from a path, or takes the identifier a
 * registry key already holds.
 */
package io.github.evvavo.simplebackpacks.compat;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Ids {

    private Ids() {}

    public static Identifier of(String path) {
        return Identifier.fromNamespaceAndPath("simplebackpacks", path);
    }

    public static Identifier of(ResourceKey<?> key) {
        return key.identifier();
    }
}
