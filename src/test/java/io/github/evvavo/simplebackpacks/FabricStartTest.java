/*
 * Checks that the Fabric start registers the items and creative tab entries, registers
 * FabricConfigCondition.TYPE under the mod's config id, and writes the config file under
 * run/config.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.evvavo.simplebackpacks.config.FabricConfigCondition;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.fabricmc.loader.impl.FabricStart;

class FabricStartTest {

    @Test
    void startRegistersTheItemsSerializerConditionAndTabEntries() {
        TestGame.start();
        TestGame.assertRegistered(FabricStart::tab);
        assertSame(FabricConfigCondition.TYPE, ResourceConditions.getConditionTypes().get(TestGame.id("config")));
        // The path is relative, so this check depends on the directory the tests run from.
        assertTrue(Files.exists(Path.of("run", "config", "simplebackpacks.json")));
    }
}
