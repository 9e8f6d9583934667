// Stand-in for Fabric Loader's ModInitializer, with only what Simple Backpacks calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
