/*
 * Adds the three backpack sizes to the tools and utilities creative tab and the three iron frame
 * sizes to the ingredients tab, each through CreativeTabs.addTo with a list in small, medium, big
 * order.
 */
package io.github.evvavo.simplebackpacks.services;

import io.github.evvavo.simplebackpacks.compat.CreativeTabs;
import io.github.evvavo.simplebackpacks.init.ModItems;
import io.github.evvavo.simplebackpacks.services.types.ICreativeTabHelper;

import java.util.List;

import net.minecraft.world.item.CreativeModeTabs;

/**
 * Fabric implementation of {@link ICreativeTabHelper}.
 */
public class FabricCreativeTabHelper implements ICreativeTabHelper {

    @Override
    public void registerCreativeTabs() {
        CreativeTabs.addTo(CreativeModeTabs.TOOLS_AND_UTILITIES, List.of(
                ModItems.BACKPACK_SMALL, ModItems.BACKPACK_MEDIUM, ModItems.BACKPACK_BIG));
        CreativeTabs.addTo(CreativeModeTabs.INGREDIENTS, List.of(
                ModItems.IRON_FRAME_SMALL, ModItems.IRON_FRAME_MEDIUM, ModItems.IRON_FRAME_BIG));
    }

}
