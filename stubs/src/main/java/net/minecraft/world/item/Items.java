// Stand-in for Minecraft's Items (the game can't be had here): the vanilla items the mod and its runs use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * The game's air item is an AirItem tied to the air block; here it is a plain Item.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
    public static final Item f_42501_ = register("sugar", new Item(new Item.Properties()));
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
    public static final Item f_42420_ = register("wooden_sword", new SwordItem(Tiers.WOOD, 3, -2.4f, new Item.Properties()));
    /**
     * The game's shovels, pickaxes, axes and hoes are tool classes with attack modifiers, mining
     * speed and use actions; here each is a plain Item that carries only its tier's durability.
     */
    public static final Item f_42421_ = register("wooden_shovel", new Item(new Item.Properties().m_41503_(Tiers.WOOD.m_6609_())));
    public static final Item f_42422_ = register("wooden_pickaxe", new Item(new Item.Properties().m_41503_(Tiers.WOOD.m_6609_())));
    public static final Item f_42423_ = register("wooden_axe", new Item(new Item.Properties().m_41503_(Tiers.WOOD.m_6609_())));
    public static final Item f_42424_ = register("wooden_hoe", new Item(new Item.Properties().m_41503_(Tiers.WOOD.m_6609_())));
    public static final Item f_42425_ = register("stone_sword", new SwordItem(Tiers.STONE, 3, -2.4f, new Item.Properties()));
    public static final Item f_42426_ = register("stone_shovel", new Item(new Item.Properties().m_41503_(Tiers.STONE.m_6609_())));
    public static final Item f_42427_ = register("stone_pickaxe", new Item(new Item.Properties().m_41503_(Tiers.STONE.m_6609_())));
    public static final Item f_42428_ = register("stone_axe", new Item(new Item.Properties().m_41503_(Tiers.STONE.m_6609_())));
    public static final Item f_42429_ = register("stone_hoe", new Item(new Item.Properties().m_41503_(Tiers.STONE.m_6609_())));
    public static final Item f_42383_ = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4f, new Item.Properties()));
    public static final Item f_42384_ = register("iron_shovel", new Item(new Item.Properties().m_41503_(Tiers.IRON.m_6609_())));
    public static final Item f_42385_ = register("iron_pickaxe", new Item(new Item.Properties().m_41503_(Tiers.IRON.m_6609_())));
    public static final Item f_42386_ = register("iron_axe", new Item(new Item.Properties().m_41503_(Tiers.IRON.m_6609_())));
    public static final Item f_42387_ = register("iron_hoe", new Item(new Item.Properties().m_41503_(Tiers.IRON.m_6609_())));
    public static final Item f_42430_ = register("golden_sword", new SwordItem(Tiers.GOLD, 3, -2.4f, new Item.Properties()));
    public static final Item f_42431_ = register("golden_shovel", new Item(new Item.Properties().m_41503_(Tiers.GOLD.m_6609_())));
    public static final Item f_42432_ = register("golden_pickaxe", new Item(new Item.Properties().m_41503_(Tiers.GOLD.m_6609_())));
    public static final Item f_42433_ = register("golden_axe", new Item(new Item.Properties().m_41503_(Tiers.GOLD.m_6609_())));
    public static final Item f_42434_ = register("golden_hoe", new Item(new Item.Properties().m_41503_(Tiers.GOLD.m_6609_())));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(Tiers.DIAMOND, 3, -2.4f, new Item.Properties()));
    public static final Item f_42389_ = register("diamond_shovel", new Item(new Item.Properties().m_41503_(Tiers.DIAMOND.m_6609_())));
    public static final Item f_42390_ = register("diamond_pickaxe", new Item(new Item.Properties().m_41503_(Tiers.DIAMOND.m_6609_())));
    public static final Item f_42391_ = register("diamond_axe", new Item(new Item.Properties().m_41503_(Tiers.DIAMOND.m_6609_())));
    public static final Item f_42392_ = register("diamond_hoe", new Item(new Item.Properties().m_41503_(Tiers.DIAMOND.m_6609_())));
    /**
     * The game makes the netherite tools fire resistant; these five are not.
     */
    public static final Item f_42393_ = register("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4f, new Item.Properties()));
    public static final Item f_42394_ = register("netherite_shovel", new Item(new Item.Properties().m_41503_(Tiers.NETHERITE.m_6609_())));
    public static final Item f_42395_ = register("netherite_pickaxe", new Item(new Item.Properties().m_41503_(Tiers.NETHERITE.m_6609_())));
    public static final Item f_42396_ = register("netherite_axe", new Item(new Item.Properties().m_41503_(Tiers.NETHERITE.m_6609_())));
    public static final Item f_42397_ = register("netherite_hoe", new Item(new Item.Properties().m_41503_(Tiers.NETHERITE.m_6609_())));

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(new ResourceLocation(name), item);
    }
}
