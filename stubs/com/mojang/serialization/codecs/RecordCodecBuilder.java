// Replacement for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public class RecordCodecBuilder {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static class Instance<O> {
        /**
         * Only a five-field group exists here, while DataFixerUpper offers groups of up to sixteen
         * fields.
         */
        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(MapCodec<T1> c1, MapCodec<T2> c2, MapCodec<T3> c3, MapCodec<T4> c4, MapCodec<T5> c5) {
            return new P5<>(c1, c2, c3, c4, c5);
        }
    }

    public record P5<O, T1, T2, T3, T4, T5>(MapCodec<T1> c1, MapCodec<T2> c2, MapCodec<T3> c3, MapCodec<T4> c4, MapCodec<T5> c5) {
        public Codec<O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> constructor) {
            return json -> {
                JsonObject object = json.getAsJsonObject();
                return constructor.apply(c1.decode(object), c2.decode(object), c3.decode(object), c4.decode(object), c5.decode(object));
            };
        }
    }

    public interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }
}
