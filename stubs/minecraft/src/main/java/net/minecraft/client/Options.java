// Stand-in for Minecraft's Options, with only what Simple Backpacks calls.
package net.minecraft.client;

public final class Options {
}
