// Stand-in for Minecraft's SoundSource, with only what Simple Backpacks calls.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
