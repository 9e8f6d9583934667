// Stand-in for FML's FMLPaths, with run/ as the game directory, with only what Simple Backpacks calls.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Path.of("run", "config");
    }
}
