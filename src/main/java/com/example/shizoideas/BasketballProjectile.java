/*
 * A thrown basketball that explodes when it hits anything. On impact, when f_46443_ is false, it
 * creates a 4.0F explosion with TNT interaction at its own position, plays ModSounds.KEG_LAND
 * there, and then removes itself.
 */
package com.example.shizoideas;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class BasketballProjectile extends ThrowableItemProjectile {

    public BasketballProjectile(EntityType<? extends BasketballProjectile> type, Level level) {
        super(type, level);
    }

    public BasketballProjectile(Level level, LivingEntity shooter) {
        super(ShizoIdeas.BASKETBALL_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return ShizoIdeas.BASKETBALL.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The super handler runs first, on both sides, before the explosion.
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), 4.0F, Level.ExplosionInteraction.TNT);
            this.m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    ModSounds.KEG_LAND.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            // Removal comes last, so the explosion and the sound both use this entity's position.
            this.m_146870_();
        }
    }
}
