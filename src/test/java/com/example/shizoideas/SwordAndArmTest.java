/*
 * Drives the mod's sword tips, tip traps, piston arm and sticky piston arm through the shared
 * GameTest level and player, then checks the readings, damage-source ids, entities and block
 * states each action leaves. Each test sets up with set, creeper and hold, then calls player
 * actions directly. Several tests depend on step order: the trap test ticks before taking the trap
 * back, and the beam test counts ticks up to the moment the pair is removed.
 */
package com.example.shizoideas;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class SwordAndArmTest extends GameTest {
    /**
     * A tip used on the top face of this block puts its trap one block up and centred, at 4.5, 64,
     * 0.5.
     */
    static final BlockPos S = new BlockPos(4, 63, 0);

    /**
     * Looks the tip up by registry id, so "stone" asks for shizoideas:stone_sword_tip.
     */
    static Item tip(String mat) {
        return BuiltInRegistries.ITEM.get(new ResourceLocation(ShizoIdeas.MODID, mat + "_sword_tip"));
    }

    /**
     * Spawns a creeper at height 64 and z 0.5, one block above the row that S sits in.
     */
    Creeper creeper(double x) {
        return spawn(new Creeper(EntityType.f_20558_, level), x, 64, 0.5);
    }

    <T extends Entity> T only(Class<T> type) {
        // Scans every entity in the level and fails unless exactly one matches, so a leftover
        // entity from an earlier step in the same test breaks it.
        var found = level.entities().stream().filter(type::isInstance).map(type::cast).toList();
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    void swordTipHitRunsTheSwordHitThenRecoilsOnTheWielder() {
        // Paired by index with self: a wooden tip costs the wielder 4 and a netherite tip costs 8.
        String[] mats = {"wooden", "netherite"};
        float[] self = {4, 8};
        for (int i = 0; i < 2; i++) {
            // Resets the wielder to 20 each round so the 20 - self[i] check does not carry over
            // the previous round's recoil.
            player.m_21153_(20);
            Creeper c = creeper(2.5);
            ItemStack s = new ItemStack(tip(mats[i]));
            hold(s);
            player.m_5706_(c);
            assertTrue(c.m_21223_() < 20);
            // One hit takes exactly one point off the tip's m_41773_ reading.
            assertEquals(1, s.m_41773_());
            assertEquals(20 - self[i], player.m_21223_(), mats[i]);
            assertEquals("shizoideas:blade_recoil", lastDamage(player));
            // The recoil names the wielder as both the causing entity and the direct entity of its
            // damage source.
            assertSame(player, player.m_21225_().getEntity());
            assertSame(player, player.m_21225_().getDirectEntity());
        }
    }

    @Test
    void airSwingWithASwordTipHurtsTheServerPlayerOnly() {
        // Uses the host's client and server players: the attack starts on the client, and only the
        // server copy is expected to take the recoil.
        var local = HOST.minecraft.f_91074_;
        var server = HOST.serverPlayer;
        // Saves both held stacks and the server reading so the finally block can restore the
        // shared host players for later tests.
        ItemStack localHeld = local.m_21205_(), serverHeld = server.m_21205_();
        float hp = server.m_21223_();
        try {
            server.m_21153_(20);
            // One swing with a plain item and one with a stone tip; 20 falling to 15 means only
            // the tip swing recoils, by 5.
            for (Item item : new Item[] {Items.f_42383_, tip("stone")}) {
                local.m_21008_(MAIN_HAND, new ItemStack(item));
                server.m_21008_(MAIN_HAND, new ItemStack(item));
                HOST.minecraft.startAttack();
            }
            assertEquals(15, server.m_21223_());
            assertEquals("shizoideas:blade_recoil", lastDamage(server));
        } finally {
            local.m_21008_(MAIN_HAND, localHeld);
            server.m_21008_(MAIN_HAND, serverHeld);
            server.m_21153_(hp);
        }
    }

    @Test
    void tipUsedOnABlockBecomesATrapThatHurtsEachTickAndIsTakenBack() {
        set(S, Blocks.f_50069_);
        Item diamond = tip("diamond");
        ItemStack held = new ItemStack(diamond, 2);
        // The held stack is given 9 through m_41721_, yet the trap's copy reads 0 further down, so
        // the trap's tip does not keep that value.
        held.m_41721_(9);
        hold(held);
        player.useItemOn(MAIN_HAND, hit(S, Direction.UP));
        SwordTipTrapEntity trap = only(SwordTipTrapEntity.class);
        assertEquals(new Vec3(4.5, 64, 0.5), trap.m_20182_());
        // Placing the trap uses one tip of the two.
        assertEquals(1, held.m_41613_());
        ItemStack inTrap = trap.getTipItem();
        assertSame(diamond, inTrap.m_41720_());
        assertEquals(1, inTrap.m_41613_());
        assertEquals(0, inTrap.m_41773_());
        Creeper c = creeper(4.5);
        tick(1);
        // The reading goes from 13 after one tick to 6 after the next, so the trap hits for 7 on
        // each tick.
        assertEquals(13, c.m_21223_());
        assertEquals("shizoideas:sword_trap", lastDamage(c));
        tick(1);
        assertEquals(6, c.m_21223_());
        player.interactOn(trap, MAIN_HAND);
        assertTrue(trap.m_213877_());
        assertSame(diamond, player.m_150109_().m_8020_(1).m_41720_());
    }

    @Test
    void trapKeepsACreativeStackDropsTheTipFromAFullInventoryAndNeedsAPlayer() {
        set(S, Blocks.f_50069_);
        Item iron = tip("iron");
        // This call has no player in its context and must leave no trap behind.
        iron.m_6225_(new UseOnContext(level, null, MAIN_HAND, new ItemStack(iron), hit(S, Direction.UP)));
        assertTrue(level.entities().stream().noneMatch(e -> e instanceof SwordTipTrapEntity));
        // With f_35937_ set, placing the trap leaves the held count at 1.
        player.m_150110_().f_35937_ = true;
        ItemStack held = new ItemStack(iron);
        hold(held);
        player.useItemOn(MAIN_HAND, hit(S, Direction.UP));
        assertEquals(1, held.m_41613_());
        // Fills all 36 slots, so the returned tip has nowhere to go and must drop as the single
        // ItemEntity.
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, new ItemStack(Items.f_42383_));
        player.interactOn(only(SwordTipTrapEntity.class), MAIN_HAND);
        assertSame(iron, only(ItemEntity.class).m_32055_().m_41720_());
    }

    @Test
    void pistonArmHitsHarderInTheMainHandAndKnocksTheTargetAway() {
        Creeper c = creeper(3.5);
        ItemStack arm = new ItemStack(ShizoIdeas.PISTON_ARM.get());
        hold(arm);
        player.m_5706_(c);
        // A new creeper left at 17.5 means a 2.5 hit. The velocity's x becomes 20 and its z 0,
        // while y is compared with itself, so vertical motion is not checked.
        assertEquals(17.5f, c.m_21223_());
        assertEquals(new Vec3(20, c.m_20184_().f_82480_, 0), c.m_20184_());
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12312_));
        // With no modifiers in the off hand, the stronger hit applies only from the main hand.
        assertTrue(arm.m_41720_().getAttributeModifiers(EquipmentSlot.OFFHAND, arm).isEmpty());
    }

    @Test
    void stickyArmGripsAMobThatFollowsThePlayerUntilItDies() {
        Creeper c = creeper(2.5);
        // Gives the creeper motion first, so the zero velocity after the grip shows that the hit
        // cleared it.
        c.m_20256_(new Vec3(1, 1, 1));
        hold(new ItemStack(ShizoIdeas.STICKY_PISTON_ARM.get()));
        player.m_5706_(c);
        assertTrue(c.m_21525_());
        assertEquals(Vec3.f_82478_, c.m_20184_());
        assertTrue(ModCriteriaTriggers.STICK_MOB.fired.contains(player));
        // After the player turns to yaw 90, pitch 10 and ticks, the gripped creeper sits 1.3 along
        // the look from m_146892_ and 0.4 lower. It copies the rotation and has its motion and
        // f_19789_ reset.
        look(90, 10);
        c.m_20256_(new Vec3(1, 1, 1));
        c.f_19789_ = 3;
        player.m_8119_();
        assertEquals(player.m_146892_().m_82549_(player.m_20154_().m_82490_(1.3)).m_82492_(0, 0.4, 0), c.m_20182_());
        assertEquals(90, c.m_146908_());
        assertEquals(10, c.m_146909_());
        assertEquals(Vec3.f_82478_, c.m_20184_());
        assertEquals(0, c.f_19789_);
        // Once the creeper's reading is set to 0, the next player tick drops it from
        // StickyArmTracker.
        c.m_21153_(0);
        player.m_8119_();
        assertNull(StickyArmTracker.getStuckMobId(player));
        // a non-mob target, a non-player attacker
        player.m_5706_(addPlayer(2.5, 64, 0.5));
        Creeper other = creeper(2.5);
        player.m_21205_().m_41720_().m_7579_(player.m_21205_(), other, creeper(3.5));
        assertFalse(other.m_21525_());
        assertNull(StickyArmTracker.getStuckMobId(player));
    }

    @Test
    void usingTheStickyArmReleasesTheGrip() {
        Creeper c = creeper(2.5);
        ItemStack arm = new ItemStack(ShizoIdeas.STICKY_PISTON_ARM.get());
        hold(arm);
        player.m_5706_(c);
        // Using the arm while it grips releases the mob and clears the tracker.
        player.useItem(MAIN_HAND);
        assertFalse(c.m_21525_());
        assertNull(StickyArmTracker.getStuckMobId(player));
        // With nothing gripped, using the arm leaves a creeper's own m_21525_ flag alone and keeps
        // the same held stack.
        c.m_21557_(true);
        player.useItem(MAIN_HAND);
        assertTrue(c.m_21525_());
        assertSame(arm, player.m_21205_());
        // Gripping a second mob releases the first.
        player.m_5706_(c);
        player.m_5706_(creeper(3.5));
        assertFalse(c.m_21525_());
    }

    @Test
    void beamPlacesAPairThatGoesTogetherAfter400TicksOrWhenOneIsRemoved() {
        // s is the clicked block at x 3; a and b are the next two cells east, at x 4 and 5, where
        // the beam is placed.
        BlockPos s = new BlockPos(3, 64, 0), a = s.m_121945_(Direction.EAST), b = s.m_5484_(Direction.EAST, 2);
        set(s, Blocks.f_50069_);
        ItemStack arm = new ItemStack(ShizoIdeas.STICKY_PISTON_ARM.get());
        hold(arm);
        player.useItemOn(MAIN_HAND, hit(s, Direction.EAST));
        BlockState near = level.m_8055_(a), far = level.m_8055_(b);
        // Both halves face west, back toward s. Only the primary near half renders a model; the
        // far half is invisible.
        assertTrue(near.m_61143_(StickyArmBeamBlock.PRIMARY));
        assertFalse(far.m_61143_(StickyArmBeamBlock.PRIMARY));
        assertEquals(Direction.WEST, near.m_61143_(StickyArmBeamBlock.f_52588_));
        assertEquals(Direction.WEST, far.m_61143_(StickyArmBeamBlock.f_52588_));
        assertEquals(RenderShape.MODEL, near.m_60734_().m_7514_(near));
        assertEquals(RenderShape.INVISIBLE, far.m_60734_().m_7514_(far));
        assertEquals(1, arm.m_41773_());
        // The pair lasts 400 ticks: it is still there after 399 and both cells are air after the
        // 400th.
        tick(399);
        assertSame(ShizoIdeas.STICKY_ARM_BEAM.get(), level.m_8055_(b).m_60734_());
        tick(1);
        assertTrue(level.m_8055_(a).m_60795_() && level.m_8055_(b).m_60795_());
        player.useItemOn(MAIN_HAND, hit(s, Direction.EAST));
        // Removing the far half also clears the near half.
        level.m_7471_(b, false);
        assertTrue(level.m_8055_(a).m_60795_());
        set(b, Blocks.f_50069_);
        // When b is occupied, the use passes and nothing is placed at a.
        assertEquals(InteractionResult.PASS, player.useItemOn(MAIN_HAND, hit(s, Direction.EAST)));
        assertTrue(level.m_8055_(a).m_60795_());
    }
}
