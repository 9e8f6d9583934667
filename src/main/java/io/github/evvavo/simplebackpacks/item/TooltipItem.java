/*
 * A plain item that adds one gray, translated description line under its tooltip, using the key
 * given at construction.
 */
package io.github.evvavo.simplebackpacks.item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

public class TooltipItem extends Item {

    /**
     * A translation key, not display text; ModItems builds it from the registry name.
     */
    private final String descriptionKey;

    public TooltipItem(Properties properties, String descriptionKey) {
        super(properties);
        this.descriptionKey = descriptionKey;
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext context, TooltipDisplay tooltipDisplay,
                                Consumer<Component> lines, TooltipFlag type) {
        addTooltip(lines);
    }

    private void addTooltip(Consumer<Component> lines) {
        lines.accept(Component.translatable(descriptionKey).withStyle(ChatFormatting.GRAY));
    }
}
