// Stand-in for Minecraft's SoundEvent, with only what Simple Backpacks calls.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
