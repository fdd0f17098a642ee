// Stand-in for Minecraft's CriteriaTriggers (the game can't be had here): the registered triggers by id.
package net.minecraft.advancements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
    private static final Map<ResourceLocation, CriterionTrigger<?>> TRIGGERS = new ConcurrentHashMap<>();

    public static <T extends CriterionTrigger<?>> T m_10595_(T trigger) {
        if (TRIGGERS.putIfAbsent(trigger.m_7295_(), trigger) != null) throw new IllegalArgumentException("A trigger is registered as " + trigger.m_7295_() + " already");
        return trigger;
    }

}
