// Stand-in for DataFixerUpper's Codec (not served here): decodes JSON (gson) only, no encoding.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    A parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    // Host-side: a codec that reads the object's "type" and hands the whole object to the codec for it.
    static <A> Codec<A> byType(Function<String, Codec<? extends A>> codecForType) {
        return json -> {
            JsonElement type = json.isJsonObject() ? json.getAsJsonObject().get("type") : null;
            if (type == null) throw new IllegalStateException("No \"type\" in " + json);
            Codec<? extends A> codec = codecForType.apply(type.getAsString());
            if (codec == null) throw new IllegalStateException("Unknown type: " + type.getAsString());
            return codec.parse(json);
        };
    }

    static JsonObject object(JsonElement json) {
        if (json == null || !json.isJsonObject()) throw new IllegalStateException("Expected an object, found " + json);
        return json.getAsJsonObject();
    }
}
