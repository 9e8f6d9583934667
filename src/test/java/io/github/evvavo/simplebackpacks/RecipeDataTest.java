/*
 * Checks the shipped recipe JSON against the started mod. Before each test, TestGame.start resets
 * the config. Each test then decodes real files from the test classpath with the codec named by
 * their own ids: conditions by "condition" and the recipe by "type". It then drives the results
 * with config flags or with built 3x3 grids.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.evvavo.simplebackpacks.init.ModItems;
import io.github.evvavo.simplebackpacks.recipe.BackpackUpgradeRecipe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;

class RecipeDataTest {

    /**
     * The reset inside start means flags switched off in one test are back on for the next.
     */
    @BeforeEach
    void start() {
        TestGame.start();
    }

    @Test
    void shippedFabricConditionsFollowTheirFlagsAndUnknownFlagsPass() throws Exception {
        List<ResourceCondition> conditions = TestGame.shippedConditions("fabric:load_conditions", RecipeDataTest::fabricCondition);
        // Nine is the total over every file under data/simplebackpacks/recipe, so a new recipe
        // with conditions changes it.
        assertEquals(9, conditions.size());
        // A null registry lookup is passed, so each condition has to decide from the config alone.
        assertTrue(conditions.stream().allMatch(condition -> condition.test(null)));
        TestGame.switchOffEveryRecipe();
        assertTrue(conditions.stream().noneMatch(condition -> condition.test(null)));
        // A flag name the config does not have passes rather than hiding the recipe.
        assertTrue(fabricCondition(JsonParser.parseString("{ \"condition\": \"simplebackpacks:config\", \"flag\": \"typo\" }")
                .getAsJsonObject()).test(null));
    }

    @Test
    void mediumUpgradeMatchesExactlyItsInputsAndKeepsTheContents() throws Exception {
        JsonObject json = TestGame.json("/data/simplebackpacks/recipe/backpack_medium.json");
        BackpackUpgradeRecipe recipe = read(json);
        ItemStack small = TestGame.holding(ModItems.BACKPACK_SMALL.get(), new ItemStack(Items.LEATHER, 7));
        ItemStack frame = new ItemStack(ModItems.IRON_FRAME_MEDIUM.get());
        ItemStack filler = new ItemStack(Items.LEATHER);

        assertTrue(recipe.matches(grid(6, filler, small, frame), null));
        ItemStack medium = recipe.assemble(grid(6, filler, small, frame));
        assertSame(ModItems.BACKPACK_MEDIUM.get(), medium.getItem());
        assertEquals("[7 item.minecraft.leather]", TestGame.contents(medium).toString());

        // Five or seven fillers fail, so the filler count must match exactly; an extra item or a
        // second backpack below fails too.
        assertFalse(recipe.matches(grid(5, filler, small, frame), null));
        assertFalse(recipe.matches(grid(7, filler, small, frame), null));
        assertFalse(recipe.matches(grid(6, filler, small, frame, new ItemStack(Items.CRAFTING_TABLE)), null));
        assertFalse(recipe.matches(grid(6, filler, small, small, frame), null));

        // A filler_count of 8 throws while decoding; removing the key afterwards lets the next
        // read see only the shipped fields.
        json.addProperty("filler_count", 8);
        assertThrows(IllegalArgumentException.class, () -> read(json));
        json.remove("filler_count");
        // Without any filler_count key, the recipe still wants six fillers.
        assertTrue(read(json).matches(grid(6, filler, small, frame), null));
    }

    /**
     * Picks the condition type registered under the object's "condition" id and decodes the whole
     * object with its codec; an id with no type gives null and the call fails.
     */
    private static ResourceCondition fabricCondition(JsonObject condition) {
        return ResourceConditions.getConditionTypes().get(Identifier.parse(condition.get("condition").getAsString()))
                .codec().decode(condition);
    }

    /**
     * Decodes the whole object with the serializer named by "type"; the cast fails if that
     * serializer makes another recipe class.
     */
    private static BackpackUpgradeRecipe read(JsonObject json) {
        return (BackpackUpgradeRecipe) BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(json.get("type")
                .getAsString())).codec().decode(json);
    }

    /** A 3x3 grid of the given stacks and fillers, the rest empty. */
    private static CraftingInput grid(int fillers, ItemStack filler, ItemStack... stacks) {
        // Stacks come first, then fillers, then EMPTY up to nine: grid(6, filler, small, frame)
        // fills 2 + 6 = 8 slots and leaves one empty, and more than nine entries make nCopies
        // throw on a negative count.
        List<ItemStack> slots = new ArrayList<>(Arrays.asList(stacks));
        slots.addAll(Collections.nCopies(fillers, filler));
        slots.addAll(Collections.nCopies(9 - slots.size(), ItemStack.EMPTY));
        return CraftingInput.of(3, 3, slots);
    }
}
