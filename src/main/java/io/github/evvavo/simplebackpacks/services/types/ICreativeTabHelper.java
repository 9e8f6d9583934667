/*
 * Declares one hook for registering creative tabs, taking and returning nothing.
 */
package io.github.evvavo.simplebackpacks.services.types;

public interface ICreativeTabHelper {
    void registerCreativeTabs();
}
