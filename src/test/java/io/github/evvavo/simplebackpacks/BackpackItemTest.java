/*
 * Checks the hover text that backpack and frame items write under the tooltip settings, and that a
 * destroyed item entity holding a big backpack spills its contents one time. Each test starts the
 * game through TestGame first. The tooltip helper turns each line into its key, arguments and
 * style, so one string comparison covers a whole tooltip.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.SimpleBackpacksConfig;
import io.github.evvavo.simplebackpacks.init.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class BackpackItemTest {

    @BeforeEach
    void start() {
        TestGame.start();
    }

    @Test
    void backpackTooltipFollowsTheSettingsAndClampsThePreview() {
        // The small backpack is filled with leather, an empty slot, a bundle and a shulker box, so
        // three of its nine slots are used and the empty one is skipped everywhere below.
        ItemStack backpack = TestGame.holding(ModItems.BACKPACK_SMALL.get(), new ItemStack(Items.LEATHER, 3),
                ItemStack.EMPTY, new ItemStack(Items.BUNDLE), new ItemStack(Items.SHULKER_BOX));
        SimpleBackpacksConfig.Tooltip settings = ConfigManager.get().tooltip;
        // Under the default settings the tooltip holds the description and the fill line, 3 of 9,
        // with no contents list.
        assertEquals("[desc [] GRAY, fill [3, 9] GRAY]", tooltip(backpack));

        settings.showDescription = false;
        settings.showContents = true;
        settings.contentsLines = 2;
        // With contentsLines at 2, leather and bundle are listed and the shulker box is counted in
        // the "more" line.
        assertEquals("[fill [3, 9] GRAY, entry [item.minecraft.leather, 3] DARK_GRAY,"
                + " entry [item.minecraft.bundle, 1] DARK_GRAY, more [1] DARK_GRAY]", tooltip(backpack));

        settings.showFill = false;
        settings.contentsLines = 0;
        // A contentsLines of 0 still lists one entry, with the other two counted as more; 54 lists
        // all three, so the count is clamped to what the backpack holds.
        assertEquals("[entry [item.minecraft.leather, 3] DARK_GRAY, more [2] DARK_GRAY]", tooltip(backpack));
        settings.contentsLines = 54;
        assertEquals(3, tooltip(backpack).split("entry").length - 1);
        // An empty big backpack shows no line at all, even with showContents still on.
        assertEquals("[]", tooltip(new ItemStack(ModItems.BACKPACK_BIG.get())));

        // The frame's description is expected even though showDescription is false here.
        assertEquals("[item.simplebackpacks.iron_frame_medium.desc [] GRAY]",
                tooltip(new ItemStack(ModItems.IRON_FRAME_MEDIUM.get())));
    }

    @Test
    void destroyedBackpackEntitySpillsItsContentsOnce() {
        ServerLevel level = new ServerLevel();
        ItemEntity entity = new ItemEntity(level, 1, 2, 3, TestGame.holding(ModItems.BACKPACK_BIG.get(),
                new ItemStack(Items.LEATHER, 4), ItemStack.EMPTY, new ItemStack(Items.BUNDLE)));
        // onDestroyed runs twice, yet leather and bundle must drop only once, at the entity's
        // position 1, 2, 3.
        entity.getItem().getItem().onDestroyed(entity);
        entity.getItem().getItem().onDestroyed(entity);
        assertEquals("[4 item.minecraft.leather at 1.0 2.0 3.0, 1 item.minecraft.bundle at 1.0 2.0 3.0]",
                TestGame.drops(level).stream().map(drop -> drop.getItem() + " at " + drop.getX() + " " + drop.getY()
                        + " " + drop.getZ()).toList().toString());
    }

    private static String tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Every argument but the stack and the line sink is passed as null.
        stack.getItem().appendHoverText(stack, null, null, lines::add, null);
        // Each line becomes its text without the backpack tooltip key prefix, its arguments with
        // components turned into strings, and its style, e.g. "fill [3, 9] GRAY".
        return lines.stream().map(line -> line.getString().replace("item.simplebackpacks.backpack.tooltip.", "") + " " + Arrays.toString(Arrays.stream(line.getArgs())
                .map(arg -> arg instanceof Component c ? c.getString() : arg).toArray()) + " " + line.getStyle())
                .toList().toString();
    }
}
