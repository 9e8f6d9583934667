/*
 * Declares queries for the platform name, whether a mod ID is loaded, and development versus
 * production mode.
 */
package io.github.evvavo.simplebackpacks.services.types;

public interface IPlatformHelper {
    String getPlatformName();

    boolean isModLoaded(String modId);

    boolean isDevelopmentEnvironment();

    /**
     * Derived only from isDevelopmentEnvironment, so implementations need not override it: true
     * gives "development", false gives "production".
     */
    default String getEnvironmentName() {
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
