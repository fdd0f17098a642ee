/*
 * Reacts to every entity that joins a level. Item entities whose stack matches Items.f_42501_ are
 * added to SugarLureTracker.SUGAR_ENTITIES, and every Silverfish gets a SilverfishSugarGoal at
 * priority 2.
 */
package com.example.shizoideas;

import com.example.shizoideas.goals.SilverfishSugarGoal;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Шина Forge-событий ({@code MinecraftForge.EVENT_BUS}).
 */
@Mod.EventBusSubscriber(modid = "shizoideas")
public class ModEvents {

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // The two checks are independent and neither one tests f_46443_, so both run for whatever
        // level posts the event.
        if (event.getEntity() instanceof ItemEntity itemEntity) {
            if (itemEntity.m_32055_().m_150930_(Items.f_42501_)) {
                SugarLureTracker.SUGAR_ENTITIES.add(itemEntity);
            }
        }
        // Силверфиши приманиваются сахаром
        if (event.getEntity() instanceof Silverfish silverfish) {
            silverfish.f_21345_.m_25352_(2, new SilverfishSugarGoal(silverfish));
        }
    }
}
