/*
 * Tests the mod's mobs, each test in its own server level: turning TNT blocks into living TNT,
 * saddling, breeding baby creepers with gunpowder, riding and jump-launching, then the baby
 * creeper, the netherite farmland and the stick man egg. The host's shared players are put back in
 * finally blocks because they outlive a test.
 */
package com.example.shizoideas;

import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MobTest extends GameTest {
    static final InteractionHand M = InteractionHand.MAIN_HAND;
    final Block stone = Blocks.f_50069_;

    /**
     * Lays stone at y 63 for x0..x1 and z -r..r, under entities that stand at y 64.
     */
    void floor(int x0, int x1, int r) {
        for (int x = x0; x <= x1; x++) for (int z = -r; z <= r; z++) set(new BlockPos(x, 63, z), stone);
    }

    <T extends Entity> List<T> all(Class<T> c) { return level.entities().stream().filter(c::isInstance).map(c::cast).toList(); }

    static void at(Entity e, double x, double y, double z) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {e.m_20185_(), e.m_20186_(), e.m_20189_()}, 1e-6);
    }

    /**
     * Spawns a living TNT at x, 64, 0.5; a saddled one gets its saddle fed through the player.
     */
    LivingTntEntity tnt(double x, boolean saddled) {
        LivingTntEntity t = spawn(new LivingTntEntity(ShizoIdeas.LIVING_TNT.get(), level), x, 64, 0.5);
        if (saddled) feed(t, Items.f_42450_);
        return t;
    }

    /**
     * Puts the item in the main hand and interacts with e, returning the interaction result.
     */
    Object feed(Entity e, net.minecraft.world.item.Item item) {
        hold(new ItemStack(item));
        return player.interactOn(e, M);
    }

    @Test
    void aliveoinatorTurnsTntIntoALivingOne() {
        BlockPos pos = new BlockPos(3, 64, -2);
        set(pos, Blocks.f_50077_);
        set(pos.m_7495_(), stone);
        ItemStack tool = new ItemStack(ShizoIdeas.ALIVEOINATOR.get());
        hold(tool);
        // Used on the block under the TNT, the tool does nothing.
        assertEquals(PASS, player.useItemOn(M, hit(pos.m_7495_(), Direction.UP)));
        ClientLevel client = new ClientLevel(Level.f_46428_);
        client.m_46597_(pos, Blocks.f_50077_.m_49966_());
        // On a client level the tool returns PASS and changes nothing on either side.
        assertEquals(PASS, tool.m_41720_().m_6225_(new UseOnContext(client, player, M, tool, hit(pos, Direction.UP))));
        assertTrue(client.m_8055_(pos).m_60713_(Blocks.f_50077_) && client.entities().isEmpty() && all(LivingTntEntity.class).isEmpty());
        assertEquals(CONSUME, player.useItemOn(M, hit(pos, Direction.UP)));
        assertTrue(level.m_8055_(pos).m_60795_());
        // The TNT block turns to air, and the living TNT stands at the block's centre: 3 + 0.5,
        // 64, -2 + 0.5.
        at(all(LivingTntEntity.class).get(0), 3.5, 64, -1.5);
    }

    @Test
    void saddleIsTakenOnceAndKeptInCreative() {
        LivingTntEntity t = tnt(0.5, false);
        ItemStack saddles = new ItemStack(Items.f_42450_, 2);
        hold(saddles);
        player.interactOn(t, M);
        player.interactOn(t, M);
        assertTrue(t.isSaddled());
        // Two interactions with a stack of two saddles use only one.
        assertEquals(1, saddles.m_41613_());
        player.m_150110_().f_35937_ = true;
        t = tnt(3.5, false);
        hold(saddles);
        player.interactOn(t, M);
        assertTrue(t.isSaddled());
        // With f_35937_ set, a second TNT is saddled without using a saddle.
        assertEquals(1, saddles.m_41613_());
    }

    @Test
    void gunpowderedPairsBreedABabyCreeper() {
        floor(-14, 6, 0);
        LivingTntEntity a = tnt(-1.5, false), b = tnt(4.5, false), c = tnt(-12.5, false);
        ItemStack powder = new ItemStack(Items.f_42403_, 9);
        hold(powder);
        assertEquals(CONSUME, player.interactOn(a, M));
        // A second gunpowder for the same TNT is refused, so 9 - 1 = 8 remain.
        assertEquals(PASS, player.interactOn(a, M));
        assertEquals(8, powder.m_41613_());
        assertEquals(5, level.particles.stream().filter(p -> p.particle() == ParticleTypes.f_123750_).findFirst().get().count());
        feed(c, Items.f_42403_);
        tick(1);
        // a and c are fed but stand 11 blocks apart, and no baby appears.
        assertTrue(all(InstantBabyCreeperEntity.class).isEmpty());
        player.m_150110_().f_35937_ = true;
        hold(powder);
        player.interactOn(b, M);
        assertEquals(8, powder.m_41613_());
        tick(1);
        InstantBabyCreeperEntity baby = all(InstantBabyCreeperEntity.class).get(0);
        // With f_35937_ set, feeding b keeps the stack at 8; the baby appears at the midpoint of a
        // (-1.5) and b (4.5), which is 1.5.
        at(baby, 1.5, 64, 0.5);
        baby.m_146870_();
        assertEquals(CONSUME, player.interactOn(a, M));
        assertEquals(CONSUME, player.interactOn(b, M));
        // Both accept gunpowder again at once, but the next baby comes only 199 or 200 ticks
        // later.
        tick(198);
        assertTrue(all(InstantBabyCreeperEntity.class).isEmpty());
        tick(2);
        assertEquals(1, all(InstantBabyCreeperEntity.class).size());
        player.interactOn(a, M);
        tick(599);
        assertEquals(PASS, player.interactOn(a, M));
        tick(1);
        // After the feed above, a refuses gunpowder for 599 ticks and accepts it on the 600th.
        assertEquals(CONSUME, player.interactOn(a, M));
    }

    @Test
    void emptyHandMountsASaddledOneThatTurnsWithItsRider() {
        floor(0, 3, 0);
        LivingTntEntity bare = tnt(3.5, false), t = tnt(0.5, true);
        hold(ItemStack.f_41583_);
        player.interactOn(bare, M);
        // An unsaddled TNT cannot be mounted.
        assertNull(player.m_20202_());
        player.interactOn(t, M);
        assertSame(t, player.m_20202_());
        look(90, 40);
        tick(2);
        t.m_7023_(new Vec3(0, 0, 1));
        at(t, 0.5, 64, 0.5);
        assertEquals(90, t.m_146908_());
        // Given forward input, the TNT stays in place and takes the rider's yaw of 90 and half the
        // rider's pitch: 40 / 2 = 20.
        assertEquals(20, t.m_146909_());
    }

    @Test
    void jumpKeyLaunchesTheRiddenTnt() {
        // The launch goes through the real key path, so the rider is the host's server player and
        // the local player rides a client-side TNT for TntLaunchKeyHandler to see.
        ServerPlayer rider = HOST.serverPlayer;
        LocalPlayer local = HOST.minecraft.f_91074_;
        floor(-10, 10, 10);
        floor(11, 120, 0);
        BlockPos center = new BlockPos(0, 64, 0);
        set(center, Blocks.f_50752_);
        set(new BlockPos(8, 64, 8), stone);
        set(new BlockPos(0, 70, 0), stone);
        LivingTntEntity t = tnt(0.5, true);
        t.m_217043_().m_188584_(1);
        try {
            rider.m_20329_(t);
            local.m_20329_(new LivingTntEntity(ShizoIdeas.LIVING_TNT.get(), HOST.minecraft.f_91073_));
            rider.m_146922_(-90);
            rider.m_146926_(-30);
            // A request from a player who is not the rider launches nothing.
            t.requestLaunch(player);
            assertEquals(0, booms());
            jump();
            tick(1);
            // Yaw -90 faces +x and pitch -30 points upward, so one tick after the jump the TNT is
            // 1.3 along x and 2.42 up from where it stood.
            at(t, 1.8, 66.42, 0.5);
            jump();
            // Two presses, the second one mid-flight, give a single boom.
            assertEquals(1, booms());
            assertTrue(level.particles.stream().anyMatch(p -> p.particle() == ParticleTypes.f_123812_));
            int near = 0, far = 0; // over 80% broken near, under 50% far
            // Near blocks score +1 if broken and -4 if kept, so a positive sum needs a broken
            // share p with p > 4(1 - p), i.e. p > 0.8. Far ones score ±1, so the sum goes negative
            // only when fewer than half break. Nothing past 11 may break.
            for (BlockPos p : BlockPos.m_121940_(new BlockPos(-10, 63, -10), new BlockPos(10, 63, 10))) {
                double d = Math.sqrt(p.m_123331_(center));
                boolean gone = level.m_8055_(p).m_60795_();
                if (d > 11) assertFalse(gone);
                else if (d < 2.5) near += gone ? 1 : -4;
                else if (d > 9) far += gone ? 1 : -1;
            }
            assertTrue(near > 0 && far < 0, near + " " + far);
            assertFalse(level.m_8055_(center).m_60795_() || level.m_8055_(new BlockPos(8, 64, 8)).m_60795_()
                    || level.m_8055_(new BlockPos(0, 70, 0)).m_60795_());
            tick(80);
            double x = t.m_20185_();
            // After 80 ticks the TNT has landed on the strip past x 60 at y 64, still at 20
            // health, and on the next tick it does not move.
            assertTrue(t.m_20096_() && x > 60 && t.m_20186_() == 64 && t.m_21223_() == 20, t.m_20182_() + "");
            tick(1);
            assertEquals(x, t.m_20185_());
            jump();
            // Once landed, a jump launches it again.
            assertEquals(2, booms());
        } finally {
            // The host's players outlive this test, so they are dismounted and their rotation is
            // reset.
            rider.m_8127_();
            local.m_8127_();
            rider.m_146922_(0);
            rider.m_146926_(0);
        }
    }

    @Test
    void aRiderLeavingMidFlightEndsTheFlight() {
        set(new BlockPos(0, 63, 0), Blocks.f_50752_);
        LivingTntEntity t = tnt(0.5, true);
        player.m_20329_(t);
        t.requestLaunch(player);
        player.m_8127_();
        tick(2);
        player.m_20329_(t);
        tick(1);
        // Dismounting ends the flight: after remounting, the TNT sits at its start, and a new
        // request launches it again.
        at(t, 0.5, 64, 0.5);
        t.requestLaunch(player);
        assertEquals(2, booms());
    }

    /**
     * Counts the f_11913_ sounds played in the level.
     */
    long booms() { return level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11913_).count(); }

    /**
     * Clicks the jump key and runs one client tick, so TntLaunchKeyHandler sends its packet.
     */
    static void jump() {
        HOST.minecraft.f_91066_.f_92089_.click();
        HOST.minecraft.tick();
    }

    @Test
    void babyCreeperBlowsUpOnItsFortiethTick() {
        ServerPlayer far = addPlayer(19, 64, 0.5);
        set(new BlockPos(9, 63, 0), stone);
        InstantBabyCreeperEntity c = spawn(new InstantBabyCreeperEntity(ShizoIdeas.INSTANT_BABY_CREEPER.get(), level), 9, 64, 0.5);
        assertTrue(c.f_21345_.getAvailableGoals().isEmpty() && c.f_21346_.getAvailableGoals().isEmpty());
        tick(39);
        // No blast after 39 ticks; it comes on the 40th.
        assertTrue(level.explosions.isEmpty());
        tick(1);
        var e = level.explosions.get(0);
        assertTrue(e.radius() == 9 && !e.fire() && e.interaction() == Level.ExplosionInteraction.TNT);
        assertEquals("shizoideas:baby_creeper_blast", lastDamage(player));
        assertFalse(player.m_6084_() || c.m_6084_());
        // The radius-9 blast kills the player 8.5 blocks away and the creeper itself, while the
        // player 10 blocks away keeps 20 health.
        assertEquals(20, far.m_21223_());
    }

    @Test
    void netheriteFarmlandPlowsTheNearestPlayer() {
        ServerPlayer far = addPlayer(0.5, 64, -30);
        var f = spawn(new NetheriteLivingFarmlandEntity(ShizoIdeas.NETHERITE_LIVING_FARMLAND.get(), level), 0.5, 64, 12.5);
        var s = spawn(new StickManEntity(ShizoIdeas.STICK_MAN.get(), level), 0.5, 64, 20);
        assertTrue(f.m_7327_(s));
        // The farmland's hit leaves the stick man at 9 health, and the farmland stays alive.
        assertTrue(s.m_21223_() == 9 && f.m_6084_());
        tick(1);
        assertEquals("shizoideas:plowed", lastDamage(player));
        assertFalse(player.m_6084_() || f.m_6084_());
        // The nearer player, 12 blocks off rather than 42.5, is plowed to death, and the farmland
        // dies too.
        assertEquals(20, far.m_21223_());
    }

    @Test
    void stickManEggSpawnsBeyondTheClickedFace() {
        BlockPos pos = new BlockPos(2, 64, 3);
        ItemStack egg = new ItemStack(ShizoIdeas.STICK_MAN_SPAWN_EGG.get(), 3);
        hold(egg);
        player.useItemOn(M, hit(pos, Direction.NORTH));
        StickManEntity s = all(StickManEntity.class).get(0);
        // Clicking the north face of 2, 64, 3 spawns in the block beyond it at z 3 - 1 = 2,
        // centred at 2.5, 64, 2.5.
        at(s, 2.5, 64, 2.5);
        assertEquals(MobSpawnType.SPAWN_EGG, s.spawnType());
        assertEquals(2, egg.m_41613_());
        egg.m_41720_().m_6225_(new UseOnContext(level, null, M, egg, hit(pos, Direction.UP)));
        player.m_150110_().f_35937_ = true;
        player.useItemOn(M, hit(pos, Direction.UP));
        ClientLevel client = new ClientLevel(Level.f_46428_);
        egg.m_41720_().m_6225_(new UseOnContext(client, player, M, egg, hit(pos, Direction.UP)));
        assertEquals(2, egg.m_41613_());
        assertEquals(3, all(StickManEntity.class).size());
        // The use with no player and the creative use each spawn a stick man without using an egg;
        // the client-level use spawns nothing anywhere.
        assertTrue(client.entities().isEmpty());
    }
}
