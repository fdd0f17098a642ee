package com.example.shizoideas;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.StandInHost;

/**
 * Loads the mod once in the stand-in host (config files under target/run/config, the tests' working directory) and gives each
 * test a fresh server level of its own, with a player standing at 0.5, 64, 0.5.
 */
public abstract class GameTest {
    protected static final StandInHost HOST = StandInHost.start(Path.of("."));

    protected final ServerLevel level = new ServerLevel(HOST.server, Level.f_46428_, null);
    protected final ServerPlayer player = addPlayer(0.5, 64, 0.5);

    protected ServerPlayer addPlayer(double x, double y, double z) {
        ServerPlayer p = new ServerPlayer(level, UUID.randomUUID());
        p.m_6034_(x, y, z);
        level.m_7967_(p);
        return p;
    }

    protected void hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    /** Makes the player look along yaw and pitch, in degrees. */
    protected void look(float yaw, float pitch) {
        player.m_146922_(yaw);
        player.m_146926_(pitch);
    }

    protected void set(BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
    }

    protected static BlockHitResult hit(BlockPos pos, Direction face) {
        return new BlockHitResult(Vec3.f_82478_, face, pos, false);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    protected <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** The id of the damage type that last hurt the entity. */
    protected static String lastDamage(LivingEntity entity) {
        return entity.m_21225_() == null ? null : entity.m_21225_().typeId();
    }
}
