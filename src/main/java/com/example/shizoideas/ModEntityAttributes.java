/*
 * Supplies, on the mod event bus, a built attribute set for each of five entity types from
 * ShizoIdeas. Four of them use their entity class's createAttributes builder. INSTANT_BABY_CREEPER
 * reuses Monster.m_33035_() instead. Each builder is finished with m_22265_() before it is passed
 * to event.put.
 */
package com.example.shizoideas;

import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "shizoideas", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityAttributes {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ShizoIdeas.LIVING_FARMLAND.get(),
                LivingFarmlandEntity.createAttributes().m_22265_());
        event.put(ShizoIdeas.NETHERITE_LIVING_FARMLAND.get(),
                NetheriteLivingFarmlandEntity.createAttributes().m_22265_());
        event.put(ShizoIdeas.STICK_MAN.get(),
                StickManEntity.createAttributes().m_22265_());
        event.put(ShizoIdeas.LIVING_TNT.get(),
                LivingTntEntity.createAttributes().m_22265_());
        event.put(ShizoIdeas.INSTANT_BABY_CREEPER.get(),
                Monster.m_33035_().m_22265_());
    }
}
