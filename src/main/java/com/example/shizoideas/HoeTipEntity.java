/*
 * A thrown projectile that tills ground on landing or turns a non-player creature it hits into a
 * wandering farmland creature. Both hit handlers run only on the server, drop the carried item
 * stack back into the world and then remove the projectile.
 */
package com.example.shizoideas;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class HoeTipEntity extends ThrowableItemProjectile {

    public HoeTipEntity(EntityType<? extends HoeTipEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Carries the thrown item as its stack, so the exact tip item drops again on impact.
     */
    public HoeTipEntity(Level level, Player shooter, Item tipItem) {
        super(ShizoIdeas.HOE_TIP_ENTITY.get(), shooter, level);
        this.m_37446_(new ItemStack(tipItem));
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42387_;
    }

    @Override
    protected float m_7139_() {
        // Gravity per tick; a low value gives a flatter arc than the default for thrown items.
        return 0.03f;
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        super.m_8060_(hitResult);
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            Vec3 movement = this.m_20184_();

            // Direction is the sign of the horizontal velocity per axis, e.g. velocity (0.4, -0.2,
            // -0.9) gives a step of (+1, 0, -1), a diagonal line.
            int dirX = (int) Math.round(Math.signum(movement.f_82479_));
            int dirZ = (int) Math.round(Math.signum(movement.f_82481_));

            // A purely vertical hit has no horizontal sign, so it falls back to the +X direction.
            if (dirX == 0 && dirZ == 0) dirX = 1;

            // The first cell checked is the block that was hit, at the same height for every step.
            BlockPos.MutableBlockPos currentPos = hitResult.m_82425_().m_122032_();

            boolean hasTilled = false;

            // Till a five-block line of dirt along the flight direction
            for (int i = 0; i < 5; i++) {
                BlockState state = this.m_9236_().m_8055_(currentPos);

                if (state.m_204336_(BlockTags.f_144274_)) {
                    this.m_9236_().m_46597_(currentPos, Blocks.f_50093_.m_49966_());
                    hasTilled = true;
                }

                currentPos.m_122184_(dirX, 0, dirZ);
            }

            // One sound for the whole line, and only if at least one cell changed.
            if (hasTilled) {
                this.m_9236_().m_5594_(null, hitResult.m_82425_(), SoundEvents.f_11955_, SoundSource.BLOCKS, 1f, 1f);
            }

            this.m_19983_(this.m_7846_());
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity target = hitResult.m_82443_();

            // Players are never converted; any other living entity is replaced by a farmland
            // creature at its position.
            if (target instanceof LivingEntity livingTarget && !(target instanceof Player)) {

                LivingFarmlandEntity farmland = new LivingFarmlandEntity(ShizoIdeas.LIVING_FARMLAND.get(), serverLevel);
                farmland.m_6034_(livingTarget.m_20185_(), livingTarget.m_20186_(), livingTarget.m_20189_());
                serverLevel.m_7967_(farmland);

                this.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_11955_, SoundSource.NEUTRAL, 1f, 0.8f);

                // The target is removed directly rather than killed.
                livingTarget.m_146870_();
            }

            this.m_19983_(this.m_7846_());
            this.m_146870_();
        }
    }
}
