/*
 * Declares a service that returns the configuration directory as a Path.
 */
package io.github.evvavo.simplebackpacks.services.types;

import java.nio.file.Path;

public interface IConfigHelper {
    Path getConfigDirectory();
}
