// Stand-in for DataFixerUpper's MapCodec (not served here): one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this::decode); // nothing encodes: the getter is not kept
    }

    // Host-side: decodes this field of the object; a missing field fails, as the game's decode does.
    public A decode(JsonElement json) {
        JsonElement value = Codec.object(json).get(name);
        if (value == null) throw new IllegalStateException("Field " + name + " is missing from " + json);
        return codec.parse(value);
    }
}
