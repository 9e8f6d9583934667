/*
 * Defines a shapeless crafting recipe that turns one backpack, one frame and an exact number of
 * filler items into a result that keeps the input backpack's data components. The same seven
 * fields are read from recipe JSON through MAP_CODEC and sent to clients through STREAM_CODEC,
 * both feeding the constructor, and SERIALIZER pairs the two. matches counts the grid by kind and
 * rejects any stray or surplus item, then assemble finds the backpack again and copies its
 * components onto the result. ingredients and display list the same slots in the same order for
 * placement and the recipe book.
 */
package io.github.evvavo.simplebackpacks.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.NormalCraftingRecipe;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.TransmuteRecipe;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

/**
 * The shapeless crafting recipe for a frame fitting: a backpack, a frame and {@code filler_count}
 * fillers go in, and the fitted backpack comes out carrying the input backpack's components.
 *
 * <p>Every ingredient is an {@link Ingredient}, so the filler can be an item tag as readily as an
 * item.
 */
public class BackpackUpgradeRecipe extends NormalCraftingRecipe {

    /**
     * filler_count is limited to 0..7 and defaults to 6 when left out, so a recipe needs at most 1
     * + 1 + 7 = 9 items, a full 3x3 grid.
     */
    public static final MapCodec<BackpackUpgradeRecipe> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Recipe.CommonInfo.MAP_CODEC.forGetter(o -> o.commonInfo),
            CraftingRecipe.CraftingBookInfo.MAP_CODEC.forGetter(o -> o.bookInfo),
            Ingredient.CODEC.fieldOf("backpack").forGetter(o -> o.backpack),
            Ingredient.CODEC.fieldOf("frame").forGetter(o -> o.frame),
            Ingredient.CODEC.fieldOf("filler").forGetter(o -> o.filler),
            Codec.intRange(0, 7).optionalFieldOf("filler_count", 6).forGetter(o -> o.fillerCount),
            ItemStackTemplate.CODEC.fieldOf("result").forGetter(o -> o.result)
    ).apply(i, BackpackUpgradeRecipe::new));

    /**
     * Fields go in the constructor's parameter order; the filler count travels as a plain VAR_INT,
     * so the 0..7 range is checked only when decoding JSON.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BackpackUpgradeRecipe> STREAM_CODEC = StreamCodec.composite(
            Recipe.CommonInfo.STREAM_CODEC, o -> o.commonInfo,
            CraftingRecipe.CraftingBookInfo.STREAM_CODEC, o -> o.bookInfo,
            Ingredient.CONTENTS_STREAM_CODEC, o -> o.backpack,
            Ingredient.CONTENTS_STREAM_CODEC, o -> o.frame,
            Ingredient.CONTENTS_STREAM_CODEC, o -> o.filler,
            ByteBufCodecs.VAR_INT, o -> o.fillerCount,
            ItemStackTemplate.STREAM_CODEC, o -> o.result,
            BackpackUpgradeRecipe::new
    );

    public static final RecipeSerializer<BackpackUpgradeRecipe> SERIALIZER = new RecipeSerializer<>(MAP_CODEC, STREAM_CODEC);

    private final Ingredient backpack;
    private final Ingredient frame;
    private final Ingredient filler;
    private final int fillerCount;
    private final ItemStackTemplate result;

    public BackpackUpgradeRecipe(Recipe.CommonInfo commonInfo, CraftingRecipe.CraftingBookInfo bookInfo, Ingredient backpack, Ingredient frame, Ingredient filler, int fillerCount, ItemStackTemplate result) {
        super(commonInfo, bookInfo);
        this.backpack = backpack;
        this.frame = frame;
        this.filler = filler;
        this.fillerCount = fillerCount;
        this.result = result;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        int backpacks = 0;
        int frames = 0;
        int fillers = 0;
        // Each non-empty slot is claimed by the first ingredient that accepts it, tested backpack,
        // then frame, then filler, so an item that fits both backpack and filler counts as the
        // backpack. The loop returns early once any count passes its limit or an item fits none.
        for (int slot = 0; slot < input.size(); slot++) {
            ItemStack stack = input.getItem(slot);
            if (stack.isEmpty()) {
                continue;
            }
            if (backpack.test(stack)) {
                if (++backpacks > 1) {
                    return false;
                }
            } else if (frame.test(stack)) {
                if (++frames > 1) {
                    return false;
                }
            } else if (filler.test(stack)) {
                // With fillerCount 0, the first filler gives 1 > 0 and fails the recipe.
                if (++fillers > fillerCount) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // With fillerCount 6, a backpack, a frame and 5 fillers pass the loop but fail here
        // because 5 != 6.
        return backpacks == 1 && frames == 1 && fillers == fillerCount;
    }

    /** The one backpack on the grid, whose components the fitted backpack inherits. */
    private ItemStack inputBackpack(CraftingInput input) {
        // Uses the same backpack-first test as matches, so on a grid matches accepted, the first
        // hit is the only backpack.
        for (int slot = 0; slot < input.size(); slot++) {
            ItemStack stack = input.getItem(slot);
            if (!stack.isEmpty() && backpack.test(stack)) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        ItemStack original = inputBackpack(input);
        // Empty when no backpack is on the grid; otherwise the result template is built carrying
        // over whatever data components the input backpack holds.
        return original.isEmpty() ? ItemStack.EMPTY : TransmuteRecipe.createWithOriginalComponents(result, original);
    }

    public RecipeSerializer<BackpackUpgradeRecipe> getSerializer() {
        return SERIALIZER;
    }

    /** Backpack, frame, then the fillers. */
    private List<Ingredient> ingredients() {
        // Capacity 2 + fillerCount is exactly the number of entries added below.
        List<Ingredient> ingredients = new ArrayList<>(2 + fillerCount);
        ingredients.add(backpack);
        ingredients.add(frame);
        ingredients.addAll(Collections.nCopies(fillerCount, filler));
        return ingredients;
    }

    protected PlacementInfo createPlacementInfo() {
        // Placement uses the same ordered list as the recipe book display.
        return PlacementInfo.create(ingredients());
    }

    public List<RecipeDisplay> display() {
        List<SlotDisplay> slots = new ArrayList<>(2 + fillerCount);
        slots.add(backpack.display());
        slots.add(frame.display());
        // One filler slot per required filler, keeping the backpack, frame, fillers order used by
        // ingredients; the crafting table is shown as the station.
        for (int n = 0; n < fillerCount; n++) {
            slots.add(filler.display());
        }
        SlotDisplay resultDisplay = new SlotDisplay.ItemStackSlotDisplay(result);
        return List.of(new ShapelessCraftingRecipeDisplay(slots, resultDisplay, new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE)));
    }
}
