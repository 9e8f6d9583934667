package io.github.evvavo.simplebackpacks.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The menu of an opened backpack: its slots in rows of nine, then the player's inventory and
 * hotbar. It uses the game's generic chest menu type for its rows, so the client shows it with the
 * stock chest screen.
 */
public class BackpackMenu extends AbstractContainerMenu {

    private final BackpackContainer container;

    public BackpackMenu(int containerId, Inventory inventory, BackpackContainer container) {
        super(menuType(container.getContainerSize() / 9), containerId);
        this.container = container;

        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            addSlot(new Slot(container, slot, 8 + slot % 9 * 18, 18 + slot / 9 * 18) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return container.canPlaceItem(getContainerSlot(), stack);
                }
            });
        }
        // The player's slots sit below the backpack's rows, as in the chest layout; the opened
        // backpack is locked wherever it lies.
        int offset = (container.getContainerSize() / 9 - 4) * 18;
        for (int slot = 9; slot < 36; slot++) {
            addSlot(new LockedBackpackSlot(inventory, slot, 8 + slot % 9 * 18, 85 + slot / 9 * 18 + offset,
                    container.getBackpack()));
        }
        for (int slot = 0; slot < 9; slot++) {
            addSlot(new LockedBackpackSlot(inventory, slot, 8 + slot * 18, 161 + offset, container.getBackpack()));
        }
    }

    private static MenuType<?> menuType(int rows) {
        return switch (rows) {
            case 1 -> MenuType.GENERIC_9x1;
            case 3 -> MenuType.GENERIC_9x3;
            default -> MenuType.GENERIC_9x6;
        };
    }

    /**
     * Moves a stack from the backpack into the player's slots, last first, or from the player's
     * slots into the backpack, where only what its slots accept goes.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        int backpackSlots = container.getContainerSize();
        boolean moved = index < backpackSlots
                ? moveItemStackTo(stack, backpackSlots, slots.size(), true)
                : moveItemStackTo(stack, 0, backpackSlots, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }
}
