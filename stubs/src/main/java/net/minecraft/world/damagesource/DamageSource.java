// Stand-in for Minecraft's DamageSource (the game can't be had here): a damage type with its entities.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity direct;
    @Nullable private final Entity causing;

    public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public DamageSource(Holder<DamageType> type) { this(type, null, null); }

    @Nullable public Entity getEntity() { return causing; }
    @Nullable public Entity getDirectEntity() { return direct; }

    /** The damage type's id, e.g. "shizoideas:crushed". */
    public String typeId() {
        return type instanceof Holder.Reference<DamageType> ref ? ref.key().location().toString() : type.value().msgId();
    }
}
