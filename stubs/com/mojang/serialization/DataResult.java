// Replacement for DataFixerUpper's DataResult.
package com.mojang.serialization;

public record DataResult<R>(R result, RuntimeException error) {
    public R getOrThrow() {
        if (error != null) throw new IllegalStateException(error.getMessage(), error);
        return result;
    }
}
