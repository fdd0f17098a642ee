/*
 * Defines an advancement criterion trigger under the id shizoideas:stick_mob, whose instances
 * carry only the standard predicate. Calling trigger for a server player fires every instance for
 * that player, because the test lambda returns true for each one.
 */
package com.example.shizoideas;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class StickMobTrigger extends SimpleCriterionTrigger<StickMobTrigger.TriggerInstance> {
    static final ResourceLocation ID = new ResourceLocation("shizoideas", "stick_mob");

    @Override
    public ResourceLocation m_7295_() {
        return ID;
    }

    @Override
    public TriggerInstance m_7214_(JsonObject json, ContextAwarePredicate predicate, DeserializationContext context) {
        // The JSON object is ignored apart from the predicate, so the criterion takes no extra
        // conditions.
        return new TriggerInstance(predicate);
    }

    public void trigger(ServerPlayer player) {
        this.m_66234_(player, instance -> true);
    }

    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        public TriggerInstance(ContextAwarePredicate predicate) {
            // Each instance reports the same ID as the trigger itself.
            super(ID, predicate);
        }
    }
}
