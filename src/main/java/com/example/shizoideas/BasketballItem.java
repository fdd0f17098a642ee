package com.example.shizoideas;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Throws the ball as a BasketballProjectile along the look vector, as the tip items throw their
 * tips.
 */
public class BasketballItem extends Item {

    public BasketballItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Only the server spawns the ball and uses up the stack.
        if (!level.f_46443_) {
            BasketballProjectile ball = new BasketballProjectile(level, player);
            ball.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
            ball.m_6686_(player.m_20154_().f_82479_, player.m_20154_().f_82480_, player.m_20154_().f_82481_, 1.5F, 0.0F);
            level.m_7967_(ball);
            stack.m_41774_(1);
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5F, 0.9F);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
