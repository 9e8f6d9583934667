// Stand-in for Minecraft's RandomSource, with only what Simple Backpacks calls.
package net.minecraft.util;

public interface RandomSource {
    int nextInt(int bound);
}
