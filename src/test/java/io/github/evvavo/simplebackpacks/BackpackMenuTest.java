/*
 * Opens backpacks through their item's use method in the main hand and checks the menu that
 * results: slot count, chest menu type, title, shift-click moves both ways and the lock on the
 * opened backpack. The second test covers a stack of two backpacks, a player on a client level,
 * and a small backpack whose stored stacks overflow its nine slots.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.evvavo.simplebackpacks.init.ModItems;
import io.github.evvavo.simplebackpacks.inventory.BackpackMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

class BackpackMenuTest {

    @BeforeEach
    void start() {
        TestGame.start();
    }

    @Test
    void mediumBackpackOpensAMenuThatKeepsTheRulesAndWritesTheBackpack() {
        ItemStack backpack = new ItemStack(ModItems.BACKPACK_MEDIUM.get());
        List<Component> titles = new ArrayList<>();
        // The anonymous player records each provider's display name before the normal openMenu
        // runs, so the test can check the menu title.
        ServerPlayer player = new ServerPlayer(new ServerLevel()) {
            @Override
            public void openMenu(SimpleMenuProvider provider) {
                titles.add(provider.getDisplayName());
                super.openMenu(provider);
            }
        };
        Inventory inventory = player.getInventory();
        inventory.setItem(0, backpack);
        inventory.setItem(9, new ItemStack(Items.LEATHER, 5));
        // The backpack sits in hotbar slot 0, leather in inventory slot 9 and a shulker box in
        // slot 10; the menu indexes below follow from where these slots land.
        inventory.setItem(10, new ItemStack(Items.SHULKER_BOX));

        assertEquals(InteractionResult.CONSUME, use(player, backpack));
        BackpackMenu menu = assertInstanceOf(BackpackMenu.class, player.containerMenu);
        // 27 backpack slots in three rows of nine, plus 27 main inventory slots and 9 hotbar
        // slots.
        assertEquals(27 + 36, menu.slots.size());
        assertSame(MenuType.GENERIC_9x3, menu.getType());
        assertEquals("item.simplebackpacks.backpack_medium", titles.get(0).getString());

        // Menu index 27 is inventory slot 9, because the constructor adds inventory slots 9 to 35
        // at indexes 27 to 53 and the hotbar at 54 to 62.
        menu.quickMoveStack(player, 27);
        assertEquals("[5 item.minecraft.leather]", TestGame.contents(backpack).toString());
        assertTrue(inventory.getItem(9).isEmpty());
        // The shulker box at index 28 stays put, since the backpack slots refuse it under the
        // default rules.
        menu.quickMoveStack(player, 28);
        assertSame(Items.SHULKER_BOX, inventory.getItem(10).getItem());
        // Index 54 is hotbar slot 0, which holds the opened backpack and must not be picked up.
        assertTrue(menu.slots.get(54).hasItem());
        assertFalse(menu.slots.get(54).mayPickup(player));

        // Moving out of the backpack fills the player's slots last first, and the last one is
        // index 62, hotbar slot 8, which is where the 5 leather land.
        menu.quickMoveStack(player, 0);
        assertTrue(TestGame.contents(backpack).isEmpty());
        assertEquals(5, inventory.getItem(8).getCount());
        assertTrue(menu.stillValid(player));
    }

    @Test
    void stackedBackpacksFailTheClientOnlySucceedsAndOverflowGoesBack() {
        ItemStack two = new ItemStack(ModItems.BACKPACK_SMALL.get(), 2);
        ServerPlayer stacked = TestGame.player(two);
        // A stack of two backpacks fails and opens no menu.
        assertEquals(InteractionResult.FAIL, use(stacked, two));
        assertNull(stacked.containerMenu);

        ItemStack held = new ItemStack(ModItems.BACKPACK_SMALL.get());
        // On a level built with true, the client side in this test's terms, use reports SUCCESS
        // but opens no menu.
        Player client = new Player(new Level(true)) {
        };
        client.getInventory().setItem(0, held);
        assertEquals(InteractionResult.SUCCESS, use(client, held));
        assertNull(client.containerMenu);

        // Ten single leathers in a nine-slot backpack: opening it keeps nine and the tenth comes
        // back to the player, into inventory slot 1.
        ItemStack overfull = TestGame.holding(ModItems.BACKPACK_SMALL.get(),
                Collections.nCopies(10, new ItemStack(Items.LEATHER)).toArray(ItemStack[]::new));
        ServerPlayer owner = TestGame.player(overfull);
        assertEquals(InteractionResult.CONSUME, use(owner, overfull));
        assertEquals(9 + 36, owner.containerMenu.slots.size());
        assertEquals(9, TestGame.contents(overfull).size());
        assertSame(Items.LEATHER, owner.getInventory().getItem(1).getItem());
    }

    private static InteractionResult use(Player player, ItemStack held) {
        // use gets the player's own level and the main hand, as a right-click would.
        return held.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
    }
}
