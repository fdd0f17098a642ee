/*
 * A usable item that, when not on cooldown, throws a HoeTipEntity along the player's look
 * direction and puts the item on a 15-tick cooldown.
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

public class HoeTipItem extends Item {

    public HoeTipItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_36335_().m_41519_(this)) {
            // While cooling down, the use passes and nothing is thrown or consumed.
            return InteractionResultHolder.m_19098_(stack);
        }

        // Spawning and shrinking the stack happen on the server only. The sound and cooldown run
        // on both sides.
        if (!level.f_46443_) {
            HoeTipEntity hoeTip = new HoeTipEntity(level, player, this);
            // Starts just below eye height so the projectile leaves from the player's view.
            hoeTip.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());

            // Speed 1.5 with zero inaccuracy, so it flies exactly along the look vector.
            hoeTip.m_6686_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_, 1.5F, 0.0F);
            level.m_7967_(hoeTip);

            stack.m_41774_(1);
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5F, 0.9F);

        player.m_36335_().m_41524_(this, 15);
        // Reports success on the client and consume on the server, matching the split above.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
