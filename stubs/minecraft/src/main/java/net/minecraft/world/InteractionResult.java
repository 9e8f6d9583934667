// Stand-in for Minecraft's InteractionResult, with only what Simple Backpacks calls.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    FAIL,
    PASS
}
