// Stand-in for Minecraft's AbstractCriterionTriggerInstance (the game can't be had here): what a trigger's instance is built from.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance {
    protected AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) {}
}
