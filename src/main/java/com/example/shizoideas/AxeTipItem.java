/*
 * Throws an AxeTipEntity carrying this item when the item is used from a hand. While m_41519_
 * reports the item as cooling down, the stack is returned untouched. Otherwise, when f_46443_ is
 * false, a tip is spawned 0.1 below m_20188_ and sent along m_20154_ with 1.5F and 0.0F, and one
 * item is removed from the stack. After that, the sound and the 15-tick cooldown are applied on
 * both sides.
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

public class AxeTipItem extends Item {

    public AxeTipItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_36335_().m_41519_(this)) {
            // This early return skips the sound and does not restart the cooldown.
            return InteractionResultHolder.m_19098_(stack);
        }

        if (!level.f_46443_) {
            AxeTipEntity tip = new AxeTipEntity(level, player, this);
            tip.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
            tip.m_6686_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_, 1.5F, 0.0F);
            level.m_7967_(tip);
            // The held stack shrinks by one only on the branch that spawned the tip.
            stack.m_41774_(1);
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5F, 0.9F);

        // Кулдаун 3/4 секунды = 15 тиков
        player.m_36335_().m_41524_(this, 15);

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
