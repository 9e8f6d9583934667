/*
 * Defines the item tag key whose members backpacks refuse, checked by the storage rules unless an
 * earlier config-controlled case decides first.
 */
package io.github.evvavo.simplebackpacks.init;

import io.github.evvavo.simplebackpacks.compat.Ids;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModItemTags {

    /** Items that cannot be placed inside a backpack. */
    public static final TagKey<Item> CANNOT_GO_IN_BACKPACK =
            TagKey.create(Registries.ITEM, Ids.of("cannot_go_in_backpack"));

    private ModItemTags() {
    }
}
