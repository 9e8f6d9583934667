/*
 * Builds an options sub-screen whose widgets edit the config object from ConfigManager.get() in
 * place. Each toggle or slider listener writes straight into a field of one config section, and
 * Screens.addHeader separates the sections. The reset button restores defaults on that same object
 * and then opens a fresh screen, because the existing widgets would still show the old values.
 * ConfigManager.save() runs when the screen is removed, so edits reach it only when the screen
 * closes or is replaced.
 */
package io.github.evvavo.simplebackpacks.client;

import io.github.evvavo.simplebackpacks.compat.Screens;
import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.SimpleBackpacksConfig;

import java.util.function.IntConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * In-game configuration screen, reachable from ModMenu, built from vanilla
 * option widgets.
 */
public class SimpleBackpacksConfigScreen extends OptionsSubScreen {

    private static final Component TITLE = Component.translatable("simplebackpacks.config.title");
    private static final Component RESET = Component.translatable("simplebackpacks.config.reset");

    /**
     * Ignores the caption and returns only a green tick for true or a red cross for false as the
     * toggle's text.
     */
    private static final OptionInstance.CaptionBasedToString<Boolean> CHECK_MARK = (caption, value) -> value
            ? Component.literal("✔").withStyle(ChatFormatting.GREEN)
            : Component.literal("✘").withStyle(ChatFormatting.RED);

    /**
     * The client's global options are passed only to satisfy the superclass; parent becomes
     * lastScreen, which closing and resetting return to.
     */
    public SimpleBackpacksConfigScreen(Screen parent) {
        super(parent, Minecraft.getInstance().options, TITLE);
    }

    @Override
    protected void addOptions() {
        // The config is fetched once, and every lambda below captures a section object from it, so
        // edits apply to whatever instance ConfigManager.get() returned at build time.
        SimpleBackpacksConfig config = ConfigManager.get();

        SimpleBackpacksConfig.Recipes recipes = config.recipes;
        SimpleBackpacksConfig.Rules rules = config.rules;
        Screens.addHeader(list, Component.translatable("simplebackpacks.config.category.recipes"));
        list.addBig(toggle("recipe.backpack_small", recipes.backpackSmall, v -> recipes.backpackSmall = v));
        list.addBig(toggle("recipe.backpack_medium", recipes.backpackMedium, v -> recipes.backpackMedium = v));
        list.addBig(toggle("recipe.backpack_big", recipes.backpackBig, v -> recipes.backpackBig = v));
        list.addBig(toggle("recipe.iron_frame_small", recipes.ironFrameSmall, v -> recipes.ironFrameSmall = v));
        list.addBig(toggle("recipe.iron_frame_medium", recipes.ironFrameMedium, v -> recipes.ironFrameMedium = v));
        list.addBig(toggle("recipe.iron_frame_big", recipes.ironFrameBig, v -> recipes.ironFrameBig = v));
        list.addBig(toggle("recipe.dyeing", recipes.dyeing, v -> recipes.dyeing = v));
        list.addBig(toggle("recipe.frame_recycling", recipes.frameRecycling, v -> recipes.frameRecycling = v));

        Screens.addHeader(list, Component.translatable("simplebackpacks.config.category.rules"));
        list.addBig(toggle("rule.allow_shulker_boxes", rules.allowShulkerBoxes, v -> rules.allowShulkerBoxes = v));
        list.addBig(toggle("rule.allow_bundles", rules.allowBundles, v -> rules.allowBundles = v));
        list.addBig(toggle("rule.allow_nested_backpacks", rules.allowNestedBackpacks, v -> rules.allowNestedBackpacks = v));
        list.addBig(toggle("rule.allow_storage_items", rules.allowStorageItems, v -> rules.allowStorageItems = v));

        SimpleBackpacksConfig.Loot loot = config.loot;
        Screens.addHeader(list, Component.translatable("simplebackpacks.config.category.loot"));
        list.addBig(toggle("loot.structure_loot", loot.structureLoot, v -> loot.structureLoot = v));
        addWeights("loot.desert_pyramid", loot.desertPyramid);
        addWeights("loot.jungle_temple", loot.jungleTemple);

        SimpleBackpacksConfig.Death death = config.death;
        Screens.addHeader(list, Component.translatable("simplebackpacks.config.category.death"));
        list.addBig(toggle("death.keep", death.keepBackpackOnDeath, v -> death.keepBackpackOnDeath = v));
        list.addBig(toggle("death.spill", death.spillContentsOnDeath, v -> death.spillContentsOnDeath = v));

        SimpleBackpacksConfig.Tooltip tooltip = config.tooltip;
        Screens.addHeader(list, Component.translatable("simplebackpacks.config.category.tooltip"));
        list.addBig(toggle("tooltip.description", tooltip.showDescription, v -> tooltip.showDescription = v));
        list.addBig(toggle("tooltip.fill", tooltip.showFill, v -> tooltip.showFill = v));
        list.addBig(toggle("tooltip.contents", tooltip.showContents, v -> tooltip.showContents = v));
        // IntRange bounds are inclusive, so the stored line count stays within 1 to 54 no matter
        // what the slider does.
        list.addBig(slider("tooltip.contents_lines", 1, 54, tooltip.contentsLines,
                v -> tooltip.contentsLines = v));
    }

    /**
     * Adds four weight sliders for one structure. The empty weight ranges 0 to 500 and the three
     * sizes range 0 to 200. For example, key "loot.desert_pyramid" yields the label key
     * "simplebackpacks.config.loot.desert_pyramid.small" for the small slider, plus the same key
     * ending in ".tooltip".
     */
    private void addWeights(String key, SimpleBackpacksConfig.Loot.Weights w) {
        list.addBig(slider(key + ".empty", 0, 500, w.empty, v -> w.empty = v));
        list.addBig(slider(key + ".small", 0, 200, w.small, v -> w.small = v));
        list.addBig(slider(key + ".medium", 0, 200, w.medium, v -> w.medium = v));
        list.addBig(slider(key + ".big", 0, 200, w.big, v -> w.big = v));
    }

    @Override
    protected void addFooter() {
        // The footer holds one horizontal row with 8 pixels between its two 150-wide buttons.
        LinearLayout row = layout.addToFooter(LinearLayout.horizontal().spacing(8));
        row.addChild(Button.builder(RESET, b -> {
            // Reset mutates the shared config first, so the replacement screen's addOptions reads
            // the default values when it rebuilds its widgets.
            ConfigManager.get().resetToDefaults();
            // Passing lastScreen keeps the original parent, so Done on the new screen still
            // returns where the player came from.
            minecraft.gui.setScreen(new SimpleBackpacksConfigScreen(lastScreen));
        }).width(150).build());
        row.addChild(Button.builder(CommonComponents.GUI_DONE, b -> onClose()).width(150).build());
    }

    /**
     * Derives the label key and its ".tooltip" key from one short key. For example,
     * "recipe.dyeing" becomes "simplebackpacks.config.recipe.dyeing" and
     * "simplebackpacks.config.recipe.dyeing.tooltip". The setter fires with each new boolean when
     * the value changes.
     */
    private static OptionInstance<Boolean> toggle(String key, boolean value,
                                                  OptionInstance.ValueUpdateListener<Boolean> setter) {
        String base = "simplebackpacks.config." + key;
        return OptionInstance.createBoolean(base,
                OptionInstance.cachedConstantTooltip(Component.translatable(base + ".tooltip")),
                CHECK_MARK, value, setter);
    }

    /**
     * Shows the caption and the current number through the "options.generic_value" format. The
     * boxed Integer listener value is unboxed into the IntConsumer, so setters take plain ints.
     */
    private static OptionInstance<Integer> slider(String key, int min, int max, int value,
                                                  IntConsumer setter) {
        String base = "simplebackpacks.config." + key;
        return new OptionInstance<>(base,
                OptionInstance.cachedConstantTooltip(Component.translatable(base + ".tooltip")),
                (caption, v) -> Component.translatable("options.generic_value", caption, v),
                new OptionInstance.IntRange(min, max),
                value, v -> setter.accept(v));
    }

    @Override
    public void removed() {
        // Saving happens before super.removed(), so every path that removes the screen, whether
        // Done, Escape or the reset's screen swap, goes through this save call.
        ConfigManager.save();
        super.removed();
    }

}
