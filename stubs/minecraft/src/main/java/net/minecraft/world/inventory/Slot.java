// Stand-in for Minecraft's Slot, with only what Simple Backpacks calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {

    public final Container container;
    private final int slot;

    /**
     * x and y are dropped; Minecraft keeps them as the slot's screen position.
     */
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public int getContainerSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public void set(ItemStack stack) {
        container.setItem(slot, stack);
    }

    public void setChanged() {
        container.setChanged();
    }

    public int getMaxStackSize(ItemStack stack) {
        return container.getMaxStackSize(stack);
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public boolean mayPickup(Player player) {
        return true;
    }
}
