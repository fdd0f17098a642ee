// Stand-in for Minecraft's AbstractCriterionTriggerInstance (the game can't be had here): a criterion's trigger id.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance {
    private final ResourceLocation criterion;

    protected AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) { this.criterion = criterion; }

}
