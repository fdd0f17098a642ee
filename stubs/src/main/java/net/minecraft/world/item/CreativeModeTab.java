// Stand-in for Minecraft's CreativeModeTab (the game can't be had here): a titled tab whose entries are built on demand.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder b) {
        this.title = b.title;
        this.icon = b.icon;
        this.generator = b.generator;
    }

    public static Builder builder() { return new Builder(); }

    public ItemStack getIconItem() { return icon.get(); }

    /** The tab's entries: its own generator's, then whatever `more` adds (Forge's contents event); a repeat fails. */
    public List<ItemStack> buildContents(Consumer<Output> more) {
        List<ItemStack> entries = new ArrayList<>();
        // Visibility is ignored: every entry goes into one list, unlike Minecraft, which keeps the
        // tab's list and the search tab's list apart.
        Output output = (stack, visibility) -> {
            for (ItemStack e : entries) {
                if (ItemStack.isSameItemSameTags(e, stack))
                    throw new IllegalStateException("Tab " + title.getString() + " lists " + stack.m_41786_().getString() + " twice");
            }
            entries.add(stack);
        };
        generator.m_257865_(new ItemDisplayParameters(), output);
        more.accept(output);
        return entries;
    }

    public interface Output {
        void m_246267_(ItemStack stack, TabVisibility visibility);

        default void m_246326_(ItemLike item) { m_246267_(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters() {}

    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    public static class Builder {
        private Component title = Component.m_237113_("");
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        public Builder m_257941_(Component title) { this.title = title; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }

        /**
         * The tabs given are ignored, so no order among tabs is kept, unlike Forge, which sorts
         * tabs by them.
         */
        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
