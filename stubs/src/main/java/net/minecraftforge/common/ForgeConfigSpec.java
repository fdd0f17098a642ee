// Stand-in for Forge's ForgeConfigSpec (Forge can't be had here): typed values over a night-config TOML file, written
// with defaults where an entry is missing or invalid, and saved on every set.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }


    public void load(Path file) {
        CommentedFileConfig loaded = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().autosave().build();
        loaded.load();
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(loaded.get(value.path))) loaded.set(value.path, value.defaultValue);
            if (value.comment != null) loaded.setComment(value.path, " " + value.comment);
        }
        loaded.save();
        config = loaded;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(this, path, defaultValue, v -> v instanceof Boolean));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(this, path, defaultValue, v -> v != null && defaultValue.getClass().isInstance(v)));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            // An out-of-range value is reset to the default by load, where Forge clamps it to min
            // or max; any Number passes, not just Integer, so 2.9 with a range of 0 to 5 gives
            // longValue 2, is kept, and get returns 2.
            return add(new IntValue(this, path, defaultValue, v -> v instanceof Number n && n.longValue() >= min && n.longValue() <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> element) {
            // A list with any invalid element is replaced whole by the default on load, where
            // Forge drops only the invalid elements.
            return add(new ConfigValue<>(this, path, defaultValue, v -> v instanceof List<?> l && l.stream().allMatch(element)));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(Builder builder, String path, T defaultValue, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.comment = builder.comment;
        }

        protected Object raw() {
            if (spec == null || spec.config == null) throw new IllegalStateException("A config value was read before its file was loaded");
            return spec.config.get(path);
        }

        @SuppressWarnings("unchecked")
        @Override public T get() { return (T) raw(); }

        public void set(T value) {
            raw();
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder b, String path, Boolean d, Predicate<Object> v) { super(b, path, d, v); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder b, String path, Integer d, Predicate<Object> v) { super(b, path, d, v); }

        @Override public Integer get() { return ((Number) raw()).intValue(); }
    }
}
