// Replacement for DataFixerUpper's Codec: decodes JSON (the code never encodes).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Here decode throws on bad input, whereas DataFixerUpper's Codec reports failures in a
 * DataResult.
 */
public interface Codec<A> {
    Codec<String> STRING = json -> json.getAsJsonPrimitive().isString() ? json.getAsString() : fail("Not a string: " + json);
    Codec<Float> FLOAT = json -> json.getAsJsonPrimitive().isNumber() ? json.getAsFloat() : fail("Not a number: " + json);

    /** Decodes the value, or throws with the reason. */
    A decode(JsonElement json);

    static <T> T fail(String reason) {
        throw new JsonParseException(reason);
    }

    /**
     * The ops argument is ignored and the input is read as Gson JSON; DataFixerUpper reads the
     * input through the given ops.
     */
    default DataResult<A> parse(JsonOps ops, JsonElement json) {
        try {
            return new DataResult<>(decode(json), null);
        } catch (RuntimeException e) {
            return new DataResult<>(null, e);
        }
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return json -> {
            Map<K, V> map = new LinkedHashMap<>();
            for (var entry : json.getAsJsonObject().entrySet()) {
                map.put(keyCodec.decode(new JsonPrimitive(entry.getKey())), elementCodec.decode(entry.getValue()));
            }
            return map;
        };
    }

    default Codec<List<A>> listOf(int min, int max) {
        return json -> {
            List<A> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) list.add(decode(element));
            return list.size() < min || list.size() > max ? fail("List of " + list.size() + " not within " + min + ".." + max) : list;
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return object -> object.has(name) ? decode(object.get(name)) : fail("No key " + name);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return object -> object.has(name) ? Optional.of(decode(object.get(name))) : Optional.empty();
    }
}
