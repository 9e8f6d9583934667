package io.github.evvavo.simplebackpacks.services;

import io.github.evvavo.simplebackpacks.services.types.IConfigHelper;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Fabric implementation of {@link IConfigHelper} -- a pass-through to the Fabric loader's config
 * directory.
 */
public class FabricConfigHelper implements IConfigHelper {

    @Override
    public Path getConfigDirectory() {
        // This is the loader's config directory, shared by all mods, not a directory made for this
        // mod.
        return FabricLoader.getInstance().getConfigDir();
    }

}
