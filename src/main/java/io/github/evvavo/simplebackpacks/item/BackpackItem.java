/*
 * Implements the backpack item: using it on the server wraps the held stack in a container sized
 * by its tier, returns stacks that no longer fit, plays a sound and opens a menu over that
 * container. The tooltip is built from config flags and the non-empty stored stacks. When the item
 * entity is destroyed, the stored contents are cleared from the stack and spilled into the world.
 */
package io.github.evvavo.simplebackpacks.item;

import io.github.evvavo.simplebackpacks.compat.Contents;
import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.SimpleBackpacksConfig;
import io.github.evvavo.simplebackpacks.inventory.BackpackContainer;
import io.github.evvavo.simplebackpacks.inventory.BackpackMenu;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class BackpackItem extends Item {

    private final BackpackTier tier;

    public BackpackItem(Properties properties, BackpackTier tier) {
        super(properties);
        this.tier = tier;
    }

    public BackpackTier getTier() {
        return tier;
    }

    @Override
    public boolean canFitInsideContainerItems() {
        return false;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return openBackpack(level, player, hand);
    }

    private InteractionResult openBackpack(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A stacked backpack is refused, because the container binds to one stack object and
        // stillValid requires a count of one.
        if (stack.getCount() != 1) {
            return InteractionResult.FAIL;
        }
        // The client only reports success; the container and menu are built on the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        // The container writes straight into the held stack, so changes persist on the item.
        BackpackContainer container = new BackpackContainer(player, hand, stack, this.tier.containerSize());
        // Overflow goes back before the menu opens; for instance, a stack stored at index 12 of a
        // SMALL (9-slot) backpack ends up in the player's inventory.
        container.returnOverflow(player);
        // A null player argument makes the sound play for everyone nearby, the user included.
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ARMOR_EQUIP_LEATHER, SoundSource.PLAYERS, 0.8F, 1.0F);
        // The provider reuses the container built above, and the menu title is the stack's hover
        // name, so renamed backpacks show their name.
        player.openMenu(new SimpleMenuProvider(
                (containerId, inventory, p) -> new BackpackMenu(containerId, inventory, container),
                stack.getHoverName()));

        return InteractionResult.CONSUME;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> lines, TooltipFlag type) {
        addTooltip(stack, lines);
    }

    private void addTooltip(ItemStack stack, Consumer<Component> lines) {
        // Config is read on every tooltip build, so changes show without reopening anything.
        SimpleBackpacksConfig.Tooltip settings = ConfigManager.get().tooltip;

        if (settings.showDescription) {
            lines.accept(Component.translatable("item.simplebackpacks.backpack.tooltip.desc")
                    .withStyle(ChatFormatting.GRAY));
        }

        // Only non-empty stacks are counted, so the fill line reports occupied slots out of the
        // tier's size, e.g. 5 of 27 on MEDIUM.
        List<ItemStack> contents = Contents.nonEmptyCopies(
                stack.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY)).toList();

        if (settings.showFill) {
            lines.accept(Component.translatable("item.simplebackpacks.backpack.tooltip.fill",
                            contents.size(), this.tier.containerSize())
                    .withStyle(ChatFormatting.GRAY));
        }

        if (settings.showContents && !contents.isEmpty()) {
            // The configured line count is clamped to 1 through the slot count, then capped by the
            // number of stacks. For example, a MEDIUM backpack with 12 stacks and contentsLines 5
            // lists 5 entries and then a "more" line for 7.
            int shown = Math.min(contents.size(),
                    Mth.clamp(settings.contentsLines, 1, this.tier.containerSize()));
            for (int i = 0; i < shown; i++) {
                ItemStack entry = contents.get(i);
                lines.accept(Component.translatable("item.simplebackpacks.backpack.tooltip.entry",
                                entry.getHoverName(), entry.getCount())
                        .withStyle(ChatFormatting.DARK_GRAY));
            }
            if (contents.size() > shown) {
                lines.accept(Component.translatable("item.simplebackpacks.backpack.tooltip.more",
                                contents.size() - shown)
                        .withStyle(ChatFormatting.DARK_GRAY));
            }
        }
    }

    @Override
    public void onDestroyed(ItemEntity itemEntity) {
        // set returns the previous value, so the contents are taken out and replaced with EMPTY in
        // one step before they are spilled; null means the stack had no component.
        ItemContainerContents container = itemEntity.getItem()
                .set(DataComponents.CONTAINER, ItemContainerContents.EMPTY);
        if (container != null) {
            Contents.spillOnDestroyed(itemEntity, container);
        }
    }
}
