package io.github.evvavo.simplebackpacks.compat;

import net.minecraft.util.Prediction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Helpers for returning stacks to a player.
 * <ul>
 *   <li>{@link #placeBackInInventory} puts a stack back into the player's
 *       inventory, handled on the server only.</li>
 *   <li>{@link #dropExcess} drops a stack the player cannot hold.</li>
 * </ul>
 */
public final class Inventories {

    private Inventories() {}

    public static void placeBackInInventory(Player player, ItemStack stack) {
        // Placement is left to the server, unlike dropExcess below, which is predicted.
        player.getInventory().placeItemBackInInventory(stack, Prediction.SERVER_ONLY);
    }

    public static void dropExcess(Player player, ItemStack stack) {
        // The drop is predicted, so the client may show it before the server confirms it.
        player.drop(stack, false, Prediction.PREDICTED);
    }
}
