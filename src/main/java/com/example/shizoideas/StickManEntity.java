/*
 * A passive pathfinding mob with four movement and looking goals and a fixed attribute set.
 * createAttributes supplies the base values, and m_8099_ fills the goal selector in priority
 * order.
 */
package com.example.shizoideas;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class StickManEntity extends PathfinderMob {
    public StickManEntity(EntityType<? extends StickManEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from Mob.m_21552_() and overrides three attributes with 10, 0.25 and 16.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    protected void m_8099_() {
        // The priorities 0 to 3 are all distinct, and a lower number wins when goals compete. So
        // FloatGoal outranks strolling, which outranks both looking goals.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Strolls at 0.8 times its base speed.
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        // Looks at players within 8 blocks.
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
    }

    @Override
    protected ResourceLocation m_7582_() {
        // Returns the id shizoideas:entities/stick_man, built fresh on each call.
        return new ResourceLocation("shizoideas", "entities/stick_man");
    }
}
