package net.neoforged.fml;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Stand-in for NeoForge's mod loading on the client: finds the mod through its descriptor,
 * registers its subscriber classes, posts the setup events and loads its configs.
 */
public class ModLoader {

    /**
     * Takes the subscriber classes as arguments, whereas NeoForge finds annotated classes by
     * scanning the mod's jar.
     */
    public static void load(Class<?>... classes) throws IOException, ClassNotFoundException {
        ModContainer container = new ModContainer(readModId());
        ModList.get().add(container);
        ModLoadingContext.get().setActiveContainer(container);
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(container.getModId())
                    || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                continue;
            // initialising the class runs its static blocks, as the game's loading does
            Class.forName(type.getName(), true, type.getClassLoader());
            IEventBus bus = subscriber.bus() == EventBusSubscriber.Bus.MOD
                    ? container.getEventBus() : NeoForge.EVENT_BUS;
            bus.register(type);
        }
        container.getEventBus().post(new RegisterKeyMappingsEvent(Minecraft.getInstance().options));
        container.getEventBus().post(new FMLCommonSetupEvent());
        container.getEventBus().post(new FMLClientSetupEvent());
        Files.createDirectories(Path.of("config"));
        loadConfigs(container, ModConfigEvent.Loading::new);
    }

    /** Reads the config files again, as NeoForge's file watcher does when one is edited. */
    public static void reloadConfigs() {
        // Reloads every config here, whereas NeoForge's file watcher reloads only the edited file.
        loadConfigs(ModLoadingContext.get().getActiveContainer(), ModConfigEvent.Reloading::new);
    }

    private static void loadConfigs(ModContainer container, Function<ModConfig, ModConfigEvent> event) {
        for (ModConfig config : container.getConfigs()) {
            config.getSpec().load(Path.of("config", config.getFileName()));
            container.getEventBus().post(event.apply(config));
        }
    }

    private static String readModId() {
        URL descriptor = ModLoader.class.getResource("/META-INF/neoforge.mods.toml");
        List<Config> mods = new TomlParser().parse(descriptor).get("mods");
        // Only the first mod in the descriptor is loaded, whereas NeoForge loads every listed mod.
        return mods.get(0).get("modId");
    }
}
