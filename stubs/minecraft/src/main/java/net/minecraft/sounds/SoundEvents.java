// Stand-in for Minecraft's SoundEvents, with only what Simple Backpacks calls.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {

    public static final SoundEvent ARMOR_EQUIP_LEATHER = new SoundEvent(Identifier.withDefaultNamespace("item.armor.equip_leather"));

}
