/*
 * Stops the slot that holds the currently open backpack from being taken from or placed into, so
 * the stack backing the open container can't be moved. Any other content in that slot behaves like
 * a normal slot.
 */
package io.github.evvavo.simplebackpacks.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class LockedBackpackSlot extends Slot {

    private final ItemStack openBackpack;

    public LockedBackpackSlot(Container container, int slot, int x, int y, ItemStack openBackpack) {
        super(container, slot, x, y);
        this.openBackpack = openBackpack;
    }

    /**
     * Recognized by identity with the stack that was opened.
     */
    private boolean isOpenBackpack() {
        // Identity is compared, not equality, so a different backpack with identical data in the
        // slot can still be moved.
        return getItem() == this.openBackpack;
    }

    @Override
    public boolean mayPickup(Player player) {
        return !isOpenBackpack();
    }

    @Override
    public boolean mayPlace(ItemStack itemStack) {
        return !isOpenBackpack();
    }
}
