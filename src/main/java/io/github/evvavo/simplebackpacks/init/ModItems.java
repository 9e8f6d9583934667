/*
 * Registers the three descriptive frame items and the three backpack tiers through the platform
 * registry service, keeping each result as a static handle. Registration happens while the class
 * initializes, so the static fields run in textual order the first time the class is touched.
 * Frames get a tooltip-only item, and backpacks get properties that fix their stack size and give
 * them an empty stored-contents component.
 */
package io.github.evvavo.simplebackpacks.init;

import io.github.evvavo.simplebackpacks.item.BackpackItem;
import io.github.evvavo.simplebackpacks.item.BackpackTier;
import io.github.evvavo.simplebackpacks.item.TooltipItem;
import io.github.evvavo.simplebackpacks.services.Services;
import io.github.evvavo.simplebackpacks.services.util.RegistryHandle;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemContainerContents;

public final class ModItems {

    private ModItems() {
    }

    /**
     * Empty on purpose: calling any static method forces class initialization, which runs every
     * registration below.
     */
    public static void load() {
    }

    public static final RegistryHandle<Item> IRON_FRAME_SMALL =
            descriptiveItem("iron_frame_small");
    public static final RegistryHandle<Item> IRON_FRAME_MEDIUM =
            descriptiveItem("iron_frame_medium");
    public static final RegistryHandle<Item> IRON_FRAME_BIG =
            descriptiveItem("iron_frame_big");

    public static final RegistryHandle<BackpackItem> BACKPACK_SMALL =
            registerBackpack("backpack_small", BackpackTier.SMALL);
    public static final RegistryHandle<BackpackItem> BACKPACK_MEDIUM =
            registerBackpack("backpack_medium", BackpackTier.MEDIUM);
    public static final RegistryHandle<BackpackItem> BACKPACK_BIG =
            registerBackpack("backpack_big", BackpackTier.BIG);

    /**
     * The description key is built from the registry name, so "iron_frame_small" reads its text
     * from "item.simplebackpacks.iron_frame_small.desc".
     */
    private static RegistryHandle<Item> descriptiveItem(String name) {
        return Services.REGISTRY.registerItem(name,
                properties -> new TooltipItem(properties, "item.simplebackpacks." + name + ".desc"));
    }

    private static RegistryHandle<BackpackItem> registerBackpack(String name, BackpackTier tier) {
        return Services.REGISTRY.registerItem(name,
                properties -> new BackpackItem(backpackProperties(properties), tier));
    }

    /**
     * A stack size of one matches the single-count checks in opening and in the container's
     * validity test. The empty container default means a fresh backpack already carries the
     * component that the container reads and rewrites.
     */
    private static Item.Properties backpackProperties(Item.Properties properties) {
        return properties.stacksTo(1).component(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
    }
}
