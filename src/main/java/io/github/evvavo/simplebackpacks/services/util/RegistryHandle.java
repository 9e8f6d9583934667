/*
 * Adds nothing to Supplier, so a handle works wherever a Supplier is expected.
 */
package io.github.evvavo.simplebackpacks.services.util;

import java.util.function.Supplier;

public interface RegistryHandle<T> extends Supplier<T> {
}
