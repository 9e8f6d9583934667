// Stand-in for Minecraft's Registry, with only what Simple Backpacks calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> {

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + registry.key);
        }
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public T getValue(Identifier id) {
        return byId.get(id);
    }

    public Set<Identifier> keySet() {
        return byId.keySet();
    }

    public Codec<T> byNameCodec() {
        return json -> {
            T value = getValue(Identifier.parse(json.getAsString()));
            if (value == null) {
                // Unknown names throw here; Minecraft's codec reports them as a decode error
                // result instead.
                throw new IllegalArgumentException("Unknown registry key in " + key + ": " + json);
            }
            return value;
        };
    }

    public void bindTag(TagKey<T> tag, Collection<? extends T> values) {
        tags.put(tag, Set.copyOf(values));
    }

    public boolean isInTag(TagKey<T> tag, T value) {
        return tags.getOrDefault(tag, Set.of()).contains(value);
    }
}
