/*
 * A sword that hurts its own wielder: every hit, and every air swing routed in through
 * applyAirSwingRecoil, deals selfDamage to the attacker with the shizoideas:blade_recoil damage
 * type. Using it on a block instead spawns a SwordTipTrapEntity. The trap carries a fresh stack of
 * this item and the same selfDamage, so the trap's damage per hit equals the recoil. The recoil
 * and the trap spawn both run only where f_46443_ is false.
 */
package com.example.shizoideas;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SwordTipItem extends SwordItem {
    /**
     * Set per material by ToolTips.createSwordTip, from 4.0 for wooden and golden up to 8.0 for
     * netherite.
     */
    private final float selfDamage;

    public SwordTipItem(Tier tier, int damageOffset, float attackSpeedOffset,
                        float selfDamage, Item.Properties properties) {
        super(tier, damageOffset, attackSpeedOffset, properties);
        this.selfDamage = selfDamage;
    }

    public float getSelfDamage() {
        return selfDamage;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The parent's result is kept and returned so recoil doesn't change how the hit is
        // reported.
        boolean result = super.m_7579_(stack, target, attacker);
        applyRecoil(attacker);
        return result;
    }

    /**
     * Public entry for swings that hit nothing. It shares applyRecoil with hits, so both paths
     * deal the same damage.
     */
    public void applyAirSwingRecoil(LivingEntity attacker) {
        applyRecoil(attacker);
    }

    private void applyRecoil(LivingEntity attacker) {
        if (attacker.m_9236_().f_46443_) return;
        if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
            // The damage type is resolved by key from the level's registry on each call. The key
            // must exist in the registry data for this lookup to yield a holder.
            Holder<DamageType> type = serverLevel.m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
                            new ResourceLocation("shizoideas", "blade_recoil")));
            // The attacker is both the direct and the causing entity, so the damage is credited to
            // the wielder itself.
            DamageSource source = new DamageSource(type, attacker, attacker);
            attacker.m_6469_(source, selfDamage);
        }
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        // With f_46443_ set, or with no player in the context, nothing is spawned and no item is
        // used up.
        if (level.f_46443_ || ctx.m_43723_() == null) {
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // The trap goes one step off the clicked face. It is centred in x and z by the 0.5 offsets
        // and sits at the cell's base y.
        BlockPos targetPos = ctx.m_8083_().m_121945_(ctx.m_43719_());
        SwordTipTrapEntity trap = new SwordTipTrapEntity(ShizoIdeas.SWORD_TIP_TRAP.get(), level);
        trap.m_7678_(targetPos.m_123341_() + 0.5, targetPos.m_123342_(), targetPos.m_123343_() + 0.5, 0.0F, 0.0F);
        // setup must run before m_7967_ so the synced item and damage are in place when the trap
        // enters the level.
        trap.setup(new ItemStack(this), selfDamage);
        level.m_7967_(trap);

        // One item is used up per trap unless the player's m_150110_().f_35937_ flag is set.
        if (!ctx.m_43723_().m_150110_().f_35937_) {
            ctx.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
