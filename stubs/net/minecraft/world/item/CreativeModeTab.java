// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public record CreativeModeTab(Component getDisplayName, DisplayItemsGenerator generator) {
    public static Builder builder() { return new Builder(); }
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
    public record ItemDisplayParameters() {}
    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }
    public static class Builder {
        private Component title;
        private DisplayItemsGenerator generator;
        public Builder title(Component title) { this.title = title; return this; }
        /**
         * The icon is discarded here; the game's builder keeps it for the tab icon.
         */
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(title, generator); }
    }
}
