/*
 * A thrown tip that flies out, turns back to its thrower and, on reaching a player owner, hits
 * them with a lethal recoil, drops the tip as an item and removes itself. The returning flag is
 * the shared state: a hit on an entity or any other result sets it, and so does age past 15 ticks.
 * Once the flag is set, each tick aims the velocity at the owner. Struck entities take damage only
 * on the outward flight. Both kinds of damage use data-defined types found through
 * getDamageSource.
 */
package com.example.shizoideas;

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
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class PickaxeTipEntity extends ThrowableItemProjectile {

    /**
     * Only ever set to true, so a tip that has turned back never starts a second outward flight.
     */
    private boolean returning = false;

    public PickaxeTipEntity(EntityType<? extends PickaxeTipEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Makes the player the owner and shows the given item in place of the default one.
     */
    public PickaxeTipEntity(Level level, Player player, Item tipItem) {
        super(ShizoIdeas.PICKAXE_TIP_ENTITY.get(), player, level);
        this.m_37446_(new ItemStack(tipItem));
    }

    @Override
    protected Item m_7881_() { return Items.f_42385_; }

    @Override
    public void m_8119_() {
        super.m_8119_();

        Entity owner = this.m_19749_();

        // A tip with no owner never turns back by age and is never steered, so it keeps its normal
        // flight until the 400-tick limit.
        if (owner != null && this.f_19797_ > 15) returning = true;

        if (returning && owner != null) {
            // The aim point is the owner's position raised by half of the owner's m_20192_ value,
            // minus the tip's own position.
            Vec3 toOwner = owner.m_20182_().m_82520_(0, owner.m_20192_() * 0.5, 0)
                    .m_82546_(this.m_20182_());
            double distSqr = toOwner.m_82556_();

            // The velocity is replaced each tick, and the speed ramps with age: at tick 16 it is
            // 0.3 + 16 * 0.02 = 0.62, and it reaches the 1.5 cap at tick 60.
            this.m_20256_(toOwner.m_82541_().m_82490_(Math.min(1.5, 0.3 + this.f_19797_ * 0.02)));
            this.f_19812_ = true;

            // The catch radius of 1.5 is compared squared against distSqr, so no square root is
            // needed. Only a Player owner can be caught; other owners are chased until the
            // lifetime cap.
            if (distSqr < 1.5 * 1.5 && owner instanceof Player player && !m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
                DamageSource recoilSource = getDamageSource(serverLevel, "boomerang_recoil");
                player.m_6469_(recoilSource, Float.MAX_VALUE);

                this.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12323_, SoundSource.PLAYERS, 0.6f, 1.0f);

                // The copy keeps the dropped stack separate from the projectile's own stack.
                ItemStack returned = this.m_7846_().m_41777_();
                // An empty stack falls back to the default item, so a caught tip always drops
                // something.
                if (returned.m_41619_()) returned = new ItemStack(this.m_7881_());
                this.m_19983_(returned); // Spitze fallen lassen

                this.m_146870_();
            }
        }

        // A hard lifetime cap of 400 ticks for tips that never reach their owner.
        if (this.f_19797_ > 400) this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // super runs first, but the flag is set only at the end, so the check below still sees
        // whether this hit happened on the outward flight.
        super.m_5790_(result);

        // Schaden nur auf dem Hinflug
        if (!returning && !m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            Entity target = result.m_82443_();
            DamageSource source = getDamageSource(serverLevel, "thrown_tip");
            // A fixed 6 damage; the causing entity is the current owner, which can be null.
            target.m_6469_(source, 6.0f);
        }

        // Set on both sides, so any entity contact starts the return.
        returning = true;
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // This handler also sets the flag, so any result that reaches it turns the tip back.
        returning = true;
    }

    @Override
    protected float m_7139_() { return 0f; }

    /**
     * Looks up the type by id in the shizoideas namespace each call; the tip is the direct entity
     * and its current owner is the cause.
     */
    private DamageSource getDamageSource(ServerLevel serverLevel, String typeId) {
        Holder<DamageType> type = serverLevel.m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
                        new ResourceLocation("shizoideas", typeId)));
        return new DamageSource(type, this, m_19749_());
    }
}
