// Stand-in for Minecraft's Mob (the game can't be had here): goals, navigation, target, no-AI and loot on death.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private boolean noAi;
    @Nullable private LivingEntity target;
    @Nullable private MobSpawnType spawnType;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    protected void m_8099_() {}

    public static AttributeSupplier.Builder m_21552_() {
        // Minecraft's version also adds attack knockback, which this stub leaves out.
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0);
    }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public boolean m_21525_() { return noAi; }
    public PathNavigation m_21573_() { return navigation; }
    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
    @Nullable public MobSpawnType spawnType() { return spawnType; }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType type,
                                  @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        this.spawnType = type;
        return data;
    }

    @Override public InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean m_7327_(Entity target) {
        // Only the flat attack damage is dealt here; Minecraft's also applies enchantments,
        // knockback and fire aspect.
        return target.m_6469_(DamageSources.mobAttack(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    protected void aiStep() {
        if (!noAi && !m_9236_().f_46443_) {
            f_21346_.tick();
            f_21345_.tick();
            navigation.tick();
        }
        super.aiStep();
    }

    protected ResourceLocation m_7582_() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(getType());
        return new ResourceLocation(id.getNamespace(), "entities/" + id.getPath());
    }

    /** Drops what the mob's loot table lists. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && m_21223_() <= 0) {
            // Loot drops here as soon as a hit takes health to zero, with no looting or killer
            // context; Minecraft drops it on death.
            for (ItemStack drop : LootTable.drops(m_7582_())) m_19983_(drop);
        }
        return hurt;
    }
}
