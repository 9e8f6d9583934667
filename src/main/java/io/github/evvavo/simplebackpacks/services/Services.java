package io.github.evvavo.simplebackpacks.services;

import io.github.evvavo.simplebackpacks.services.types.IConfigHelper;
import io.github.evvavo.simplebackpacks.services.types.ICreativeTabHelper;
import io.github.evvavo.simplebackpacks.services.types.IRegistryHelper;

/**
 * The loader's implementations of the service interfaces. A game runs one loader, so NeoForge's are
 * used where its loader is present and Fabric's otherwise.
 */
public final class Services {

    private static final boolean NEOFORGE = isPresent("net.neoforged.fml.loading.FMLLoader");

    public static final IRegistryHelper REGISTRY =
            NEOFORGE ? new NeoForgeRegistryHelper() : new FabricRegistryHelper();
    public static final ICreativeTabHelper CREATIVE_TABS =
            NEOFORGE ? new NeoForgeCreativeTabHelper() : new FabricCreativeTabHelper();
    public static final IConfigHelper CONFIG =
            NEOFORGE ? new NeoForgeConfigHelper() : new FabricConfigHelper();

    private Services() {
    }

    private static boolean isPresent(String className) {
        try {
            Class.forName(className, false, Services.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
