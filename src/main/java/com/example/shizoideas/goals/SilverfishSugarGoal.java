/*
 * Steers a silverfish toward the nearest sugar item entity in the shared
 * SugarLureTracker.SUGAR_ENTITIES collection, claiming only the MOVE flag. m_8036_ picks the
 * target, m_8056_ resets both timers, m_8037_ re-paths and counts down, and m_8045_ ends the chase
 * on timeout, loss of the target or arrival.
 */
package com.example.shizoideas.goals;

import com.example.shizoideas.SugarLureTracker;

import java.util.EnumSet;
import java.util.Iterator;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Silverfish;

public class SilverfishSugarGoal extends Goal {

    private final Silverfish silverfish;
    private ItemEntity target;

    // How often to re-issue navigation (ticks)
    private int repathCooldown;
    // How long to chase before giving up (ticks) — 10 seconds
    private int giveUpTimer;

    public SilverfishSugarGoal(Silverfish silverfish) {
        this.silverfish = silverfish;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        Iterator<ItemEntity> iterator = SugarLureTracker.SUGAR_ENTITIES.iterator();

        ItemEntity nearest = null;
        double minDist = Double.MAX_VALUE;
        double maxRange = 400.0; // 20 blocks, squared

        while (iterator.hasNext()) {
            ItemEntity item = iterator.next();

            if (!item.m_6084_()) {
                // Removal goes through the static tracker's iterator, so items failing m_6084_ are
                // dropped for every later reader too.
                iterator.remove();
                continue;
            }

            double dist = silverfish.m_20280_(item);

            // Both limits apply: an only item at distance 450 is skipped, leaving target null so
            // this returns false.
            if (dist < minDist && dist < maxRange) {
                minDist = dist;
                nearest = item;
            }
        }

        target = nearest;
        return target != null;
    }

    @Override
    public void m_8056_() {
        repathCooldown = 0;
        giveUpTimer = 200; // 200 ticks = 10 seconds
    }

    @Override
    public void m_8037_() {
        if (target == null || !target.m_6084_()) {
            // Sugar item is gone — stop immediately
            giveUpTimer = 0;
            return;
        }

        // Periodically re-issue the navigation path
        if (--repathCooldown <= 0) {
            repathCooldown = 10;
            silverfish.m_21573_().m_26519_(
                    target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    1.2 // speed modifier
            );
        }

        giveUpTimer--;
    }

    @Override
    public boolean m_8045_() {
        return target != null
                && target.m_6084_()
                && giveUpTimer > 0
                && silverfish.m_20280_(target) > 1.0; // stop once very close
    }

    @Override
    public void m_8041_() {
        target = null;
        silverfish.m_21573_().m_26573_();
    }
}
