// Stand-in for Mojang's RecordCodecBuilder, decoding only, with only what Simple Backpacks calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {

    /**
     * Only the decoder is held; the getter given to forGetter is dropped, so unlike Mojang's
     * builder nothing built here can encode.
     */
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    @SafeVarargs
    private static <O> MapCodec<O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
        // The first field that fails throws at once; Mojang's builder returns a DataResult
        // instead.
        return json -> {
            Object[] values = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) {
                values[i] = fields[i].field.decode(json);
            }
            return constructor.apply(values);
        };
    }

    public static final class Instance<O> {

        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f,
                RecordCodecBuilder<O, G> g) {
            return new P7<>(a, b, c, d, e, f, g);
        }
    }

    public record P1<O, A>(RecordCodecBuilder<O, A> a) {

        public <B> P2<O, A, B> and(RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public MapCodec<O> apply(Instance<O> instance, Function<A, O> constructor) {
            return build(v -> constructor.apply((A) v[0]), a);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {

        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return build(v -> constructor.apply((A) v[0], (B) v[1]), a, b);
        }
    }

    public record P7<O, A, B, C, D, E, F, G>(
            RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
            RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f,
            RecordCodecBuilder<O, G> g) {

        public MapCodec<O> apply(Instance<O> instance, Function7<A, B, C, D, E, F, G, O> constructor) {
            return build(v -> constructor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5],
                    (G) v[6]), a, b, c, d, e, f, g);
        }
    }
}
