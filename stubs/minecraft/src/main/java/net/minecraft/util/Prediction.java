// Stand-in for Minecraft's Prediction, with only what Simple Backpacks calls.
package net.minecraft.util;

public enum Prediction {
    SERVER_ONLY,
    PREDICTED
}
