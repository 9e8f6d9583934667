package io.github.evvavo.simplebackpacks.mixin;

import io.github.evvavo.simplebackpacks.death.BackpackDeaths;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Catches a backpack as {@code Inventory.dropAll} drops it.
 *
 * <p>When backpacks are kept on death, the stack is stashed for the player and no item entity is
 * created; returning null from the redirect stands in for the drop. When backpacks spill on death,
 * their contents are spilled at the player's position and the backpack itself drops as usual.
 */
@Mixin(Inventory.class)
public abstract class InventoryDropMixin {

    /**
     * This redirect replaces every createItemStackToDrop call in dropAll, so any stack that is not
     * diverted must still reach the stock call below.
     */
    @Redirect(method = "dropAll", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;createItemStackToDrop(Lnet/minecraft/world/item/ItemStack;ZZ)Lnet/minecraft/world/entity/item/ItemEntity;"))
    private ItemEntity simplebackpacks$divertBackpack(Player dropper, ItemStack stack, boolean randomly, boolean thrownFromHand) {
        if (simplebackpacks$divert(dropper, stack)) {
            return null;
        }
        return dropper.createItemStackToDrop(stack, randomly, thrownFromHand);
    }

    /**
     * Whether the death divert claimed this stack; a {@code false} falls through to the stock drop.
     */
    private static boolean simplebackpacks$divert(Player dropper, ItemStack stack) {
        if (!BackpackDeaths.isBackpack(stack)) {
            return false;
        }
        // Keep is checked before spill, so keep wins when both are enabled. A kept backpack is
        // stashed under the player's UUID.
        if (BackpackDeaths.keepOnDeath()) {
            BackpackDeaths.stash(dropper.getUUID(), stack);
            return true;
        }
        // Spilling needs a ServerLevel. On any other level the contents are not spilled and the
        // backpack drops with them inside.
        if (BackpackDeaths.spillOnDeath() && dropper.level() instanceof ServerLevel level) {
            BackpackDeaths.spillContents(stack, level, dropper.getX(), dropper.getY(), dropper.getZ());
        }
        // The backpack itself still drops through the stock call.
        return false;
    }

}
