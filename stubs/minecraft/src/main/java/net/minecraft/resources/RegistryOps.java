// Stand-in for Minecraft's RegistryOps, with only what Simple Backpacks calls.
package net.minecraft.resources;

public final class RegistryOps {
    public interface RegistryInfoLookup {
    }
}
