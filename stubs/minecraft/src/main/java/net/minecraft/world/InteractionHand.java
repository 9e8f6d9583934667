// Stand-in for Minecraft's InteractionHand, with only what Simple Backpacks calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
