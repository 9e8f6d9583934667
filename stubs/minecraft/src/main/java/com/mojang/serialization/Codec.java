// Stand-in for Mojang's Codec, read from Gson trees, with only what Simple Backpacks calls.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public interface Codec<A> {

    Codec<String> STRING = JsonElement::getAsString;
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;

    A parse(JsonElement json);

    static Codec<Integer> intRange(int min, int max) {
        return json -> {
            int value = INT.parse(json);
            if (value < min || value > max) {
                // Bad values throw here, as missing fields do below; Mojang's codecs return an
                // error DataResult instead.
                throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
            }
            return value;
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return json -> {
            if (!json.has(name)) {
                throw new IllegalArgumentException("No key " + name + " in " + json);
            }
            return parse(json.get(name));
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return json -> json.has(name) ? parse(json.get(name)) : defaultValue;
    }

    default Codec<List<A>> listOf() {
        return json -> {
            List<A> values = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> values.add(parse(element)));
            return values;
        };
    }
}
