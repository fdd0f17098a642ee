/*
 * Turns a block into a living mob: when m_6225_ runs on a block whose state matches
 * Blocks.f_50077_ and the level's f_46443_ flag is false, the block is removed, a LivingTntEntity
 * is added in its place and CONSUME is returned; every other case returns PASS.
 */
package com.example.shizoideas;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class AliveoinatorItem extends Item {

    public AliveoinatorItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (!level.f_46443_ && level.m_8055_(pos).m_60713_(Blocks.f_50077_)) {
            // Убираем блок ТНТ
            level.m_7471_(pos, false);
            // Спавним моба
            LivingTntEntity mob = new LivingTntEntity(ShizoIdeas.LIVING_TNT.get(), level);
            // Adding 0.5 to x and z centres the mob on the block, so a block at (10, 64, -3) gives
            // a mob at (10.5, 64, -2.5).
            mob.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            level.m_7967_(mob);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.PASS;
    }
}
