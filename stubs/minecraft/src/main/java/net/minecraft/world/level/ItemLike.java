// Stand-in for Minecraft's ItemLike, with only what Simple Backpacks calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
