/*
 * A thrown projectile that carries a tool-tip item stack, which the player constructor sets from
 * the given item through m_37446_. Both hit handlers act only when f_46443_ is false and the level
 * is a ServerLevel. A block hit runs m_46953_ on the hit position and plays a sound, but only for
 * blocks whose sound type is SoundType.f_56736_. An entity hit deals 10 damage using the mod's
 * thrown_tip damage type. In both cases the stack from m_7846_ is passed to m_19983_, and then
 * m_146870_ is called on the tip.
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
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class AxeTipEntity extends ThrowableItemProjectile {

    public AxeTipEntity(EntityType<? extends AxeTipEntity> type, Level level) {
        super(type, level);
    }

    public AxeTipEntity(Level level, Player player, Item tipItem) {
        super(ShizoIdeas.AXE_TIP_ENTITY.get(), player, level);
        this.m_37446_(new ItemStack(tipItem));
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42386_;
    }

    @Override
    protected float m_7139_() {
        return 0.03F;
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // The instanceof pattern binds serverLevel for m_46953_ and the registry lookup; on any
        // other level only the super handler runs.
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            BlockPos pos = result.m_82425_();
            BlockState state = this.m_9236_().m_8055_(pos);

            // Blocks of any other sound type stay in place, but the tip is still dropped and
            // removed below.
            if (state.m_60827_() == SoundType.f_56736_) {
                serverLevel.m_46953_(pos, true, this);
                this.m_9236_().m_5594_(null, pos, SoundEvents.f_12630_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            // The stack is read from m_7846_ before m_146870_ is called on this entity.
            this.m_19983_(this.m_7846_());
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            Entity target = result.m_82443_();
            // The shizoideas:thrown_tip damage type is resolved through the server level's
            // registry access on every entity hit.
            Holder<DamageType> damageType = serverLevel.m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(ResourceKey.m_135785_(
                            Registries.f_268580_,
                            new ResourceLocation("shizoideas", "thrown_tip")
                    ));

            // The tip is passed as the direct entity, and the result of m_19749_ as the causing
            // entity.
            DamageSource source = new DamageSource(damageType, this, this.m_19749_());
            // Damage is a fixed 10.0F, whichever tip item the entity carries.
            target.m_6469_(source, 10.0F);
            this.m_19983_(this.m_7846_());
            this.m_146870_();
        }
    }
}
