// Stand-in for Minecraft's ChatFormatting, with only what Simple Backpacks calls.
package net.minecraft;

public enum ChatFormatting {
    GREEN,
    RED,
    GRAY,
    DARK_GRAY
}
