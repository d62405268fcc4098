// Replacement for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject object);

    default MapCodec<A> orElse(A value) {
        return object -> {
            try {
                return decode(object);
            } catch (RuntimeException e) {
                return value;
            }
        };
    }

    // The getter only serves encoding
    default <O> MapCodec<A> forGetter(Function<O, A> getter) {
        return this;
    }
}
