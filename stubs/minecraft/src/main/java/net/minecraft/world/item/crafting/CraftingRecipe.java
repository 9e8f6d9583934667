// Stand-in for Minecraft's CraftingRecipe, with only what Simple Backpacks calls.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface CraftingRecipe extends Recipe<CraftingInput> {

    record CraftingBookInfo(String group) {

        public static final MapCodec<CraftingBookInfo> MAP_CODEC = json -> new CraftingBookInfo(
                Codec.STRING.optionalFieldOf("group", "").decode(json));
        public static final StreamCodec<RegistryFriendlyByteBuf, CraftingBookInfo> STREAM_CODEC = new StreamCodec<>() {
        };
    }
}
