// Stand-in for Minecraft's Ingredient, read from one item id, with only what Simple Backpacks calls.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplay;

public final class Ingredient {

    /**
     * Reads a single item id; the game's codec also accepts item lists and #tags.
     */
    public static final Codec<Ingredient> CODEC = json -> new Ingredient(BuiltInRegistries.ITEM.byNameCodec().parse(json));
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() {
    };

    private final Item item;

    private Ingredient(Item item) {
        this.item = item;
    }

    public boolean test(ItemStack stack) {
        return stack.getItem() == item;
    }

    public SlotDisplay display() {
        return new SlotDisplay.ItemSlotDisplay(item);
    }
}
