/*
 * Throws the mod's tool tips and checks what each throw spawns, its cooldown, its flight, the
 * blocks it changes, the damage and conversion of mobs, and what it drops. The fly and shootMob
 * helpers spawn a projectile with a set velocity and tick the level until it is removed, so the
 * asserts that follow see the effects and drops it left. Drops and entities are read from the
 * whole level, so the order of throws fixes the expected drop lists.
 */
package com.example.shizoideas;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class TipsTest extends GameTest {
    static final Block DIRT = Blocks.f_50493_, STONE = Blocks.f_50069_, FARM = Blocks.f_50093_;

    static Item tip(Item tool) { return ToolTips.TIP_BY_TOOL.get(tool).get(); }

    <T extends Entity> List<T> all(Class<T> c) { return level.entities().stream().filter(c::isInstance).map(c::cast).toList(); }

    /**
     * Gives the item of each dropped stack in level order, so the tests compare ordered lists.
     */
    List<Item> drops() { return all(ItemEntity.class).stream().map(e -> e.m_32055_().m_41720_()).toList(); }

    Block at(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    /**
     * Places a block at y 63 under the spawn point so the creeper stands at y 64.
     */
    Creeper mob(double x, double z) {
        set(BlockPos.containing(x, 63, z), STONE);
        return spawn(new Creeper(EntityType.f_20558_, level), x, 64, z);
    }

    /** Flies the tip from x,y,z along v until it is gone. */
    <T extends ThrowableItemProjectile> T fly(T t, double x, double y, double z, double vx, double vy, double vz) {
        t.m_20256_(new Vec3(vx, vy, vz));
        spawn(t, x, y, z);
        // Sets the velocity before spawning and ticks at most 20 times; a tip still alive after
        // that fails the assert.
        for (int i = 0; i < 20 && !t.m_213877_(); i++) level.tick();
        assertTrue(t.m_213877_());
        return t;
    }

    /** Shoots a tip at a mob 10 blocks along x, from 2 blocks before it. */
    Creeper shootMob(ThrowableItemProjectile t) {
        // The mob stands at 10.5, 0.5. The tip starts at z -1.5, two blocks before the mob and one
        // block above its feet, and moves 1 along z per tick.
        Creeper c = mob(10.5, 0.5);
        fly(t, 10.5, 65, -1.5, 0, 0, 1);
        return c;
    }

    @Test
    void throwSpawnsOneTipAlongTheLookAndCoolsDown() {
        // Each row holds the vanilla tool, the entity class its tip throws, and the cooldown in
        // ticks.
        Object[][] rows = {{Items.f_42422_, PickaxeTipEntity.class, 20}, {Items.f_42423_, AxeTipEntity.class, 15},
                {Items.f_42421_, ShovelTipEntity.class, 15}, {Items.f_42424_, HoeTipEntity.class, 15},
                {Items.f_42397_, NetheriteHoeTipEntity.class, 100}};
        look(30, -20);
        // The expected velocity is the look vector at yaw 30, pitch -20, scaled by 1.5.
        Vec3 v = player.m_20154_().m_82490_(1.5);
        for (Object[] r : rows) {
            Item item = tip((Item) r[0]);
            hold(new ItemStack(item));
            player.useItem(MAIN_HAND);
            ThrowableItemProjectile t = all(ThrowableItemProjectile.class).get(0);
            assertInstanceOf((Class<?>) r[1], t);
            // The tip starts 0.1 below the player's m_20188_ height.
            assertEquals(player.m_20188_() - 0.1, t.m_20186_(), 1e-9);
            assertEquals(0, t.m_20184_().m_82546_(v).m_82553_(), 1e-6);
            assertSame(item, t.m_7846_().m_41720_());
            assertEquals(1, t.m_7846_().m_41613_());
            assertTrue(player.m_21205_().m_41619_());
            // With the first tip discarded, a second use during the cooldown must spawn nothing
            // and keep the new stack at 1.
            t.m_146870_();
            hold(new ItemStack(item));
            player.useItem(MAIN_HAND);
            assertEquals(1, player.m_21205_().m_41613_());
            // The cooldown is still on r[2] - 1 ticks after the throw and gone one tick later; for
            // the first row, that is still on at tick 19 and off at tick 20.
            tick((int) r[2] - 1);
            assertTrue(all(ThrowableItemProjectile.class).isEmpty());
            assertTrue(player.m_36335_().m_41519_(item));
            tick(1);
            assertFalse(player.m_36335_().m_41519_(item));

            // On a client level the same use adds no entity and keeps the stack.
            ClientLevel cl = new ClientLevel(Level.f_46428_);
            LocalPlayer lp = new LocalPlayer(cl, UUID.randomUUID());
            cl.m_7967_(lp);
            lp.m_21008_(MAIN_HAND, new ItemStack(item));
            lp.useItem(MAIN_HAND);
            assertEquals(List.of(lp), cl.entities());
            assertEquals(1, lp.m_21205_().m_41613_());
        }
    }

    @Test
    void pickaxeTipHurtsOnTheWayOutThenReturnsAndKillsItsOwner() {
        Item item = tip(Items.f_42427_);
        Creeper c = mob(0.5, 4);
        look(0, 0);
        hold(new ItemStack(item));
        player.useItem(MAIN_HAND);
        PickaxeTipEntity t = all(PickaxeTipEntity.class).get(0);
        // The creeper stands 4 blocks ahead. After 3 ticks it is down to 14 and the tip already
        // moves toward negative z.
        tick(3);
        assertEquals(14, c.m_21223_());
        assertEquals("shizoideas:thrown_tip", lastDamage(c));
        assertTrue(t.m_20184_().f_82481_ < 0);
        // On the way back the tip passes the mob without a second hit, takes its owner to 0 with
        // boomerang_recoil, and drops its item.
        tick(20);
        assertTrue(t.m_213877_());
        assertEquals(14, c.m_21223_());
        assertEquals(0, player.m_21223_());
        assertEquals("shizoideas:boomerang_recoil", lastDamage(player));
        assertEquals(List.of(item), drops());
    }

    @Test
    void pickaxeTipTurnsAfter15TicksAndWithoutOwnerFliesOnUntil400() {
        look(0, 0);
        hold(new ItemStack(tip(Items.f_42395_)));
        player.useItem(MAIN_HAND);
        PickaxeTipEntity t = all(PickaxeTipEntity.class).get(0);
        // A tip with no owner, high at y 100 and moving +z, compared with the owned one.
        PickaxeTipEntity free = spawn(new PickaxeTipEntity(ShizoIdeas.PICKAXE_TIP_ENTITY.get(), level), 0.5, 100, 0.5);
        free.m_20256_(new Vec3(0, 0, 1));
        // The owned tip still moves outward after 15 ticks and has turned by the 16th.
        tick(15);
        assertTrue(t.m_20184_().f_82481_ > 0);
        tick(1);
        assertTrue(t.m_20184_().f_82481_ < 0);
        // After 400 ticks in total, the ownerless tip still moves outward; it is removed on the
        // 401st.
        tick(384);
        assertFalse(free.m_213877_());
        assertTrue(free.m_20184_().f_82481_ > 0);
        tick(1);
        assertTrue(free.m_213877_());
    }

    /** Hits a block that breaks, then stone, then a mob; returns the mob. */
    Creeper breaker(Function<Item, ThrowableItemProjectile> make, Item item, Block breaks) {
        set(new BlockPos(0, 60, 0), breaks);
        set(new BlockPos(5, 60, 0), STONE);
        // Each tip falls from y 62 onto y 60. The target block is removed, the stone stays, and
        // each throw leaves one tip drop.
        fly(make.apply(item), 0.5, 62, 0.5, 0, -1, 0);
        fly(make.apply(item), 5.5, 62, 0.5, 0, -1, 0);
        assertSame(Blocks.f_50016_, at(0, 60, 0));
        assertSame(STONE, at(5, 60, 0));
        Creeper c = shootMob(make.apply(item));
        assertEquals("shizoideas:thrown_tip", lastDamage(c));
        return c;
    }

    @Test
    void axeTipFellsWoodenBlocksWithDropsAndHits10() {
        Item item = tip(Items.f_42428_);
        // A reading of 10 left means a 10 hit. The drops are the stick block item, then three
        // tips.
        assertEquals(10, breaker(i -> new AxeTipEntity(level, player, i), item, ShizoIdeas.STICK_BLOCK.get()).m_21223_());
        assertEquals(List.of(ShizoIdeas.STICK_BLOCK_ITEM.get(), item, item, item), drops());
    }

    @Test
    void shovelTipDigsShovelBlocksAndHits2() {
        Item item = tip(Items.f_42431_);
        // A reading of 18 left means a 2 hit; the dirt adds no drop, only the three tips.
        assertEquals(18, breaker(i -> new ShovelTipEntity(level, player, i), item, DIRT).m_21223_());
        assertEquals(List.of(item, item, item), drops());
    }

    @Test
    void hoeTipTillsFiveCellsAlongItsFlightAndConvertsMobsButNotPlayers() {
        Item item = tip(Items.f_42429_);
        // Builds a diagonal row at y 60 stepping +x and -z, with stone at i 2, and a straight row
        // at y 50 along x.
        for (int i = 0; i < 6; i++) {
            set(new BlockPos(i, 60, -i), i == 2 ? STONE : DIRT);
            set(new BlockPos(i, 50, 0), DIRT);
        }
        // The diagonal flight tills i 0, 1, 3 and 4, skips the stone at 2, and leaves i 5. The
        // straight drop from y 52 tills x 0 to 4 and leaves x 5.
        fly(new HoeTipEntity(level, player, item), 0.5, 62, 0.5, 0.1, -1, -0.1);
        fly(new HoeTipEntity(level, player, item), 0.5, 52, 0.5, 0, -1, 0);
        for (int i = 0; i < 6; i++) {
            assertSame(i == 5 ? DIRT : i == 2 ? STONE : FARM, at(i, 60, -i));
            assertSame(i == 5 ? DIRT : FARM, at(i, 50, 0));
        }
        Creeper c = shootMob(new HoeTipEntity(level, player, item));
        // The hit mob is removed, and a LivingFarmlandEntity appears at exactly its position.
        assertTrue(c.m_213877_());
        assertEquals(0, c.m_20182_().m_82554_(all(LivingFarmlandEntity.class).get(0).m_20182_()));
        // Another player hit the same way stays alive and is not converted, so the count stays at
        // 1.
        var other = addPlayer(20.5, 64, 0.5);
        fly(new HoeTipEntity(level, player, item), 20.5, 65, -1.5, 0, 0, 1);
        assertTrue(other.m_6084_());
        assertEquals(1, all(LivingFarmlandEntity.class).size());
        assertEquals(List.of(item, item, item, item), drops());
    }

    @Test
    void aModMobWithNoLootTableDiesAndDropsNothing() {
        Item hoe = tip(Items.f_42429_), axe = tip(Items.f_42428_);
        // The hoe tip first turns the mob into a LivingFarmlandEntity, then the axe tip kills it;
        // only the two tips drop.
        shootMob(new HoeTipEntity(level, player, hoe));
        LivingFarmlandEntity farmland = all(LivingFarmlandEntity.class).get(0);
        fly(new AxeTipEntity(level, player, axe), 10.5, 65, -1.5, 0, 0, 1);
        assertFalse(farmland.m_6084_());
        assertEquals(List.of(hoe, axe), drops());
    }

    @Test
    void netheriteHoeTipTillsTheTopDirtOfEachColumnWithin100() {
        // These dirt cells surround the tip's column at x 0, z 0. Only the higher of the two cells
        // at x 100 is tilled; x 101 is left; and the cell at 5, 54, 5, above the start height of
        // 52, is left.
        int[][] dirt = {{0, 50, 0}, {100, 53, 0}, {100, 52, 0}, {0, 47, -100}, {101, 50, 0}, {5, 54, 5}};
        for (int[] d : dirt) set(new BlockPos(d[0], d[1], d[2]), DIRT);
        Item item = tip(Items.f_42397_);
        fly(new NetheriteHoeTipEntity(level, player, item), 0.5, 52, 0.5, 0, -1, 0);
        Block[] want = {FARM, FARM, DIRT, FARM, DIRT, DIRT};
        for (int i = 0; i < dirt.length; i++) assertSame(want[i], at(dirt[i][0], dirt[i][1], dirt[i][2]));
        // The hit mob becomes a NetheriteLivingFarmlandEntity at its position, and only the two
        // tips drop.
        Creeper c = shootMob(new NetheriteHoeTipEntity(level, player, item));
        assertTrue(c.m_213877_());
        assertEquals(0, c.m_20182_().m_82554_(all(NetheriteLivingFarmlandEntity.class).get(0).m_20182_()));
        assertEquals(List.of(item, item), drops());
    }
}
