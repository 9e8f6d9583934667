// Stand-in for FML's loader: finds the @Mod class beside neoforge.mods.toml, starts it on the client and prints what it registered.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class FMLLoader {

    private static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();

    public static void main(String[] args) throws Exception {
        ModContainer container = start();
        System.out.println("Items: " + BuiltInRegistries.ITEM.keySet());
        System.out.println("Recipe serializers: " + BuiltInRegistries.RECIPE_SERIALIZER.keySet());
        System.out.println("Condition codecs: " + NeoForgeRegistries.CONDITION_SERIALIZERS.keySet());
        System.out.println("Loot modifier codecs: " + NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.keySet());
        System.out.println("Tools tab: " + tab(CreativeModeTabs.TOOLS_AND_UTILITIES).stream().map(Item::getDescriptionId).toList());
        System.out.println("Ingredients tab: " + tab(CreativeModeTabs.INGREDIENTS).stream().map(Item::getDescriptionId).toList());
        container.getCustomExtension(IConfigScreenFactory.class).ifPresent(factory ->
                System.out.println("Config screen: " + factory.createScreen(container, null).getClass().getName()));
    }

    public static ModContainer start() throws IOException, URISyntaxException, ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Only the first neoforge.mods.toml on the classpath and its first modId are used, so one
        // mod starts, where FML loads every mod file it finds.
        Path toml = Path.of(Objects.requireNonNull(loader.getResource("META-INF/neoforge.mods.toml"),
                "No META-INF/neoforge.mods.toml on the classpath").toURI());
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        if (!modId.find()) {
            throw new IllegalStateException("No modId in " + toml);
        }
        List<Class<?>> classes = new ArrayList<>();
        Path root = toml.getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                try {
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                } catch (ClassNotFoundException | LinkageError otherLoaderOnly) {
                    // A class built against the other loader can't load here, as in the game.
                }
            }
        }

        ModContainer container = new ModContainer();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                // Takes the first public constructor and gives Dist.CLIENT to any parameter that
                // is neither the bus nor the container; the game passes the dist it runs on and
                // also accepts FMLModContainer.
                Constructor<?> constructor = type.getConstructors()[0];
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                        .map(parameter -> parameter == IEventBus.class ? MOD_BUS
                                : parameter == ModContainer.class ? container : Dist.CLIENT)
                        .toArray());
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1))) {
                boolean modBus = Arrays.stream(type.getMethods())
                        .filter(method -> method.isAnnotationPresent(SubscribeEvent.class))
                        .allMatch(method -> IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
                (modBus ? MOD_BUS : NeoForge.EVENT_BUS).register(type);
            }
        }
        // Posts RegisterEvent for these four registries only, whereas the game fires it for every
        // registry.
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.RECIPE_SERIALIZER,
                NeoForgeRegistries.CONDITION_SERIALIZERS, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
            MOD_BUS.post(new RegisterEvent(registry));
        }
        return container;
    }

    public static List<Item> tab(ResourceKey<CreativeModeTab> key) {
        List<Item> items = new ArrayList<>();
        MOD_BUS.post(new BuildCreativeModeTabContentsEvent(key, item -> items.add(item.asItem())));
        return items;
    }
}
