// Stand-in for Mojang's MapCodec, read from Gson objects, with only what Simple Backpacks calls.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {

    A decode(JsonObject json);

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }

    default Codec<A> codec() {
        return json -> decode(json.getAsJsonObject());
    }
}
