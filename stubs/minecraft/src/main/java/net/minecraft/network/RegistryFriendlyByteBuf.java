// Stand-in for Minecraft's RegistryFriendlyByteBuf, with only what Simple Backpacks calls.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
