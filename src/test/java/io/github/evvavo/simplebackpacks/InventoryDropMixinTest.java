/*
 * Calls InventoryDropMixin's drop redirect through reflection for a dead player at 4, 5, 6, then
 * fires Fabric's AFTER_RESPAWN event. With keepBackpackOnDeath on, the redirect drops no backpack,
 * and the backpack is handed back only when the event's alive flag is false, as after a death.
 * When the new inventory has no room, the kept backpack falls at the new player's position. With
 * spillContentsOnDeath on, the backpack still drops, emptied, and its contents fall at the dead
 * player.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.init.ModItems;
import io.github.evvavo.simplebackpacks.mixin.InventoryDropMixin;

import java.lang.reflect.Method;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class InventoryDropMixinTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh dead player.
     */
    private final ServerPlayer dead = new ServerPlayer(new ServerLevel());

    @BeforeEach
    void start() {
        TestGame.start();
        dead.setPos(4, 5, 6);
    }

    @Test
    void keptBackpacksComeBackOnlyOnRespawnAfterDeath() throws ReflectiveOperationException {
        ConfigManager.get().death.keepBackpackOnDeath = true;
        ItemStack backpack = TestGame.holding(ModItems.BACKPACK_SMALL.get(), new ItemStack(Items.LEATHER, 2));
        // A null return means no item entity was made for the kept backpack, while plain leather
        // still drops.
        assertNull(drop(backpack));
        assertSame(Items.LEATHER, drop(new ItemStack(Items.LEATHER)).getItem().getItem());

        ServerPlayer alive = new ServerPlayer(new ServerLevel());
        // With alive true nothing is handed back.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(dead, alive, true);
        assertTrue(alive.getInventory().isEmpty());
        ServerPlayer respawned = new ServerPlayer(new ServerLevel());
        // With alive false the stored backpack, still holding 2 leather, lands in slot 0.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(dead, respawned, false);
        assertEquals("[2 item.minecraft.leather]", TestGame.contents(respawned.getInventory().getItem(0)).toString());

        // Only the big backpack is stored now, and every one of the 36 slots is full of leather,
        // so it must drop into the world instead.
        drop(new ItemStack(ModItems.BACKPACK_BIG.get()));
        ServerPlayer full = new ServerPlayer(new ServerLevel());
        full.setPos(1, 2, 3);
        for (int slot = 0; slot < 36; slot++) {
            full.getInventory().setItem(slot, new ItemStack(Items.LEATHER, 64));
        }
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(dead, full, false);
        ItemEntity dropped = TestGame.drops(full.level()).get(0);
        assertSame(ModItems.BACKPACK_BIG.get(), dropped.getItem().getItem());
        // The drop's z of 3.0 is the new player's position, not the death spot's 6.
        assertEquals(3.0, dropped.getZ());
    }

    @Test
    void spilledBackpacksDropTheirContentsAndStillDropEmpty() throws ReflectiveOperationException {
        ConfigManager.get().death.spillContentsOnDeath = true;
        ItemStack backpack = TestGame.holding(ModItems.BACKPACK_MEDIUM.get(), new ItemStack(Items.LEATHER, 2));
        // The returned entity holds the same stack, now empty, and its 2 leather drop at the dead
        // player's z of 6.0.
        assertSame(backpack, drop(backpack).getItem());
        assertTrue(TestGame.contents(backpack).isEmpty());
        ItemEntity spilled = TestGame.drops(dead.level()).get(0);
        assertEquals("2 item.minecraft.leather at 6.0", spilled.getItem() + " at " + spilled.getZ());
    }

    /** Calls the redirect as Mixin would from {@code Inventory.dropAll}. */
    private ItemEntity drop(ItemStack stack) throws ReflectiveOperationException {
        // Looks up the handler by its name and its Player, ItemStack, boolean, boolean parameters;
        // an anonymous subclass gives an instance to invoke it on.
        Method redirect = InventoryDropMixin.class.getDeclaredMethod("simplebackpacks$divertBackpack",
                Player.class, ItemStack.class, boolean.class, boolean.class);
        redirect.setAccessible(true);
        return (ItemEntity) redirect.invoke(new InventoryDropMixin() {
        }, dead, stack, true, false);
    }
}
