/*
 * Registers the serializer for the backpack upgrade recipe under "backpack_upgrade" when the class
 * is initialized. The supplier hands back the recipe class's shared serializer instance rather
 * than building a new one.
 */
package io.github.evvavo.simplebackpacks.init;

import io.github.evvavo.simplebackpacks.recipe.BackpackUpgradeRecipe;
import io.github.evvavo.simplebackpacks.services.Services;
import io.github.evvavo.simplebackpacks.services.util.RegistryHandle;

import net.minecraft.world.item.crafting.RecipeSerializer;

public final class ModRecipes {

    private ModRecipes() {
    }

    /**
     * Empty; calling it only triggers class initialization so the registration below runs.
     */
    public static void load() {
    }

    public static final RegistryHandle<RecipeSerializer<?>> BACKPACK_UPGRADE =
            Services.REGISTRY.registerRecipeSerializer("backpack_upgrade", () -> BackpackUpgradeRecipe.SERIALIZER);
}
