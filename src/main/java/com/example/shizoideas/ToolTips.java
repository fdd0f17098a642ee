/*
 * Registers one "tip" item for each of the 30 vanilla tools in SOURCE and keeps a lookup from each
 * tool to its tip. register walks SOURCE in order and picks the item class from name patterns.
 * Each item is registered as a lazy supplier in the given DeferredRegister, and the resulting
 * RegistryObject is stored in TIP_BY_TOOL. Sword tips are built through createSwordTip, which sets
 * tier and wielder recoil per material.
 */
package com.example.shizoideas;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ToolTips {

    /**
     * Each row is {vanilla Item, registry name}; register casts both columns, so a row with the
     * wrong types fails with a ClassCastException.
     */
    private static final Object[][] SOURCE = {
        {Items.f_42420_, "wooden_sword_tip"},
        {Items.f_42422_, "wooden_pickaxe_tip"},
        {Items.f_42423_, "wooden_axe_tip"},
        {Items.f_42421_, "wooden_shovel_tip"},
        {Items.f_42424_, "wooden_hoe_tip"},
        {Items.f_42425_, "stone_sword_tip"},
        {Items.f_42427_, "stone_pickaxe_tip"},
        {Items.f_42428_, "stone_axe_tip"},
        {Items.f_42426_, "stone_shovel_tip"},
        {Items.f_42429_, "stone_hoe_tip"},
        {Items.f_42383_, "iron_sword_tip"},
        {Items.f_42385_, "iron_pickaxe_tip"},
        {Items.f_42386_, "iron_axe_tip"},
        {Items.f_42384_, "iron_shovel_tip"},
        {Items.f_42387_, "iron_hoe_tip"},
        {Items.f_42430_, "golden_sword_tip"},
        {Items.f_42432_, "golden_pickaxe_tip"},
        {Items.f_42433_, "golden_axe_tip"},
        {Items.f_42431_, "golden_shovel_tip"},
        {Items.f_42434_, "golden_hoe_tip"},
        {Items.f_42388_, "diamond_sword_tip"},
        {Items.f_42390_, "diamond_pickaxe_tip"},
        {Items.f_42391_, "diamond_axe_tip"},
        {Items.f_42389_, "diamond_shovel_tip"},
        {Items.f_42392_, "diamond_hoe_tip"},
        {Items.f_42393_, "netherite_sword_tip"},
        {Items.f_42395_, "netherite_pickaxe_tip"},
        {Items.f_42396_, "netherite_axe_tip"},
        {Items.f_42394_, "netherite_shovel_tip"},
        {Items.f_42397_, "netherite_hoe_tip"},
    };

    /**
     * LinkedHashMap keeps SOURCE order for iteration. It is empty until register has run, and a
     * repeated tool row would overwrite the earlier entry.
     */
    public static final Map<Item, RegistryObject<Item>> TIP_BY_TOOL = new LinkedHashMap<>();

    public static void register(DeferredRegister<Item> registry) {
        for (Object[] row : SOURCE) {
            Item tool = (Item) row[0];
            String name = (String) row[1];
            RegistryObject<Item> tip;

            // "contains" catches every pickaxe name. The axe test below uses "_axe_tip", which
            // "wooden_pickaxe_tip" doesn't end with, so pickaxes never reach it.
            if (name.contains("pickaxe")) {
                tip = registry.register(name, () -> new PickaxeTipItem(new Item.Properties().m_41487_(1)));
            } else if (name.endsWith("_axe_tip")) {
                tip = registry.register(name, () -> new AxeTipItem(new Item.Properties().m_41487_(1)));
            } else if (name.endsWith("_shovel_tip")) {
                tip = registry.register(name, () -> new ShovelTipItem(new Item.Properties().m_41487_(1)));
            } else if (name.equals("netherite_hoe_tip")) {
                tip = registry.register(name, () -> new NetheriteHoeTipItem(new Item.Properties().m_41487_(1)));
            } else if (name.endsWith("_hoe_tip")) {
                tip = registry.register(name, () -> new HoeTipItem(new Item.Properties().m_41487_(1)));
            } else if (name.endsWith("_sword_tip")) {
                // Capture material prefix before registration; pass to factory explicitly.
                String mat = name.substring(0, name.length() - "_sword_tip".length());
                // Example: "diamond_sword_tip" is 17 characters and the suffix is 10, so mat is
                // "diamond". The switch only runs when the supplier is invoked at registration.
                tip = registry.register(name, () -> createSwordTip(mat));
            } else {
                // Every current SOURCE row matches one of the branches above, so this plain-Item
                // fallback applies only to rows with other name endings.
                tip = registry.register(name, () -> new Item(new Item.Properties()));
            }
            TIP_BY_TOOL.put(tool, tip);
        }
    }

    /**
     * All six materials share damage offset 3 and speed offset -2.4 and differ in tier and recoil.
     * For example, "iron" gives Tiers.IRON with 6.0 recoil per hit.
     */
    private static SwordTipItem createSwordTip(String mat) {
        Item.Properties props = new Item.Properties().m_41487_(1);
        return switch (mat) {
            case "wooden" -> new SwordTipItem(Tiers.WOOD, 3, -2.4f, 4.0f, props);
            case "stone" -> new SwordTipItem(Tiers.STONE, 3, -2.4f, 5.0f, props);
            case "iron" -> new SwordTipItem(Tiers.IRON, 3, -2.4f, 6.0f, props);
            case "golden" -> new SwordTipItem(Tiers.GOLD, 3, -2.4f, 4.0f, props);
            case "diamond" -> new SwordTipItem(Tiers.DIAMOND, 3, -2.4f, 7.0f, props);
            case "netherite" -> new SwordTipItem(Tiers.NETHERITE, 3, -2.4f, 8.0f, props);
            // Each sword prefix in SOURCE has a case. A new sword row with another prefix throws
            // here when its supplier runs, not when register loops.
            default -> throw new IllegalArgumentException("Unknown sword tip material: " + mat);
        };
    }
}
