/*
 * A thrown projectile carrying an item stack, with two hit handlers that act only in a ServerLevel
 * whose f_46443_ is false. A block hit converts the topmost tagged block in each column of a 201 ×
 * 201 square around the hit. An entity hit replaces a living non-player target with a
 * NetheriteLivingFarmlandEntity. After that work, both handlers end the same way: m_19983_ with
 * the m_7846_ stack, then m_146870_ on the tip.
 */
package com.example.shizoideas;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/** Кончик налетериновой мотыги. Летит как снаряд.
 * При попадании в блок: вскапывает всё поле радиусом 100 блоков.
 * Если попал в моба (не игрока), этот моб становится NetheriteLivingFarmland. */
public class NetheriteHoeTipEntity extends ThrowableItemProjectile {

    /**
     * Half-width of a square, not a circle: dx and dz run from −100 to 100, giving 201 × 201 =
     * 40,401 columns, each probed at up to seven heights.
     */
    private static final int RADIUS = 100;

    public NetheriteHoeTipEntity(EntityType<? extends NetheriteHoeTipEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Constructor for throwing. It passes the thrower to super and stores a one-item stack of
     * tipItem, which NetheriteHoeTipItem supplies as itself.
     */
    public NetheriteHoeTipEntity(Level level, Player thrower, Item tipItem) {
        super(ShizoIdeas.NETHERITE_HOE_TIP_ENTITY.get(), thrower, level);
        this.m_37446_(new ItemStack(tipItem));
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42397_; // предмет для отображения по умолчанию
    }

    @Override
    protected float m_7139_() {
        return 0.03F;
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // super runs before the side check, so its handling happens on both sides.
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel serverLevel)) return;

        BlockPos center = result.m_82425_();

        // Вскапываем поле радиусом 100
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                int x = center.m_123341_() + dx;
                int z = center.m_123343_() + dz;

                // Ищем поверхность земли (вертикальный диапазон ±3 от точки удара)
                for (int dy = 3; dy >= -3; dy--) {
                    // The scan runs top-down from +3 to −3, so only the highest block in the
                    // seven-block window that is in BlockTags.f_144274_ is replaced, and a column
                    // with no such block is left alone.
                    mutable.m_122178_(x, center.m_123342_() + dy, z);
                    BlockState state = m_9236_().m_8055_(mutable);
                    if (state.m_204336_(BlockTags.f_144274_)) {
                        m_9236_().m_46597_(mutable, Blocks.f_50093_.m_49966_());
                        break;
                    }
                }
            }
        }

        m_9236_().m_5594_(null, center,
                SoundEvents.f_11955_, SoundSource.BLOCKS, 2.0F, 0.7F);

        m_19983_(m_7846_());
        m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel serverLevel)) return;

        Entity target = result.m_82443_();

        // Players and non-living entities fail this check and stay unchanged, yet the tip still
        // ends below. The replacement is spawned at the target's position before the target is
        // removed.
        if (target instanceof LivingEntity livingTarget && !(target instanceof Player)) {
            // Всегда превращаем моба (не игрока)
            NetheriteLivingFarmlandEntity giant = new NetheriteLivingFarmlandEntity(
                    ShizoIdeas.NETHERITE_LIVING_FARMLAND.get(), serverLevel);
            giant.m_6034_(livingTarget.m_20185_(), livingTarget.m_20186_(), livingTarget.m_20189_());
            serverLevel.m_7967_(giant);

            m_9236_().m_5594_(null, target.m_20183_(),
                    SoundEvents.f_11955_, SoundSource.HOSTILE, 3.0F, 0.5F);

            livingTarget.m_146870_();
        }

        m_19983_(m_7846_());
        m_146870_();
    }
}
