/*
 * Starts the NeoForge side once and resets the config before each test. It checks the registered
 * config condition codec, the temple loot modifier codec and the config screen factory. It also
 * runs the shipped recipe conditions against the config switches, the shipped global loot
 * modifiers under fixed rolls and luck, and the death events that stash or spill backpacks.
 */
package io.github.evvavo.simplebackpacks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.evvavo.simplebackpacks.client.SimpleBackpacksConfigScreen;
import io.github.evvavo.simplebackpacks.config.ConfigManager;
import io.github.evvavo.simplebackpacks.config.NeoForgeConfigCondition;
import io.github.evvavo.simplebackpacks.init.ModItems;
import io.github.evvavo.simplebackpacks.loot.TempleBackpackModifier;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

class NeoForgeTest {

    /**
     * Static because the BeforeAll start runs once for the class, so every test shares the same
     * registries.
     */
    private static ModContainer container;

    @BeforeAll
    static void startOnce() throws Exception {
        container = FMLLoader.start();
    }

    @BeforeEach
    void defaults() {
        ConfigManager.get().resetToDefaults();
    }

    @Test
    void startRegistersEverythingWhenRegistrationFires() {
        TestGame.assertRegistered(FMLLoader::tab);
        assertSame(NeoForgeConfigCondition.CODEC, NeoForgeRegistries.CONDITION_SERIALIZERS.getValue(TestGame.id("config")));
        assertSame(TempleBackpackModifier.CODEC,
                NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(TestGame.id("temple_backpacks")));

        // The container's IConfigScreenFactory extension, which the mod's constructor sets on the
        // client, must build a SimpleBackpacksConfigScreen; the parent is null here.
        assertInstanceOf(SimpleBackpacksConfigScreen.class, container.getCustomExtension(IConfigScreenFactory.class)
                .orElseThrow().createScreen(container, null));
    }

    @Test
    void shippedNeoForgeConditionsFollowTheirFlagsAndUnknownFlagsPass() throws Exception {
        // The nine conditions that TestGame gathers under the neoforge:conditions key, each
        // decoded by condition().
        List<ICondition> conditions = TestGame.shippedConditions("neoforge:conditions", NeoForgeTest::condition);
        assertEquals(9, conditions.size());
        // Under the defaults every condition passes; once every recipe switch is off, none does.
        assertTrue(conditions.stream().allMatch(condition -> condition.test(null)));
        TestGame.switchOffEveryRecipe();
        assertTrue(conditions.stream().noneMatch(condition -> condition.test(null)));
        // A flag that names no switch still passes, so a misspelt flag leaves its recipe enabled.
        assertTrue(condition(JsonParser.parseString("{ \"type\": \"simplebackpacks:config\", \"flag\": \"typo\" }")
                .getAsJsonObject()).test(null));
    }

    @Test
    void shippedModifiersAddOneBackpackToTheirOwnTableInTheWeightedBands() {
        Map<String, IGlobalLootModifier> modifiers = new HashMap<>();
        // Reads the global modifier list, loads each entry's
        // data/<namespace>/loot_modifiers/<path>.json, decodes it with the serializer its type
        // names, and keys it by path.
        for (JsonElement entry : TestGame.json("/data/neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            Identifier id = Identifier.parse(entry.getAsString());
            JsonObject modifier = TestGame.json("/data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json");
            modifiers.put(id.path(), NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS
                    .getValue(Identifier.parse(modifier.get("type").getAsString())).decode(modifier));
        }
        // Desert weights: nothing 110, small 10, medium 4, big 1; a luck of 2 moves 2 from nothing to big.
        IGlobalLootModifier desert = modifiers.get("desert_pyramid");
        // Total weight 125: rolls 0 to 109 give nothing, 110 to 119 small, 120 to 123 medium and
        // 124 big.
        assertEquals("[[], [small], [small], [medium], [big]]",
                rolls(desert, "desert_pyramid", 0, 109, 110, 119, 120, 124));
        // With luck 2 the bands become nothing 0 to 107, small 108 to 117, medium 118 to 121 and
        // big 122 to 124.
        assertEquals("[[small], [medium], [big]]", rolls(desert, "desert_pyramid", 2, 108, 121, 122));
        // The desert modifier adds nothing to the jungle table, even on the top roll.
        assertEquals("[[]]", rolls(desert, "jungle_temple", 0, 124));
        // Jungle weights: nothing 120, small 8, medium 3, big 1.
        assertEquals("[[], [small], [big]]", rolls(modifiers.get("jungle_temple"), "jungle_temple", 0, 119, 120, 131));
        // With structureLoot off even the top desert roll adds nothing.
        ConfigManager.get().loot.structureLoot = false;
        assertEquals("[[]]", rolls(desert, "desert_pyramid", 0, 124));
    }

    @Test
    void deathEventsStashOrSpillBackpacksAndLeaveDropsAloneWhenBothAreOff() {
        ServerPlayer dead = new ServerPlayer(new ServerLevel());
        ItemStack backpack = TestGame.holding(ModItems.BACKPACK_BIG.get(), new ItemStack(Items.LEATHER, 3));
        ItemEntity leather = new ItemEntity(dead.level(), 0, 0, 0, new ItemStack(Items.LEATHER));
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(dead.level(), 0, 0, 0, backpack), leather));
        // With both switches off the drops stay as they are and the backpack keeps its one stack.
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(dead, drops));
        assertEquals(2, drops.size());
        assertEquals(1, TestGame.contents(backpack).size());

        ConfigManager.get().death.spillContentsOnDeath = true;
        // Spilling keeps both drop entities but empties the backpack, and its 3 leather drop into
        // the level.
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(dead, drops));
        assertEquals(2, drops.size());
        assertTrue(TestGame.contents(backpack).isEmpty());
        assertEquals("[3 item.minecraft.leather]", TestGame.drops(dead.level()).stream().map(ItemEntity::getItem).toList().toString());

        ConfigManager.get().death.keepBackpackOnDeath = true;
        // Keeping takes the backpack entity out of the drops, leaving only the leather.
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(dead, drops));
        assertEquals(List.of(leather), drops);
        ServerPlayer cloned = new ServerPlayer(new ServerLevel());
        // A clone that is not a death hands nothing over.
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(cloned, dead, false));
        assertTrue(cloned.getInventory().isEmpty());
        ServerPlayer respawned = new ServerPlayer(new ServerLevel());
        // A clone after a death puts the kept backpack in slot 0.
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, dead, true));
        assertSame(ModItems.BACKPACK_BIG.get(), respawned.getInventory().getItem(0).getItem());
    }

    private static String rolls(IGlobalLootModifier modifier, String table, float luck, int... rolls) {
        List<List<String>> loot = new ArrayList<>();
        for (int roll : rolls) {
            // The context's random returns the given roll for any bound, so each roll lands at a
            // fixed point in the weight bands, with the given luck and the table id
            // chests/<table>.
            LootContext context = new LootContext(bound -> roll, luck, Identifier.withDefaultNamespace("chests/" + table));
            // apply starts from an empty list, so only what the modifier adds shows, with names
            // cut to small, medium and big.
            loot.add(modifier.apply(new ObjectArrayList<>(), context).stream()
                    .map(stack -> stack.getItem().getDescriptionId().replace("item.simplebackpacks.backpack_", "")).toList());
        }
        return loot.toString();
    }

    private static ICondition condition(JsonObject condition) {
        // The serializer is found by the object's type field and decodes that same object.
        return NeoForgeRegistries.CONDITION_SERIALIZERS.getValue(Identifier.parse(condition.get("type").getAsString()))
                .decode(condition);
    }
}
