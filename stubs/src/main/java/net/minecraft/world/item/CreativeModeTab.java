// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.CreativeModeTab (SRG names), with Forge's tab ordering.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ResourceLocation> tabsBefore;
    private final List<ResourceLocation> tabsAfter;
    private List<ItemStack> displayItems = List.of();

    private CreativeModeTab(Builder b) {
        this.displayName = b.displayName;
        this.iconGenerator = b.iconGenerator;
        this.displayItemsGenerator = b.displayItemsGenerator;
        this.tabsBefore = List.copyOf(b.tabsBefore);
        this.tabsAfter = List.copyOf(b.tabsAfter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public ItemStack m_40787_() {
        return iconGenerator.get();
    }

    public List<ResourceLocation> getTabsBefore() {
        return tabsBefore;
    }

    public List<ResourceLocation> getTabsAfter() {
        return tabsAfter;
    }

    /** Runs the tab's generator; the items it accepts, in order, become the display items. */
    public void m_269498_(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        // Calls the generator directly; the game goes through Forge's
        // BuildCreativeModeTabContentsEvent so listeners can add items too.
        displayItemsGenerator.m_257865_(parameters, new Output() {
            @Override
            public void m_246342_(ItemStack stack) {
                // Keeps duplicates and any count; the game's builder throws on a repeated stack or
                // a count other than one.
                items.add(stack);
            }
        });
        displayItems = Collections.unmodifiableList(items);
    }

    public List<ItemStack> m_260957_() {
        return displayItems;
    }

    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void m_246342_(ItemStack stack);

        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {
        };
        private final List<ResourceLocation> tabsBefore = new ArrayList<>();
        private final List<ResourceLocation> tabsAfter = new ArrayList<>();

        public Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public Builder withTabsBefore(ResourceLocation... tabs) {
            tabsBefore.addAll(List.of(tabs));
            return this;
        }

        public Builder withTabsAfter(ResourceLocation... tabs) {
            tabsAfter.addAll(List.of(tabs));
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
