// Stand-in for Minecraft's PathNavigation (the game can't be had here): moves the mob straight toward its destination.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    @Nullable private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * Always true here, and the mob then slides straight through blocks; Minecraft's moveTo
     * returns false when no path is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.destination = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public void m_26573_() { destination = null; }
    @Nullable public Vec3 destination() { return destination; }
    public double speed() { return speed; }

    public void tick() {
        if (destination == null) return;
        Vec3 diff = destination.m_82546_(mob.m_20182_());
        double step = speed * mob.m_21133_(Attributes.f_22279_);
        if (diff.m_82553_() <= step) {
            mob.m_6034_(destination.f_82479_, destination.f_82480_, destination.f_82481_);
            destination = null;
        } else {
            Vec3 next = mob.m_20182_().m_82549_(diff.m_82541_().m_82490_(step));
            mob.m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
        }
    }
}
