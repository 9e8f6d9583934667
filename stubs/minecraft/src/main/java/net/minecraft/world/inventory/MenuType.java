// Stand-in for Minecraft's MenuType, with only what Simple Backpacks calls.
package net.minecraft.world.inventory;

public final class MenuType<T extends AbstractContainerMenu> {

    public static final MenuType<AbstractContainerMenu> GENERIC_9x1 = new MenuType<>();
    public static final MenuType<AbstractContainerMenu> GENERIC_9x3 = new MenuType<>();
    public static final MenuType<AbstractContainerMenu> GENERIC_9x6 = new MenuType<>();

}
