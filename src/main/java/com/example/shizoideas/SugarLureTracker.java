package com.example.shizoideas;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.item.ItemEntity;

/** Tracks sugar item entities used as lures. */
public class SugarLureTracker {
    /**
     * Backed by ConcurrentHashMap, so adds and removes may run during iteration without error.
     */
    public static final Set<ItemEntity> SUGAR_ENTITIES = ConcurrentHashMap.newKeySet();
}
