// Stand-in for Minecraft's LinearLayout, with only what Simple Backpacks calls.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public final class LinearLayout {

    private final List<AbstractWidget> children = new ArrayList<>();

    public static LinearLayout horizontal() {
        return new LinearLayout();
    }

    /**
     * Spacing is ignored here; Minecraft applies it between children.
     */
    public LinearLayout spacing(int spacing) {
        return this;
    }

    public <T extends AbstractWidget> T addChild(T child) {
        children.add(child);
        return child;
    }

    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        children.forEach(visitor);
    }
}
