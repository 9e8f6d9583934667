// Stand-in for Minecraft's CommonComponents, with only what Simple Backpacks calls.
package net.minecraft.network.chat;

public final class CommonComponents {

    public static final Component GUI_DONE = Component.translatable("gui.done");

}
