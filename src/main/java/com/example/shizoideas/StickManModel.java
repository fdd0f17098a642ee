/*
 * Defines the stick man's body layer, five thin boxes hung directly on the root part, which a
 * renderer looks up under LAYER.
 */
package com.example.shizoideas;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Body layer of the stick man: a stick figure of thin boxes.
 */
public class StickManModel {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation(ShizoIdeas.MODID, "stick_man"), "main");

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Model y grows downward: the head box spans -4..0 around a pivot at 4, so it covers 0..4;
        // the body covers 4..16, the arm bar sits at 7 and the legs run 16..24.
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2, -4, -2, 4, 4, 4), PartPose.m_171419_(0, 4, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 0).m_171481_(-0.5f, 0, -0.5f, 1, 12, 1), PartPose.m_171419_(0, 4, 0));
        root.m_171599_("arms", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171481_(-5, 0, -0.5f, 10, 1, 1), PartPose.m_171419_(0, 7, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171481_(-0.5f, 0, -0.5f, 1, 8, 1), PartPose.m_171419_(-1.5f, 16, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(-0.5f, 0, -0.5f, 1, 8, 1), PartPose.m_171419_(1.5f, 16, 0));
        // The 32x16 sheet holds every box's unwrap: a w×h×d box at (u,v) takes 2(w+d) by d+h, so
        // the head at (0,0) fills 16x8, the arms at (0,8) fill 22x2, and the body and legs are
        // 4x13 and 4x9 strips at u 16, 20 and 24.
        return LayerDefinition.m_171565_(mesh, 32, 16);
    }
}
