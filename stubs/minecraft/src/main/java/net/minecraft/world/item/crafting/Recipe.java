// Stand-in for Minecraft's Recipe, with only what Simple Backpacks calls.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T> {

    boolean matches(T input, Level level);

    ItemStack assemble(T input);

    record CommonInfo(boolean showNotification) {

        public static final MapCodec<CommonInfo> MAP_CODEC = json -> new CommonInfo(
                Codec.BOOL.optionalFieldOf("show_notification", true).decode(json));
        /**
         * Empty here, so nothing is sent or read; Minecraft's codec carries the show-notification
         * flag over the network.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, CommonInfo> STREAM_CODEC = new StreamCodec<>() {
        };
    }
}
