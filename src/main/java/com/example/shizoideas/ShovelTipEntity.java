/*
 * A thrown projectile that carries a tool-tip item stack and does its work only on the server. On
 * a block hit it runs m_46953_ with a sound on blocks in the BlockTags.f_144283_ tag. On an entity
 * hit it deals 2 damage through the shizoideas:thrown_tip damage type. Both handlers call super
 * first and end with the same m_19983_ and m_146870_ pair after their server-side work.
 */
package com.example.shizoideas;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class ShovelTipEntity extends ThrowableItemProjectile {
    public ShovelTipEntity(EntityType<? extends ShovelTipEntity> type, Level level) {
        super(type, level);
    }

    public ShovelTipEntity(Level level, Player player, Item tipItem) {
        super(ShizoIdeas.SHOVEL_TIP_ENTITY.get(), player, level);
        // A new single-count stack of tipItem is built for each thrown tip, so the projectile
        // carries the exact item kind that was thrown.
        this.m_37446_(new ItemStack(tipItem));
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42384_;
    }

    @Override
    protected float m_7139_() {
        return 0.03F;
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);

        // Both checks are needed: the f_46443_ test alone leaves the level typed as Level, and
        // serverLevel is what m_46953_ is called on.
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            BlockPos pos = result.m_82425_();
            BlockState state = this.m_9236_().m_8055_(pos);
            // Only blocks in BlockTags.f_144283_ get m_46953_ and the sound. Any other block is
            // left as it is, but the two calls after this test still run.
            if (state.m_204336_(BlockTags.f_144283_)) {
                serverLevel.m_46953_(pos, true, this);
                this.m_9236_().m_5594_(null, pos, SoundEvents.f_11993_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            this.m_19983_(this.m_7846_());
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);

        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity target = result.m_82443_();
            // The damage type is resolved on every entity hit from the level's registry access,
            // using the key shizoideas:thrown_tip.
            Holder<DamageType> tipType = serverLevel.m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
                            new ResourceLocation("shizoideas", "thrown_tip")));
            // The projectile is passed as the direct entity and m_19749_() as the causing entity,
            // so the source names both.
            DamageSource source = new DamageSource(tipType, this, this.m_19749_());
            target.m_6469_(source, 2.0F);
            this.m_19983_(this.m_7846_());
            this.m_146870_();
        }
    }
}
