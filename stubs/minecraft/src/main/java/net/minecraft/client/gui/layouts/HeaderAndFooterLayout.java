// Stand-in for Minecraft's HeaderAndFooterLayout, with only what Simple Backpacks calls.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public final class HeaderAndFooterLayout {

    private final List<LinearLayout> footer = new ArrayList<>();

    public LinearLayout addToFooter(LinearLayout layout) {
        footer.add(layout);
        return layout;
    }

    /**
     * Visits footer only; Minecraft also visits header and contents.
     */
    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        footer.forEach(layout -> layout.visitWidgets(visitor));
    }
}
