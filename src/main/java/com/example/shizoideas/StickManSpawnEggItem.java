/*
 * Spawns a StickManEntity on the server at context.m_8083_() moved by m_121945_ with
 * context.m_43719_(). The mob is centred on that cell, and one egg is spent unless the player's
 * m_150110_().f_35937_ flag is set.
 */
package com.example.shizoideas;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class StickManSpawnEggItem extends Item {
    public StickManSpawnEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
            StickManEntity entity = new StickManEntity(ShizoIdeas.STICK_MAN.get(), level);
            // Adding 0.5 to x and z places the mob at the centre of the cell; y stays at the
            // cell's base.
            entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            // m_6518_ runs before m_7967_, with MobSpawnType.SPAWN_EGG and null for the last two
            // arguments.
            entity.m_6518_(serverLevel, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
            level.m_7967_(entity);
            // The stack is reduced only when a player is present and that player's f_35937_ flag
            // is false.
            if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
