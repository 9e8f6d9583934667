/*
 * Each call registers one more listener for the given tab; the suppliers are resolved only when
 * the tab's contents are built, so items need not exist yet when addTo runs.
 */
package io.github.evvavo.simplebackpacks.compat;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;

/**
 * Adds items to an existing creative tab through Fabric's tab output event.
 */
public final class CreativeTabs {

    private CreativeTabs() {}

    public static void addTo(ResourceKey<CreativeModeTab> tab, List<? extends Supplier<? extends ItemLike>> items) {
        CreativeModeTabEvents.modifyOutputEvent(tab)
                .register(output ->
                        items.forEach(item -> output.accept(item.get())));
    }
}
