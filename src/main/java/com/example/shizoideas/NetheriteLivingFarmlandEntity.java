/*
 * A hostile mob that floats in water, wanders and melee-chases the nearest player, and whose hit
 * on a player kills that player and removes the mob. createAttributes gives the base values that
 * the entity type needs before it spawns. m_8099_ fills the movement and targeting goal lists.
 * m_7327_ takes over the attack on the server only.
 */
package com.example.shizoideas;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NetheriteLivingFarmlandEntity extends Monster {

    public NetheriteLivingFarmlandEntity(EntityType<? extends NetheriteLivingFarmlandEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from Mob's default attribute builder and sets four values: 300, 0.25, 64 and 1.0,
     * each on the Attributes constant passed beside it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 300.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22281_, 1.0);
    }

    @Override
    protected void m_8099_() {
        // When goals compete, lower numbers win, so floating (0) beats attacking (1), which beats
        // strolling (2).
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.5));
        // The targeting list is separate from the movement list, so this priority 1 is compared
        // only with other targeting goals.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The client flag check and the ServerLevel pattern keep the kill on the server; a target
        // that is not a player falls through to the normal attack.
        if (target instanceof Player player && !this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel serverLevel) {
            // Kills the player with the "plowed" damage type, then removes itself
            Holder<DamageType> plowedType = serverLevel.m_9598_().m_175515_(Registries.f_268580_)
                    .m_246971_(ResourceKey.m_135785_(Registries.f_268580_,
                            new ResourceLocation("shizoideas", "plowed")));
            // The damage type is fetched by the key shizoideas:plowed on every hit, so that type
            // must exist in the level's registry data. The mob is both the direct and the causing
            // entity.
            DamageSource source = new DamageSource(plowedType, this, this);
            // The largest float is passed as the amount, so no ordinary health pool survives the
            // hit.
            player.m_6469_(source, Float.MAX_VALUE);
            this.m_146870_();
            // Reports the attack as a success even though the attacker has just removed itself.
            return true;
        }
        return super.m_7327_(target);
    }
}
