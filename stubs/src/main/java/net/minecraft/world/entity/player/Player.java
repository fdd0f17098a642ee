// Stand-in for Minecraft's Player (the game can't be had here): inventory, abilities, cooldowns, item pickup and
// toss, the messages shown to it, and the host's ways in (use, use on a block, attack, interact).
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    @Nullable public AbstractContainerMenu f_36096_;
    public final List<Component> chat = new CopyOnWriteArrayList<>();
    public final List<Component> actionBar = new CopyOnWriteArrayList<>();

    protected Player(Level level, UUID uuid) {
        super(EntityType.f_20532_, level);
        setUUID(uuid);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
                .m_22266_(Attributes.f_22283_);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    @Override public float m_20192_() { return 1.62f; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.m_8020_(Inventory.OFFHAND);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.OFFHAND, stack);
    }

    public void m_5661_(Component message, boolean onActionBar) { (onActionBar ? actionBar : chat).add(message); }
    @Override public void m_213846_(Component message) { chat.add(message); }

    /** The player's position comes from its client, not from physics. */
    @Override public void m_7023_(Vec3 input) {}

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        if (!m_9236_().f_46443_ && m_6084_()) {
            for (ItemEntity item : m_9236_().m_45976_(ItemEntity.class, m_20191_().m_82377_(1.0, 0.5, 1.0))) touch(item);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Picking up an item entity that the player touches, as Forge does: the pickup event may refuse it. */
    private void touch(ItemEntity item) {
        if (item.pickupDelay() > 0 || item.m_213877_()) return;
        if (MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(this, item))) return;
        inventory.m_36054_(item.m_32055_());
        if (item.m_32055_().m_41619_()) item.m_146870_();
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        item.m_20256_(m_20154_().m_82490_(0.3));
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item))) return null;
        m_9236_().m_7967_(item);
        return item;
    }

    // ---- the host's ways in ----

    /** Using the held item in the air. */
    public InteractionResult useItem(InteractionHand hand) {
        // Cooldowns are not checked and no RightClickItem event is posted, unlike Minecraft with
        // Forge, where an item on cooldown gives PASS.
        ItemStack stack = m_21120_(hand);
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
        if (result.m_19095_() != stack) m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** Using the held item on a block: RightClickBlock first, then the item's useOn. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, hit.m_82425_());
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        // The clicked block's own use is never tried, unlike Minecraft, which tries it before the
        // item when the player is not sneaking.
        ItemStack stack = m_21120_(hand);
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(new UseOnContext(this, hand, hit));
    }

    /** A melee hit with the main hand: the attack damage with the held item's modifiers, then the item's hurtEnemy. */
    public void m_5706_(Entity target) {
        ItemStack held = m_21205_();
        // Only the held item's additive modifiers count, with no crits, knockback or
        // AttackEntityEvent, unlike Minecraft with Forge.
        double damage = m_21133_(Attributes.f_22281_);
        for (AttributeModifier m : held.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, held).get(Attributes.f_22281_)) {
            if (m.operation() == AttributeModifier.Operation.ADDITION) damage += m.amount();
        }
        if (target.m_6469_(DamageSources.playerAttack(this), (float) damage) && target instanceof LivingEntity living && !held.m_41619_()) {
            held.m_41720_().m_7579_(held, living, this);
        }
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return entity.m_6096_(this, hand); }
}
