// Stand-in for Minecraft's Player, with only what Simple Backpacks calls.
package net.minecraft.world.entity.player;

import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {

    private final Inventory inventory = new Inventory(this);
    private int containerCounter;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return inventory.getSelectedItem();
    }

    public void openMenu(SimpleMenuProvider provider) {
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
    }

    public ItemEntity drop(ItemStack stack, boolean randomly, Prediction prediction) {
        ItemEntity entity = createItemStackToDrop(stack, randomly, false);
        level().addFreshEntity(entity);
        return entity;
    }

    /**
     * The flags are ignored, and an empty stack still yields an entity; Minecraft returns null for
     * empty stacks.
     */
    public ItemEntity createItemStackToDrop(ItemStack stack, boolean randomly, boolean thrownFromHand) {
        return new ItemEntity(level(), getX(), getY(), getZ(), stack);
    }
}
