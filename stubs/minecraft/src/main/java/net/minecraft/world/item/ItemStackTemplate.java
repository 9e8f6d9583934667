// Stand-in for Minecraft's ItemStackTemplate, with only what Simple Backpacks calls.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record ItemStackTemplate(Item item, int count) {

    public static final Codec<ItemStackTemplate> CODEC = RecordCodecBuilder.<ItemStackTemplate>mapCodec(i -> i.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStackTemplate::item),
            Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStackTemplate::count)
    ).apply(i, ItemStackTemplate::new)).codec();

    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = new StreamCodec<>() {
    };
}
