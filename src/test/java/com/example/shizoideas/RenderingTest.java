/*
 * Checks the entity renderers by reading back what they draw: ITEMS and BLOCKS keep a list of each
 * draw with its stack or state, display context and pose. render() clears both lists, renders one
 * entity with a new pose stack, requires the stack to end balanced at the identity, and returns a
 * copy of the item draws. item() and block() then compare a single draw with an expected JOML
 * matrix. The tests cover the renderer map, the tip spin, the blocks and items of the mob
 * renderers, the sword trap and the client setup registrations.
 */
package com.example.shizoideas;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class RenderingTest extends GameTest {
    static final ItemRenderer ITEMS = HOST.minecraft.m_91291_();
    static final BlockRenderDispatcher BLOCKS = HOST.minecraft.m_91289_();
    /**
     * A new JOML Matrix4f is the identity, and render() requires the pose stack to end back on it.
     */
    static final Matrix4f I = new Matrix4f();

    /** Renders the entity with a fresh pose stack; checks it is left as found and the atlas texture. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<ItemRenderer.Draw> render(Entity e, float partial) {
        // Both lists are static and shared by every render, so they are cleared first; block()
        // reads BLOCKS.draws after render returns.
        ITEMS.draws.clear();
        BLOCKS.draws.clear();
        // Raw types let one renderer taken from the map accept any entity.
        EntityRenderer r = HOST.renderers.get(e.getType());
        PoseStack ps = new PoseStack();
        r.m_7392_(e, 0, partial, ps, MultiBufferSource.NONE, 15);
        // clear() returning true means every pose that was pushed has been popped again.
        assertTrue(ps.clear());
        assertEquals(I, ps.last().pose());
        // The creeper renderer is left out of the texture check; every other renderer must name
        // TextureAtlas.f_118259_.
        if (!(e instanceof Creeper)) assertEquals(TextureAtlas.f_118259_, r.m_5478_(e));
        // Returns a copy, so the next render's clear does not empty a list a test still holds.
        return List.copyOf(ITEMS.draws);
    }

    static void item(ItemRenderer.Draw d, Item item, ItemDisplayContext ctx, Matrix4f pose) {
        assertSame(item, d.stack().m_41720_());
        assertSame(ctx, d.context());
        // Poses come from float rotations, so they are compared within 1e-4 rather than exactly;
        // the message is built only when the check fails.
        assertTrue(pose.equals(d.pose(), 1e-4f), () -> d.pose() + " != " + pose);
    }

    static void block(Block b, Matrix4f pose) {
        // Only a single block draw is allowed, and that draw is the one compared.
        assertEquals(1, BLOCKS.draws.size());
        assertSame(b, BLOCKS.draws.get(0).state().m_60734_());
        assertTrue(pose.equals(BLOCKS.draws.get(0).pose(), 1e-4f));
    }

    static float rad(double deg) { return (float) Math.toRadians(deg); }

    @Test
    void aRendererIsRegisteredForEachEntityTypeAndBuiltFromAContext() {
        Map<EntityType<?>, Class<?>> expected = Map.ofEntries(
                Map.entry(ShizoIdeas.PICKAXE_TIP_ENTITY.get(), PickaxeTipRenderer.class),
                Map.entry(ShizoIdeas.AXE_TIP_ENTITY.get(), AxeTipRenderer.class),
                Map.entry(ShizoIdeas.SHOVEL_TIP_ENTITY.get(), ShovelTipRenderer.class),
                Map.entry(ShizoIdeas.HOE_TIP_ENTITY.get(), HoeTipRenderer.class),
                Map.entry(ShizoIdeas.NETHERITE_HOE_TIP_ENTITY.get(), NetheriteHoeTipRenderer.class),
                Map.entry(ShizoIdeas.LIVING_FARMLAND.get(), LivingFarmlandRenderer.class),
                Map.entry(ShizoIdeas.NETHERITE_LIVING_FARMLAND.get(), NetheriteLivingFarmlandRenderer.class),
                Map.entry(ShizoIdeas.SWORD_TIP_TRAP.get(), SwordTipTrapRenderer.class),
                Map.entry(ShizoIdeas.STICK_MAN.get(), StickManRenderer.class),
                Map.entry(ShizoIdeas.LIVING_TNT.get(), LivingTntRenderer.class),
                Map.entry(ShizoIdeas.INSTANT_BABY_CREEPER.get(), CreeperRenderer.class),
                Map.entry(ShizoIdeas.BASKETBALL_PROJECTILE.get(), ThrownItemRenderer.class));
        // The built map must have exactly the expected keys, and each renderer must be that exact
        // class, not a subclass.
        var built = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(ITEMS, BLOCKS));
        assertEquals(expected.keySet(), built.keySet());
        built.forEach((type, r) -> assertSame(expected.get(type), r.getClass()));
        // Every renderer leaves the pose stack as found (checked in render).
        for (EntityType<?> type : expected.keySet()) render(type.m_20615_(level), 0.5f);
        // At partial 0 the basketball projectile draws its item in the ground context with no
        // transform at all.
        item(render(ShizoIdeas.BASKETBALL_PROJECTILE.get().m_20615_(level), 0).get(0),
                ShizoIdeas.BASKETBALL.get(), ItemDisplayContext.GROUND, I);
    }

    @Test
    void tipRenderersSpinTheTipsOwnStack() {
        Item tip = ToolTips.TIP_BY_TOOL.get(Items.f_42420_).get();
        for (var type : List.of(ShizoIdeas.PICKAXE_TIP_ENTITY, ShizoIdeas.AXE_TIP_ENTITY, ShizoIdeas.SHOVEL_TIP_ENTITY,
                ShizoIdeas.HOE_TIP_ENTITY, ShizoIdeas.NETHERITE_HOE_TIP_ENTITY)) {
            ThrowableItemProjectile e = (ThrowableItemProjectile) type.get().m_20615_(level);
            e.m_37446_(new ItemStack(tip));
            // The field set to 3 plus the partial 0.25 used below gives 3.25; at 40 degrees per
            // unit that is 130 degrees, the angle in the expected pose.
            e.f_19797_ = 3;
            float a = rad(3.25 * 40);
            // Only the pickaxe tip turns on two axes, X by the angle and Y by 0.6 of it; every
            // other tip turns about Y only.
            Matrix4f pose = type == ShizoIdeas.PICKAXE_TIP_ENTITY ? new Matrix4f().rotateX(a).rotateY(a * 0.6f) : new Matrix4f().rotateY(a);
            List<ItemRenderer.Draw> draws = render(e, 0.25f);
            assertEquals(1, draws.size());
            item(draws.get(0), tip, ItemDisplayContext.GROUND, pose);
            // Every tip renderer has the same 0.15 shadow radius.
            assertEquals(0.15f, HOST.renderers.get(type.get()).shadowRadius());
        }
    }

    @Test
    void mobRenderersPlaceTheirBlocksAndItems() {
        // The plain farmland draws no items, only one block shifted by -0.5 in x and z so the unit
        // block is centred on the entity.
        assertTrue(render(ShizoIdeas.LIVING_FARMLAND.get().m_20615_(level), 0).isEmpty());
        block(Blocks.f_50093_, new Matrix4f().translation(-0.5f, 0, -0.5f));

        var netherite = ShizoIdeas.NETHERITE_LIVING_FARMLAND.get().m_20615_(level);
        netherite.f_19797_ = 2;
        item(render(netherite, 0.5f).get(0), Items.f_42397_, ItemDisplayContext.GROUND,
                new Matrix4f().translation(5.775f, 3.18f, 0).scale(4).rotateY(rad(50)));
        // The netherite block is 10.5 wide and 5.3 tall and is shifted by half its width, 5.25, to
        // centre it; its item is scaled by 4 and turned 50 degrees about Y.
        block(Blocks.f_50093_, new Matrix4f().translation(-5.25f, 0, -5.25f).scale(10.5f, 5.3f, 10.5f));

        // The stick man draws its item in the FIXED context, raised by 1 and scaled by 2.5.
        item(render(ShizoIdeas.STICK_MAN.get().m_20615_(level), 0).get(0), Items.f_42398_, ItemDisplayContext.FIXED,
                new Matrix4f().translation(0, 1, 0).scale(2.5f));

        LivingTntEntity tnt = spawn(ShizoIdeas.LIVING_TNT.get().m_20615_(level), 2, 64, 2);
        // Before the player interacts with it, the living TNT draws no item.
        assertTrue(render(tnt, 0).isEmpty());
        hold(new ItemStack(Items.f_42450_));
        player.interactOn(tnt, InteractionHand.MAIN_HAND);
        List<ItemRenderer.Draw> draws = render(tnt, 0);
        assertEquals(1, draws.size());
        // After the interaction, the held item is drawn at a height of 1.02, turned 90 degrees
        // about X and scaled to 0.9.
        item(draws.get(0), Items.f_42450_, ItemDisplayContext.FIXED,
                new Matrix4f().translation(0, 1.02f, 0).rotateX(rad(90)).scale(0.9f));
        // The block under the item is centred in the same way as the farmland's block.
        block(Blocks.f_50077_, new Matrix4f().translation(-0.5f, 0, -0.5f));
    }

    @Test
    void swordTrapDrawsItsTipTiltedAndNothingWhileEmpty() {
        SwordTipTrapEntity trap = ShizoIdeas.SWORD_TIP_TRAP.get().m_20615_(level);
        // An empty trap draws nothing at all.
        assertTrue(render(trap, 0).isEmpty());
        Item tip = ToolTips.TIP_BY_TOOL.get(Items.f_42420_).get();
        trap.setup(new ItemStack(tip), 1f);
        // After setup, the tip is drawn raised by 0.1 and tilted 42 degrees about Z.
        item(render(trap, 0).get(0), tip, ItemDisplayContext.GROUND, new Matrix4f().translation(0, 0.1f, 0).rotateZ(rad(42)));
    }

    @Test
    void clientSetupRegistersTheStickManLayerAndTheTranslucentPortal() {
        // The stick man layer must have a registered definition, and the portal block's render
        // layer must be the same instance that RenderType.m_110466_ returns.
        assertNotNull(EntityRenderersEvent.layerDefinitions().get(StickManModel.LAYER).get());
        assertSame(RenderType.m_110466_(), ItemBlockRenderTypes.getRenderLayer(ShizoIdeas.STICK_PORTAL.get()));
    }
}
