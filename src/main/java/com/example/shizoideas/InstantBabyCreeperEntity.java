/*
 * A creeper with no AI goals that explodes on a fixed 40-tick timer. On detonation it creates a
 * TNT-type explosion of power 9, then hits every player inside its bounding box grown by 9 with a
 * custom damage type, and removes itself.
 */
package com.example.shizoideas;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class InstantBabyCreeperEntity extends Creeper {

    /**
     * Counts server ticks since spawn; it is not read from or written to saved data.
     */
    private int fuseTicks = 0;

    public InstantBabyCreeperEntity(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Removes every movement and targeting goal the superclass registered, so the creeper
        // neither wanders nor chases.
        this.f_21345_.m_262460_(goal -> true);
        this.f_21346_.m_262460_(goal -> true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            fuseTicks++;
            // Detonates on its own after 40 ticks
            if (fuseTicks >= 40) {
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    float power = 9.0F;

                    serverLevel.m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), power, false, Level.ExplosionInteraction.TNT);

                    // Looks up the "shizoideas:baby_creeper_blast" damage type in the level's
                    // registry for the follow-up hit.
                    Holder<DamageType> damageHolder = serverLevel.m_9598_()
                            .m_175515_(Registries.f_268580_)
                            .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("shizoideas", "baby_creeper_blast")));

                    DamageSource source = new DamageSource(damageHolder, this, this);

                    // The box grows by the explosion power on every side, so it reaches 9 blocks
                    // beyond the creeper's own box.
                    AABB area = this.m_20191_().m_82400_(power);
                    List<Player> entities = serverLevel.m_45976_(Player.class, area);

                    for (Player p : entities) {
                        // Maximum float damage on top of the explosion, so no armour or health
                        // value survives it.
                        p.m_6469_(source, Float.MAX_VALUE);
                    }

                    this.m_146870_();
                }
            }
        }
    }
}
