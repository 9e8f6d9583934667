// Stand-in for Minecraft's DataComponentType, with only what Simple Backpacks calls.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
