// Stand-in for Minecraft's ContextIntProviders, with only what Simple Backpacks calls.
package net.minecraft.world.level.storage.loot.providers.number.ints;

import java.util.function.IntSupplier;

public final class ContextIntProviders {

    public static IntSupplier exactly(int value) {
        return () -> value;
    }
}
