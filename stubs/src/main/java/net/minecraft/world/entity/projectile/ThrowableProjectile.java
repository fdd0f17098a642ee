// Stand-in for Minecraft's ThrowableProjectile (the game can't be had here): flight stepped along the velocity
// with gravity, hitting the first solid block or entity box on the way.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike the game, which clips a ray against block shapes, blocks here are found by sampling the
 * path every 0.05 blocks, and any colliding cell counts as a full cube.
 */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    protected float m_7139_() { return 0.03F; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = findHit();
        if (hit != null) m_6532_(hit);
        if (m_213877_()) return;
        fly(m_7139_());
    }

    @Nullable
    private HitResult findHit() {
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        HitResult best = null;
        double bestDist = Double.MAX_VALUE;
        int steps = Math.max(1, (int) Math.ceil(m_20184_().m_82553_() / 0.05));
        BlockPos last = BlockPos.containing(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 1; i <= steps; i++) {
            Vec3 p = from.m_82549_(m_20184_().m_82490_((double) i / steps));
            BlockPos cell = BlockPos.containing(p.f_82479_, p.f_82480_, p.f_82481_);
            if (cell.equals(last)) continue;
            if (m_9236_().m_8055_(cell).hasCollision()) {
                // The face comes from the first axis that changed, checked in x, y, z order, not
                // from where the ray actually entered.
                Direction face = cell.m_123341_() != last.m_123341_() ? (cell.m_123341_() > last.m_123341_() ? Direction.WEST : Direction.EAST)
                        : cell.m_123342_() != last.m_123342_() ? (cell.m_123342_() > last.m_123342_() ? Direction.DOWN : Direction.UP)
                        : (cell.m_123343_() > last.m_123343_() ? Direction.NORTH : Direction.SOUTH);
                best = new BlockHitResult(p, face, cell, false);
                bestDist = p.m_82557_(from);
                break;
            }
            last = cell;
        }
        for (Entity e : m_9236_().m_45933_(this, m_20191_().m_82377_(Math.abs(m_20184_().f_82479_) + 1, Math.abs(m_20184_().f_82480_) + 1,
                Math.abs(m_20184_().f_82481_) + 1))) {
            if (!canHitEntity(e)) continue;
            Vec3 at = e.m_20191_().m_82400_(0.3).m_82371_(from, to).orElse(null);
            if (at != null && at.m_82557_(from) < bestDist) {
                bestDist = at.m_82557_(from);
                best = new EntityHitResult(e, at);
            }
        }
        return best;
    }
}
