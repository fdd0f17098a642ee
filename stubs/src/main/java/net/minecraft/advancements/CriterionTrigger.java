// Stand-in for Minecraft's CriterionTrigger (the game can't be had here).
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTrigger<T> {
    ResourceLocation m_7295_();
}
