// Stand-in for Minecraft's Entity (the game can't be had here): position, velocity, box, riding and portal state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    public int f_19797_;
    public float f_19789_;
    public boolean f_19794_;
    protected final SynchedEntityData f_19804_;
    public boolean f_19812_;
    public float f_19859_;
    public float f_19860_;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private AABB bb;
    private boolean onGround;
    private boolean removed;
    private boolean shiftKeyDown;
    private int portalCooldown;
    private UUID uuid = UUID.randomUUID();
    private final int id = IDS.incrementAndGet();
    protected final RandomSource random = RandomSource.m_216327_();
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData();
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public RandomSource m_217043_() { return random; }

    // ---- ticking ----

    public void m_8119_() { m_6075_(); }

    /** Portal cooldown, the blocks the box stands in (their entityInside), and the void below the world. */
    public void m_6075_() {
        // Fire, water and air are not handled here as in Minecraft's baseTick; only this cooldown,
        // the void and the blocks inside are.
        if (portalCooldown > 0) portalCooldown--;
        // Discards any entity below the floor; in Minecraft, living entities take out-of-world
        // damage there instead.
        if (y < level.m_141937_() - 64) m_146870_();
        AABB box = m_20191_();
        // Calls entityInside on each tick for the blocks the box overlaps, while Minecraft does
        // this from move, after collisions.
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.containing(box.f_82288_, box.f_82289_, box.f_82290_),
                BlockPos.containing(box.f_82291_ - 1e-7, box.f_82292_ - 1e-7, box.f_82293_ - 1e-7))) {
            if (removed) return;
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_()) state.entityInside(level, pos, this);
        }
    }

    public void m_146870_() {
        removed = true;
        m_8127_();
        new ArrayList<>(passengers).forEach(Entity::m_8127_);
    }

    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }

    // ---- position and movement ----

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = type.width() / 2;
        this.bb = new AABB(x - w, y, z - w, x + w, y + type.height(), z + w);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_19915_(yRot, xRot);
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public AABB m_20191_() { return bb; }
    public boolean m_20096_() { return onGround; }
    public double m_20280_(Entity other) { return m_20182_().m_82557_(other.m_20182_()); }

    /** Moves by the vector; moving down onto a block with collision lands on its top and takes the fall. */
    public void m_6478_(MoverType type, Vec3 move) {
        double ny = y + move.f_82480_;
        boolean landed = false;
        // Only a downward move meets blocks here, so sideways and upward moves pass through them,
        // unlike Minecraft's move, which collides on every axis.
        if (move.f_82480_ < 0 && !f_19794_) {
            for (int by = (int) Math.floor(y) - 1; by >= Math.floor(ny); by--) {
                if (solidUnder(x + move.f_82479_, by, z + move.f_82481_)) {
                    ny = by + 1;
                    landed = true;
                    break;
                }
            }
        }
        m_6034_(x + move.f_82479_, ny, z + move.f_82481_);
        if (landed) {
            // Calls the fall damage hook directly, while Minecraft goes through the landed-on
            // block's fallOn.
            if (f_19789_ > 0) m_142535_(f_19789_, 1.0f, DamageSources.fall());
            f_19789_ = 0;
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        } else if (move.f_82480_ < 0) {
            f_19789_ -= (float) move.f_82480_;
        }
        onGround = landed || (move.f_82480_ == 0 && onGround);
    }

    private boolean solidUnder(double px, int by, double pz) {
        float w = type.width() / 2;
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.containing(px - w, by, pz - w), BlockPos.containing(px + w - 1e-7, by, pz + w - 1e-7))) {
            if (level.m_8055_(pos).hasCollision()) return true;
        }
        return false;
    }

    // ---- rotation and eyes ----

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    protected void m_19915_(float yRot, float xRot) {
        this.yRot = yRot % 360.0F;
        this.xRot = xRot % 360.0F;
    }

    public float m_20192_() { return type.height() * 0.85f; }
    public double m_20188_() { return y + m_20192_(); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    // ---- damage and interaction ----

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }
    public boolean m_6087_() { return false; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public void m_213846_(Component message) {}

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32010_(10);
        level.m_7967_(item);
        return item;
    }

    // ---- riding ----

    public boolean m_20329_(Entity vehicle) {
        // Only riding itself or its current vehicle is refused; Minecraft's startRiding also
        // checks canRide, the vehicle's room for passengers and riding loops.
        if (vehicle == this || this.vehicle == vehicle) return false;
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    @Nullable public Entity m_20202_() { return vehicle; }
    public boolean m_20159_() { return vehicle != null; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    @Nullable public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    @Nullable public LivingEntity m_6688_() { return null; }

    /** Puts the passengers on top of this entity. */
    public void positionPassengers() {
        for (Entity p : passengers) p.m_6034_(x, y + type.height(), z);
    }

    // ---- portals and dimensions ----

    public void m_20091_() { portalCooldown = 300; }
    public boolean m_20092_() { return portalCooldown > 0; }

    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        if (!(level instanceof ServerLevel current)) return null;
        // The same object moves to the destination and is returned, while Minecraft creates a copy
        // of a non-player entity there and removes this one.
        Function<Boolean, Entity> reposition = spawnPortal -> {
            moveToLevel(destination);
            return this;
        };
        return teleporter.placeEntity(this, current, destination, yRot, reposition);
    }

    private void moveToLevel(ServerLevel destination) {
        if (destination == level) return;
        m_8127_();
        level.removeEntity(this);
        destination.m_7967_(this);
    }

    public boolean m_264318_(ServerLevel destination, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        // Moves this entity itself between levels, while Minecraft gives a non-player entity a new
        // copy in the other level.
        moveToLevel(destination);
        m_7678_(x, y, z, yRot, xRot);
        return true;
    }
}
