/*
 * A placed blade that damages every living entity standing in its bounding box each tick, and
 * turns back into an item when a player interacts with it. Its state is two synced data entries:
 * the tip stack and the damage. Both are registered with defaults in m_8097_ and filled by setup,
 * which SwordTipItem calls before spawning. SwordTipTrapRenderer reads the stack through
 * getTipItem on the client, while only the server side applies damage and hands the item back.
 */
package com.example.shizoideas;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class SwordTipTrapEntity extends Entity {
    /**
     * Synced entries, so the client renderer sees the same tip stack the server set.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM =
            SynchedEntityData.m_135353_(SwordTipTrapEntity.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<Float> DATA_DAMAGE =
            SynchedEntityData.m_135353_(SwordTipTrapEntity.class, EntityDataSerializers.f_135029_);

    public SwordTipTrapEntity(EntityType<? extends SwordTipTrapEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = false;
    }

    /**
     * Until this is called, the trap holds an empty stack and 0.0 damage from m_8097_.
     */
    public void setup(ItemStack itemStack, float selfDamage) {
        this.f_19804_.m_135381_(DATA_ITEM, itemStack);
        this.f_19804_.m_135381_(DATA_DAMAGE, selfDamage);
    }

    public ItemStack getTipItem() {
        return this.f_19804_.m_135370_(DATA_ITEM);
    }

    public float getDamage() {
        return this.f_19804_.m_135370_(DATA_DAMAGE);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_ITEM, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_DAMAGE, 0.0f);
    }

    @Override
    public void m_8119_() {
        this.m_6075_();
        // Damage is dealt only when f_46443_ is false and the level is a ServerLevel, which the
        // damage-type lookup needs.
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            AABB box = this.m_20191_();
            // m_45933_ is passed the trap itself and its box, so every other entity overlapping
            // the box is checked on each tick.
            for (Entity entity : this.m_9236_().m_45933_(this, box)) {
                // Non-living entities are skipped, as are living ones whose m_6084_ check fails.
                if (entity instanceof LivingEntity living && living.m_6084_()) {
                    Holder<DamageType> type = serverLevel.m_9598_()
                            .m_175515_(Registries.f_268580_)
                            .m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
                                    new ResourceLocation("shizoideas", "sword_trap")));
                    // The trap is both direct and causing entity, so the damage is credited to the
                    // trap rather than to whoever placed it.
                    DamageSource source = new DamageSource(type, this, this);
                    living.m_6469_(source, this.getDamage());
                }
            }
        }
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!this.m_9236_().f_46443_) {
            ItemStack tip = this.getTipItem().m_41777_();
            // An empty tip stack gives nothing back. If m_36054_ can't fit the stack into the
            // inventory, m_36176_ drops it at the player instead.
            if (!tip.m_41619_() && !player.m_150109_().m_36054_(tip)) {
                player.m_36176_(tip, false);
            }
            // m_146870_ runs whether or not a stack was given back, so each trap hands back at
            // most one item.
            this.m_146870_();
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    /**
     * Both tag hooks are empty, so the trap's item and damage live only in the synced data set by
     * setup.
     */
    @Override
    protected void m_7378_(CompoundTag compoundTag) {
    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {
    }
}
