package com.example.shizoideas;

import net.minecraft.advancements.CriteriaTriggers;

public class ModCriteriaTriggers {

    /**
     * Runs when the class loads, so any reference to STICK_MOB also registers it.
     */
    public static final StickMobTrigger STICK_MOB =
            CriteriaTriggers.m_10595_(new StickMobTrigger());

    /** Триггеры регистрируются в своих static-полях — достаточно ссылки, чтобы их
     *  инициализировать. Вызов register() лишь подтягивает класс. */
    public static void register() {}
}
