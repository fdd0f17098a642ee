// Stand-in for DataFixerUpper's RecordCodecBuilder (not served here): one-field records decoded from JSON.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<JsonElement, F> decoder;

    public RecordCodecBuilder(Function<JsonElement, F> decoder) {
        this.decoder = decoder;
    }

    /**
     * This builder's codec only decodes JSON objects; the library's version also encodes and works
     * with any DynamicOps.
     */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        Function<JsonElement, O> decoder = builder.apply(new Instance<>()).decoder;
        return json -> decoder.apply(Codec.object(json));
    }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return (instance, constructor) -> new RecordCodecBuilder<>(json -> constructor.apply(f1.decoder.apply(json)));
        }
    }

    public interface P1<O, F1> {
        RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor);
    }
}
