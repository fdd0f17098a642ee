/*
 * Holds PROPPED_POSITIONS, a shared set of block positions backed by ConcurrentHashMap.
 */
package com.example.shizoideas;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;

public class DiagonalSlabTracker {
    public static final Set<BlockPos> PROPPED_POSITIONS = ConcurrentHashMap.newKeySet();
}
