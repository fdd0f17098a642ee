/*
 * On use, throws a PickaxeTipEntity along the player's look direction and uses up one of the item.
 * It then plays a sound and starts a 20-tick cooldown. Spawning and using up the item happen only
 * on the server, while the sound and the cooldown run on both sides.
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

public class PickaxeTipItem extends Item {

    public PickaxeTipItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // While the cooldown runs, the use passes without throwing anything.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (!level.f_46443_) {
            PickaxeTipEntity entity = new PickaxeTipEntity(level, player, this);
            // Spawns at the player's x and z, 0.1 below the m_20188_ height.
            entity.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
            // Speed 1.5 and inaccuracy 0, so the tip leaves exactly along the look vector.
            entity.m_6686_(
                    player.m_20154_().f_82479_,
                    player.m_20154_().f_82480_,
                    player.m_20154_().f_82481_,
                    1.5f, 0f
            );
            level.m_7967_(entity);
            stack.m_41774_(1);
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5f, 0.8f);
        // Set after the throw, so the next use within 20 ticks hits the early exit above.
        player.m_36335_().m_41524_(this, 20);

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
