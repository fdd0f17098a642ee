/*
 * Tests the meme bow's arrows and draw properties, the basketball's blast, the butter-fingers
 * toggle and pickup roll, and the silverfish lure toward dropped sugar, each test in its own level
 * from GameTest. Butter-fingers state and the sugar tracker are static, so restore puts them back
 * after every test.
 */
package com.example.shizoideas;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import com.example.shizoideas.goals.SilverfishSugarGoal;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BowBallButterTest extends GameTest {
    static final InteractionHand M = InteractionHand.MAIN_HAND;

    <T extends Entity> List<T> all(Class<T> c) { return level.entities().stream().filter(c::isInstance).map(c::cast).toList(); }

    /**
     * Draws the meme bow in hand h for 20 ticks and releases it; with keep false the hand is
     * emptied before release, so the shot happens without the bow held. Returns the newest arrow
     * in the level.
     */
    Arrow shoot(InteractionHand h, boolean keep) {
        player.m_21008_(h, new ItemStack(ShizoIdeas.MEME_BOW.get()));
        player.useItem(h);
        tick(20);
        if (!keep) player.m_21008_(h, ItemStack.f_41583_);
        player.m_21253_();
        player.m_21008_(h, ItemStack.f_41583_);
        List<Arrow> arrows = all(Arrow.class);
        return arrows.get(arrows.size() - 1);
    }

    @Test
    void memeBowArrowsFlyOffRandomlyAtTheirSpeed() {
        level.m_213780_().m_188584_(3);
        Arrow a = shoot(InteractionHand.OFF_HAND, true);
        Vec3 v = a.m_20184_();
        assertEquals(3, v.m_82553_(), 0.1);
        // Speed stays about 3, but z stays under 2.5, so the shot is bent at least acos(2.5/3),
        // about 34 degrees, off the straight +z line.
        assertTrue(v.f_82481_ < 2.5, v + "");
        // Yaw and pitch are derived from the new velocity as atan2(x, z) and atan2(y, horizontal
        // speed) in degrees, and f_19859_ and f_19860_ must already equal them.
        assertEquals(Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)), a.m_146908_(), 1e-3);
        assertEquals(Math.toDegrees(Math.atan2(v.f_82480_, Math.hypot(v.f_82479_, v.f_82481_))), a.m_146909_(), 1e-3);
        assertTrue(a.f_19859_ == a.m_146908_() && a.f_19860_ == a.m_146909_());
        // Released from an emptied hand, the arrow keeps its straight course.
        assertTrue(shoot(M, false).m_20184_().f_82481_ > 2.9);
        hold(new ItemStack(ShizoIdeas.MEME_BOW.get()));
        // On a client level, an arrow shot along +z at speed 3 keeps exactly that velocity while
        // the bow is held.
        ClientLevel client = new ClientLevel(Level.f_46428_);
        Arrow c = new Arrow(client, player);
        c.m_6686_(0, 0, 1, 3, 0);
        client.m_7967_(c);
        assertEquals(3, c.m_20184_().f_82481_, 1e-9);
    }

    @Test
    void memeBowPullReadsTheDrawOfTheStackInUse() {
        Item bowItem = ShizoIdeas.MEME_BOW.get();
        var pull = ItemProperties.getProperty(bowItem, new ResourceLocation("pull"));
        var pulling = ItemProperties.getProperty(bowItem, new ResourceLocation("pulling"));
        ItemStack bow = new ItemStack(bowItem), other = new ItemStack(bowItem);
        hold(bow);
        assertEquals(0, pull.m_142187_(bow, null, player, 0) + pulling.m_142187_(bow, null, player, 0));
        player.useItem(M);
        tick(30);
        // 30 ticks of use give 30 / 20 = 1.5, so the pull value is not capped at 1.
        assertEquals(1.5f, pull.m_142187_(bow, null, player, 0));
        assertEquals(1, pulling.m_142187_(bow, null, player, 0));
        // Both properties read 0 for another bow stack and for a null holder.
        assertEquals(0, pull.m_142187_(other, null, player, 0) + pulling.m_142187_(other, null, player, 0)
                + pull.m_142187_(bow, null, null, 0) + pulling.m_142187_(bow, null, null, 0));
    }

    /**
     * Throws a basketball at the given pitch and checks the blast four ticks later: radius 4, TNT
     * interaction, at the ball's last position, with the ball removed, no item left behind and the
     * keg landing sound played.
     */
    void throwBall(float pitch) {
        hold(new ItemStack(ShizoIdeas.BASKETBALL.get()));
        look(0, pitch);
        player.useItem(M);
        assertTrue(player.m_21205_().m_41619_());
        BasketballProjectile b = all(BasketballProjectile.class).get(0);
        tick(4);
        var e = level.explosions.get(level.explosions.size() - 1);
        assertTrue(e.radius() == 4 && e.interaction() == Level.ExplosionInteraction.TNT);
        assertArrayEquals(new double[] {b.m_20185_(), b.m_20186_(), b.m_20189_()}, new double[] {e.x(), e.y(), e.z()});
        assertTrue(b.m_213877_() && all(ItemEntity.class).isEmpty());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.KEG_LAND.get()));
    }

    @Test
    void basketballExplodesOnAnyHit() {
        set(new BlockPos(0, 61, 0), Blocks.f_50069_);
        // Pitch 90 aims straight down at the stone three blocks under the player's feet, and
        // exactly one explosion follows.
        throwBall(90);
        assertEquals(1, level.explosions.size());
    }

    static boolean on() { return ButterFingersState.isEnabled(); }

    /**
     * Read when each test instance is built, before the test runs, so restore can put the shared
     * state back.
     */
    final boolean before = on();

    @AfterEach
    void restore() {
        ButterFingersState.setEnabled(before);
        SugarLureTracker.SUGAR_ENTITIES.clear();
    }

    static void press(int times) {
        for (int i = 0; i < times; i++) KeyBindings.BUTTER_FINGERS_TOGGLE.click();
        HOST.minecraft.tick();
    }

    static String last(List<Component> shown) { return shown.get(shown.size() - 1).getString(); }

    @Test
    void gKeyTogglesButterFingersInTheClientConfig() throws Exception {
        LocalPlayer local = HOST.minecraft.f_91074_;
        try {
            ButterFingersState.setEnabled(false);
            assertTrue(HOST.minecraft.keyMappings.contains(KeyBindings.BUTTER_FINGERS_TOGGLE));
            press(1);
            assertTrue(on());
            assertEquals("Режим кривых рук: включён", last(local.actionBar));
            assertTrue(Files.readString(HOST.gameDir.resolve("config/shizoideas-client.toml")).contains("butterFingersEnabled = true"));
            // Two clicks before one tick must leave the mode where it was.
            press(2);
            assertTrue(on());
            press(1);
            assertEquals("Режим кривых рук: выключен", last(local.actionBar));
            int shown = local.actionBar.size();
            // With no local player, the click still flips the mode from off to on, but no
            // action-bar line is added.
            HOST.minecraft.f_91074_ = null;
            press(1);
            assertTrue(on());
            assertEquals(shown, local.actionBar.size());
        } finally {
            HOST.minecraft.f_91074_ = local;
        }
    }

    ItemEntity drop(Item item, double x, double z) {
        return spawn(new ItemEntity(level, 0, 0, 0, new ItemStack(item)), x, 64, z);
    }

    ItemEntity drop(Item item) { return drop(item, 0.5, 0.5); }

    @Test
    void butterFingersRollsEachPickup() {
        ButterFingersState.setEnabled(false);
        drop(Items.f_42398_);
        drop(ShizoIdeas.BASKETBALL.get());
        tick(1);
        // With the mode off, both items are picked up silently from the player's own spot.
        assertTrue(player.chat.isEmpty() && all(ItemEntity.class).isEmpty());
        ButterFingersState.setEnabled(true);
        hold(ItemStack.f_41583_);
        player.m_217043_().m_188584_(0);
        drop(Items.f_42398_);
        tick(1);
        // After m_188584_(0) on the player's random source, the roll keeps the item: the last chat
        // line reads "Да:60" and the main hand holds it.
        assertEquals("Да:60", last(player.chat));
        assertTrue(player.m_21205_().m_150930_(Items.f_42398_) && all(ItemEntity.class).isEmpty());
        hold(ItemStack.f_41583_);
        player.m_217043_().m_188584_(2);
        ItemEntity item = drop(Items.f_42398_);
        tick(1);
        // After m_188584_(2), the roll drops it: the line reads "Нет:8", the hand stays empty, the
        // picked-up entity is removed and a new entity of the same item lies on the ground.
        assertEquals("Нет:8", last(player.chat));
        assertTrue(player.m_21205_().m_41619_() && item.m_213877_());
        assertTrue(all(ItemEntity.class).get(0).m_32055_().m_150930_(Items.f_42398_));
    }

    @Test
    void basketballsAreAlwaysDroppedAndTossedWithAShortDelay() {
        ButterFingersState.setEnabled(true);
        ItemEntity ball = drop(ShizoIdeas.BASKETBALL.get());
        tick(1);
        // The single chat line for the ball is "Нет:0"; it ends up back on the ground with a
        // 10-tick pickup delay.
        assertEquals(List.of("Нет:0"), player.chat.stream().map(Component::getString).toList());
        assertTrue(ball.m_213877_() && player.m_21205_().m_41619_());
        assertEquals(10, all(ItemEntity.class).get(0).pickupDelay());
        ButterFingersState.setEnabled(false);
        // A toss from the player gives a basketball 10 ticks even with the mode off, against 40
        // for f_42398_.
        assertEquals(10, player.m_36176_(new ItemStack(ShizoIdeas.BASKETBALL.get()), false).pickupDelay());
        assertEquals(40, player.m_36176_(new ItemStack(Items.f_42398_), false).pickupDelay());
    }

    @Test
    void silverfishHeadsForTrackedSugarInRange() {
        SugarLureTracker.SUGAR_ENTITIES.clear();
        for (int z = 0; z <= 21; z++) set(new BlockPos(5, 63, z), Blocks.f_50069_);
        Silverfish s = spawn(new Silverfish(EntityType.f_20523_, level), 5.5, 64, 0.5);
        assertTrue(s.f_21345_.getAvailableGoals().stream().anyMatch(w -> w.getPriority() == 2 && w.getGoal() instanceof SilverfishSugarGoal));
        var nav = s.m_21573_();
        ItemEntity out = drop(Items.f_42501_, 5.5, 20.5);
        tick(1);
        // Sugar 20 blocks away is tracked but not chased.
        assertTrue(SugarLureTracker.SUGAR_ENTITIES.contains(out) && nav.destination() == null);
        ItemEntity sugar = drop(Items.f_42501_, 5.5, 10.5);
        tick(1);
        // Sugar 10 blocks away becomes the path target, at speed 1.2.
        assertTrue(nav.destination().f_82481_ == 10.5 && nav.speed() == 1.2);
        sugar.m_6034_(5.5, 64, 8.5);
        // After the sugar moves, the goal keeps its old target for 9 ticks and picks up z 8.5 on
        // the 10th, so it re-aims every 10 ticks.
        tick(9);
        assertEquals(10.5, nav.destination().f_82481_);
        tick(1);
        assertEquals(8.5, nav.destination().f_82481_);
        // The silverfish is put back at its start each tick, so it never reaches the sugar; the
        // chase lasts 200 ticks from when it began, then the goal gives up, and one tick later it
        // starts again.
        for (int i = 0; i < 190; i++) {
            assertNotNull(nav.destination());
            s.m_6034_(5.5, 64, 0.5);
            tick(1);
        }
        assertNull(nav.destination());
        tick(1);
        assertNotNull(nav.destination());
        s.m_6034_(5.5, 64, 0.5);
        sugar.m_146870_();
        tick(2);
        // Once the sugar entity is removed, within two ticks the goal drops its target and the
        // tracker forgets the entity.
        assertTrue(nav.destination() == null && !SugarLureTracker.SUGAR_ENTITIES.contains(sugar));
        // Sugar only 1.2 blocks away is not chased at all.
        drop(Items.f_42501_, 5.5, 1.7);
        tick(2);
        assertNull(nav.destination());
    }
}
