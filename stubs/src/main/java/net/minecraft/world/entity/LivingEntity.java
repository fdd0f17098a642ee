// Stand-in for Minecraft's LivingEntity (the game can't be had here): health, attributes, hands, item use,
// knockback, falling and travel.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20885_;
    private final AttributeSupplier attributes;
    private float health;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    @Nullable private DamageSource lastDamageSource;
    private int deathTime;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = (float) m_21133_(Attributes.f_22276_);
    }

    /**
     * Nothing is saved or loaded here; Minecraft's living entity stores health, effects and more.
     */
    @Override protected void m_8097_() {}
    @Override protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {}
    @Override protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {}

    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, (float) m_21133_(Attributes.f_22276_))); }
    @Nullable public DamageSource m_21225_() { return lastDamageSource; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }
    @Override public boolean m_6087_() { return !m_213877_(); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage comes straight off health here, with no armor and no invulnerability ticks after
        // a hit, unlike Minecraft's hurt.
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        lastDamageSource = source;
        health = Math.max(0, health - amount);
        return true;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        f_19812_ = true;
        Vec3 old = m_20184_();
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20256_(new Vec3(old.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, old.f_82480_ / 2 + strength) : old.f_82480_,
                old.f_82481_ / 2 - push.f_82481_));
    }

    // ---- hands and item use ----

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    /**
     * Does nothing here; Minecraft's starts the arm swing.
     */
    public void m_21190_(InteractionHand hand) {}

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public int m_21212_() { return useItemRemaining; }

    public void m_21253_() {
        if (!useItem.m_41619_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    // ---- ticking ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The count only falls here: at zero nothing finishes the use and it goes below zero,
        // while Minecraft completes the item's use.
        if (!useItem.m_41619_()) useItemRemaining--;
        if (health <= 0 && ++deathTime >= 20) m_146870_();
        if (m_6084_()) aiStep();
    }

    protected void aiStep() { m_7023_(Vec3.f_82478_); }

    /** Walking input turned by the yaw at the movement speed, gravity, the move, then drag. */
    public void m_7023_(Vec3 input) {
        double s = m_21133_(Attributes.f_22279_), c = Math.cos(Math.toRadians(m_146908_())), n = Math.sin(Math.toRadians(m_146908_()));
        Vec3 v = m_20184_().m_82520_((input.f_82479_ * c - input.f_82481_ * n) * s, 0, (input.f_82481_ * c + input.f_82479_ * n) * s);
        if (!m_20096_()) v = v.m_82520_(0, -0.08, 0);
        m_6478_(MoverType.SELF, v);
        Vec3 after = m_20096_() ? new Vec3(v.f_82479_, 0, v.f_82481_) : v;
        // Drag is a fixed 0.91 sideways here; Minecraft's takes ground drag from the friction of
        // the block underfoot.
        m_20256_(new Vec3(after.f_82479_ * 0.91, after.f_82480_ * 0.98, after.f_82481_ * 0.91));
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_);
    }
}
