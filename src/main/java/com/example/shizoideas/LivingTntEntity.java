/*
 * A rideable mob, drawn as a block, that can be saddled, put into a love state and launched by its
 * rider. Player interaction in m_6071_ sets the DATA_SADDLED and DATA_IN_LOVE flags. The server
 * tick counts down loveTimer and breedCooldown and calls tryBreed, which pairs two loving mobs
 * within reach and spawns an InstantBabyCreeperEntity between them. requestLaunch, given the mob's
 * current player rider, breaks blocks around the mob and arms inFlight with a starting
 * flightVelocity, which m_7023_ then steps with gravity until the mob lands. Flight state lives
 * only in this instance's fields, while the two flags sit in the entity's synced data, and the
 * renderer reads isSaddled from there.
 */
package com.example.shizoideas;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class LivingTntEntity extends PathfinderMob {

    /**
     * Boolean flags kept in f_19804_ rather than in plain fields; m_8097_ gives both a false
     * default, and only branches guarded by a false f_46443_ change them.
     */
    private static final EntityDataAccessor<Boolean> DATA_SADDLED =
            SynchedEntityData.m_135353_(LivingTntEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_IN_LOVE =
            SynchedEntityData.m_135353_(LivingTntEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Subtracted from the vertical part of flightVelocity on every ridden step of m_7023_ while
     * inFlight. Starting from the 2.5 set by requestLaunch, the vertical part stays positive for
     * 31 steps (2.5 − 31 × 0.08 = 0.02) and turns downward on the 32nd.
     */
    private static final double GRAVITY_PER_TICK = 0.08;

    /**
     * loveTimer counts the server ticks left in the love state, from 600 down to 0. breedCooldown
     * holds off tryBreed until it is back at 0, and it is set to 200 on both parents after a
     * pairing. Neither value is part of the synced data.
     */
    private int loveTimer = 0;
    private int breedCooldown = 0;
    /**
     * Only requestLaunch sets these. They are cleared on landing in m_7023_, or once the rider is
     * gone.
     */
    private boolean inFlight = false;
    /**
     * Per-step displacement handed to m_6478_ and also stored with m_20256_; it changes only in
     * requestLaunch, in the gravity step and in the resets.
     */
    private Vec3 flightVelocity = Vec3.f_82478_;

    public LivingTntEntity(EntityType<? extends LivingTntEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Used by ModEntityAttributes for the LIVING_TNT type; it starts from Mob.m_21552_() and sets
     * two attributes to 20.0 and 0.2.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.2);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // super runs first, then both flags get their false default; isSaddled and the love checks
        // read the values registered here.
        this.f_19804_.m_135372_(DATA_SADDLED, false);
        this.f_19804_.m_135372_(DATA_IN_LOVE, false);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
    }

    public boolean isSaddled() {
        // Read on both sides; LivingTntRenderer uses it to decide whether to draw the saddle item.
        return this.f_19804_.m_135370_(DATA_SADDLED);
    }

    @Override
    protected ResourceLocation m_7582_() {
        return new ResourceLocation("shizoideas", "entities/living_tnt");
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Returns false for every distance, multiplier and source, and never calls the superclass
        // version.
        return false;
    }

    /**
     * Checks three cases in order and hands anything else to the superclass: the Items.f_42450_
     * stack on an unsaddled mob, the Items.f_42403_ stack on a mob not in love, and a stack for
     * which m_41619_() holds on a saddled mob. Each test includes the current flag, so offering
     * the same item again falls through to super and the item is not used up. The first two
     * branches return the same m_19078_(f_46443_) result on both sides but change state only when
     * f_46443_ is false.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Сбруя
        if (stack.m_150930_(Items.f_42450_) && !isSaddled()) {
            if (!m_9236_().f_46443_) {
                this.f_19804_.m_135381_(DATA_SADDLED, true);
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                m_9236_().m_6269_(null, this, SoundEvents.f_12034_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }

        // Инициировать размножение
        if (stack.m_150930_(Items.f_42403_) && !this.f_19804_.m_135370_(DATA_IN_LOVE)) {
            if (!m_9236_().f_46443_) {
                this.f_19804_.m_135381_(DATA_IN_LOVE, true);
                this.loveTimer = 600; // 30 секунд на поиск партнёра
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                // The ServerLevel cast below relies on this branch running only when f_46443_ is
                // false.
                m_9236_().m_6269_(null, this, SoundEvents.f_11912_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123750_,
                        m_20185_(), m_20186_() + 1.0, m_20189_(), 5, 0.3, 0.3, 0.3, 0.0);
            }
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }

        // Сесть верхом
        if (isSaddled() && stack.m_41619_() && !m_9236_().f_46443_) {
            // Mounting needs a saddle and a stack for which m_41619_() holds, and it happens only
            // when f_46443_ is false; otherwise the call reaches super.m_6071_. Holding any item,
            // a second saddle included, skips this branch.
            player.m_20329_(this);
            return InteractionResult.m_19078_(false);
        }

        return super.m_6071_(player, hand);
    }

    /**
     * Server-side bookkeeping after the superclass tick. loveTimer runs down and clears
     * DATA_IN_LOVE when it reaches 0, breedCooldown runs down, and tryBreed is tried on every tick
     * while the flag is set and the cooldown is over. Example: fed with loveTimer at 600 and no
     * partner in reach, the mob calls tryBreed on 599 ticks; on the 600th the timer hits 0 and the
     * flag is cleared before the check.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            if (loveTimer > 0) {
                loveTimer--;
                // Only the step from 1 to 0 clears the flag. If tryBreed has already cleared it,
                // the timer still runs out and clears it again, which changes nothing; feeding
                // again resets the timer to 600.
                if (loveTimer <= 0) {
                    this.f_19804_.m_135381_(DATA_IN_LOVE, false);
                }
            }
            if (breedCooldown > 0) breedCooldown--;

            // Поиск партнёра для размножения
            if (this.f_19804_.m_135370_(DATA_IN_LOVE) && breedCooldown <= 0
                    && m_9236_() instanceof ServerLevel serverLevel) {
                tryBreed(serverLevel);
            }
        }
    }

    /**
     * Looks in this mob's bounding box grown by 8.0 for other LivingTntEntity instances whose love
     * flag is set; the filter checks only that flag, not the other mob's breedCooldown. When
     * nothing is found it returns without touching any state.
     */
    private void tryBreed(ServerLevel serverLevel) {
        List<LivingTntEntity> nearby = serverLevel.m_6443_(LivingTntEntity.class,
                m_20191_().m_82400_(8.0), other -> other != this && other.f_19804_.m_135370_(DATA_IN_LOVE));
        if (nearby.isEmpty()) return;

        // The partner is simply the first entry in the list; no distance ordering is done here.
        LivingTntEntity partner = nearby.get(0);
        // Both flags are cleared before the baby spawns, so when the partner ticks it finds its
        // own flag false and cannot pair again. Both parents then wait 200 ticks before tryBreed
        // can run again.
        this.f_19804_.m_135381_(DATA_IN_LOVE, false);
        partner.f_19804_.m_135381_(DATA_IN_LOVE, false);
        breedCooldown = 200;
        partner.breedCooldown = 200;

        // The baby goes to the midpoint of the two parents: (0, 64, 0) and (4, 64, 2) give (2, 64,
        // 1), with the particles 0.5 higher.
        double x = (m_20185_() + partner.m_20185_()) / 2.0;
        double y = (m_20186_() + partner.m_20186_()) / 2.0;
        double z = (m_20189_() + partner.m_20189_()) / 2.0;
        InstantBabyCreeperEntity baby = new InstantBabyCreeperEntity(
                ShizoIdeas.INSTANT_BABY_CREEPER.get(), m_9236_());
        baby.m_6034_(x, y, z);
        serverLevel.m_7967_(baby);
        serverLevel.m_8767_(ParticleTypes.f_123750_,
                x, y + 0.5, z, 8, 0.3, 0.3, 0.3, 0.0);
    }

    /**
     * Only a Player passenger counts. For any other passenger the result is null, so m_7023_ takes
     * its rider-less path and requestLaunch returns at its rider check.
     */
    @Nullable
    @Override
    public LivingEntity m_6688_() {
        return this.m_146895_() instanceof Player player ? player : null;
    }

    /**
     * True exactly when the level's f_46443_ is false, whoever the passenger is.
     */
    public boolean m_6109_() {
        return !m_9236_().f_46443_;
    }

    /**
     * While a player rides, the mob takes the rider's yaw and half the rider's pitch. During a
     * launch it then moves itself by flightVelocity; otherwise it zeroes its motion and passes a
     * zero vector to super. Flight ends when m_20096_() is true right after a move, and the next
     * ridden step takes the else branch.
     */
    @Override
    public void m_7023_(Vec3 travelVector) {
        if (this.m_20160_() && this.m_6688_() != null) {
            var rider = this.m_6688_();
            this.m_146922_(rider.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(rider.m_146909_() * 0.5F);
            this.m_19915_(this.m_146908_(), this.m_146909_());
            // The same yaw also goes into f_19859_, f_20883_ and f_20885_, so each of them holds
            // the rider's facing.
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.m_146908_();

            if (inFlight) {
                // Гравитация
                flightVelocity = flightVelocity.m_82520_(0, -GRAVITY_PER_TICK, 0);
                this.m_20256_(flightVelocity);
                this.m_6478_(MoverType.SELF, flightVelocity);

                // Приземление
                if (this.m_20096_()) {
                    inFlight = false;
                    flightVelocity = Vec3.f_82478_;
                }
            } else {
                this.m_20256_(Vec3.f_82478_);
                super.m_7023_(Vec3.f_82478_);
            }
            return;
        }
        // Without a rider the flight is over, so a later mount neither relaunches nor is refused.
        inFlight = false;
        flightVelocity = Vec3.f_82478_;
        super.m_7023_(travelVector);
    }

    /**
     * Three guards run first: the level must be a ServerLevel with f_46443_ false, the given
     * player must be the current m_6688_(), and no flight may be in progress, so a launch cannot
     * be retriggered mid-air. It then breaks blocks around the mob's own position, plays a sound
     * and shows one particle there, and arms the flight that m_7023_ carries out. The blocks are
     * removed before the mob moves.
     */
    public void requestLaunch(Player rider) {
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel serverLevel)) return;
        if (this.m_6688_() != rider) return;
        if (inFlight) return;

        // Разрушение блоков вокруг (шанс по радиусу)
        BlockPos center = this.m_20183_();
        // The box spans −10..10 on x and z but −9..+5 on y (21 × 15 × 21 = 6615 positions), so the
        // radius-11 sphere is cut off on every side, most of all above. The chance falls from 1 at
        // the centre to sqrt(0.5) ≈ 0.71 at dist 5.5, sqrt(1/11) ≈ 0.30 at dist 10 and 0 at 11.
        // The box corners, at sqrt(281) ≈ 16.8, are skipped by the dist test.
        double radius = 11.0;
        RandomSource rng = this.m_217043_();
        for (BlockPos pos : BlockPos.m_121940_(
                center.m_7918_(-10, -9, -10), center.m_7918_(10, 5, 10))) {
            double dist = Math.sqrt(pos.m_123331_(center));
            if (dist > radius) continue;
            double chance = Math.sqrt(1.0 - dist / radius);
            if (rng.m_188500_() < chance) {
                BlockState s = serverLevel.m_8055_(pos);
                if (!s.m_60795_() && s.m_60800_(serverLevel, pos) >= 0.0F) {
                    serverLevel.m_46961_(pos, true);
                }
            }
        }
        serverLevel.m_5594_(null, center, SoundEvents.f_11913_, SoundSource.BLOCKS, 3.0F, 0.8F);
        serverLevel.m_8767_(ParticleTypes.f_123812_,
                center.m_123341_() + 0.5, center.m_123342_() + 0.5, center.m_123343_() + 0.5,
                1, 0.0, 0.0, 0.0, 0.0);

        // Запуск в небо в направлении взгляда
        Vec3 look = rider.m_20154_();
        // Only the x and z of the rider's look are kept, then passed through m_82541_ and scaled
        // by 1.3, and 2.5 is added upward. Looking up or down therefore never changes the vertical
        // start speed.
        Vec3 horizontal = new Vec3(
                look.f_82479_, 0.0, look.f_82481_).m_82541_().m_82490_(1.3);
        flightVelocity = horizontal.m_82520_(0.0, 2.5, 0.0);
        inFlight = true;
    }
}
