// Stand-in for NeoForge's DeferredHolder, filled when its register fires, with only what Simple Backpacks calls.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Supplier<T> {

    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    R bind(R value) {
        this.value = (T) value;
        return value;
    }

    @Override
    public T get() {
        // Filled only by bind from this stub's register listener, not looked up in the registry as
        // NeoForge does.
        if (value == null) {
            throw new IllegalStateException("Registry entry not present: " + key.identifier());
        }
        return value;
    }
}
