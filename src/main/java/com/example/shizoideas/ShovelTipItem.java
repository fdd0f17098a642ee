/*
 * Throws a ShovelTipEntity from the player on use, spends one of the held item, then sets a
 * cooldown of 15 on this item. The projectile is built with this same item, so each tip kind
 * throws itself.
 */
package com.example.shizoideas;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShovelTipItem extends Item {
    public ShovelTipItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // While the cooldown is active, the use returns m_19098_ with the stack unchanged, and
        // nothing is spawned or played.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (!level.f_46443_) {
            ShovelTipEntity entity = new ShovelTipEntity(level, player, this);
            // The start point is the player's x and z, with m_20188_() lowered by 0.1.
            entity.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
            entity.m_6686_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_,
                    1.5F, 0.0F);
            level.m_7967_(entity);
            stack.m_41774_(1);
        }

        // The sound and the cooldown run on both sides, after the spawn that happens on the server
        // only.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5F, 0.9F);
        player.m_36335_().m_41524_(this, 15);

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
