// Stand-in for Minecraft's AttributeSupplier (the game can't be had here): an entity type's base attribute values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = new LinkedHashMap<>(values); }

    public double getValue(Attribute attribute) {
        Double value = values.get(attribute);
        if (value == null) throw new IllegalArgumentException("No value given for " + attribute.descriptionId());
        return value;
    }


    @Override public String toString() {
        StringBuilder out = new StringBuilder("{");
        values.forEach((a, v) -> out.append(out.length() > 1 ? ", " : "").append(a.descriptionId().replace("attribute.name.", "")).append('=').append(v));
        return out.append('}').toString();
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { return m_22268_(attribute, attribute.defaultValue()); }
        /**
         * Adding after m_22265_ works here and leaves built suppliers unchanged; Minecraft's
         * builder throws once built.
         */
        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
