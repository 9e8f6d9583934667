/*
 * Places the three backpacks in the tools and utilities creative tab and the three iron frames in
 * the ingredients tab, each in small, medium, big order. The work is done by a static handler that
 * the event bus finds through the class annotation, so registerCreativeTabs has nothing to do and
 * is left empty.
 */
package io.github.evvavo.simplebackpacks.services;

import io.github.evvavo.simplebackpacks.init.ModItems;
import io.github.evvavo.simplebackpacks.services.types.ICreativeTabHelper;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "simplebackpacks")
public class NeoForgeCreativeTabHelper implements ICreativeTabHelper {
    @Override
    public void registerCreativeTabs() {
    }

    @SubscribeEvent
    public static void onCreativeModeTabBuild(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.BACKPACK_SMALL.get());
            event.accept(ModItems.BACKPACK_MEDIUM.get());
            event.accept(ModItems.BACKPACK_BIG.get());
        } else if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItems.IRON_FRAME_SMALL.get());
            event.accept(ModItems.IRON_FRAME_MEDIUM.get());
            event.accept(ModItems.IRON_FRAME_BIG.get());
        }
    }
}
