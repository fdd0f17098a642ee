/*
 * Throws a NetheriteHoeTipEntity along the player's look direction when the item is used, unless
 * it is on cooldown. Only the server spawns the projectile and takes one item from the stack. The
 * sound and the 100-tick cooldown are applied on both sides.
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

/** Кончик налетериновой мотыги.
 * ПКМ: бросает кончик вперёд (сила 1.5), удаляет 1 предмет, кулдаун 5 секунд. */
public class NetheriteHoeTipItem extends Item {

    public NetheriteHoeTipItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Кулдаун 5 секунд
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (!level.f_46443_) {
            NetheriteHoeTipEntity tip = new NetheriteHoeTipEntity(level, player, this);
            // The tip starts at the player's x and z, 0.1 below m_20188_(), and flies along
            // m_20154_() at 1.5, with 0.0F as the last argument of m_6686_.
            tip.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
            tip.m_6686_(
                    player.m_20154_().f_82479_,
                    player.m_20154_().f_82480_,
                    player.m_20154_().f_82481_,
                    1.5F, 0.0F
            );
            level.m_7967_(tip);
            stack.m_41774_(1);
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5F, 0.6F);

        player.m_36335_().m_41524_(this, 100); // 5 сек
        // The second argument is the level's m_5776_(), so the result differs by side.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
