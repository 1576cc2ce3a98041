// Stand-in for Forge 1.20.1's mod loading (FML): reads META-INF/mods.toml, builds each mod with its bus and fires the loading events.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Constructs the mods and posts every loading event to them one after another on the calling
 * thread. Forge constructs mods and dispatches setup events to them in parallel.
 */
public class ModLoader {
    /** What one mod put into each registry and the client-side hooks it registered. */
    public static class LoadedMod {
        public final String modId;
        public final EventBus bus = new EventBus();
        public final Map<String, Integer> clientRegistrations = new LinkedHashMap<>();
        public final List<KeyMapping> keyMappings = new ArrayList<>();
        public final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new LinkedHashMap<>();
        public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new LinkedHashMap<>();

        LoadedMod(String modId) {
            this.modId = modId;
        }
    }

    /** Registries in the order Forge fills them: blocks and items first. */
    static final List<ResourceKey<?>> REGISTRATION_ORDER = List.of(Registries.f_256747_, Registries.f_256913_, Registries.f_256922_, Registries.f_279569_,
            Registries.f_256939_, Registries.f_256798_, Registries.f_256929_, Registries.f_256836_, Registries.f_256890_, Registries.f_256840_);

    public final Map<String, LoadedMod> mods = new LinkedHashMap<>();
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new LinkedHashMap<>();

    public void load() throws Exception {
        Path root = modRoot();
        for (String id : modIds())
            mods.put(id, new LoadedMod(id));
        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String text = new String(Files.readAllBytes(f), StandardCharsets.ISO_8859_1);
                if (!text.contains("Lnet/minecraftforge/fml/common/Mod"))
                    continue;
                String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> c = Class.forName(name, false, ModLoader.class.getClassLoader());
                if (c.isAnnotationPresent(Mod.class))
                    modClasses.add(c);
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class))
                    subscribers.add(c);
            }
        }
        for (LoadedMod mod : mods.values()) {
            Class<?> main = modClasses.stream().filter(c -> c.getAnnotation(Mod.class).value().equals(mod.modId)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("No @Mod class for " + mod.modId));
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(mod.bus));
            main.getConstructor().newInstance();
            FMLJavaModLoadingContext.set(null);
            for (Class<?> c : subscribers) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber that names no modid matches no mod here, whereas Forge assigns it
                // to its own mod.
                if (sub.modid().equals(mod.modId) && List.of(sub.value()).contains(Dist.CLIENT))
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.bus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        for (ResourceKey<?> key : REGISTRATION_ORDER) {
            MappedRegistry<?> registry = (MappedRegistry<?>) BuiltInRegistries.f_257047_.m_7745_(key.m_135782_());
            postAll(new RegisterEvent(registry.m_123023_(), registry));
        }
        postAll(new RegisterCapabilitiesEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        postAll(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        List<Runnable> work = new ArrayList<>();
        postAll(new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);
        loadClient();
    }

    private void loadClient() {
        List<Runnable> work = new ArrayList<>();
        int screensBefore = 0;
        for (LoadedMod mod : mods.values()) {
            mod.bus.post(new FMLClientSetupEvent(work));
            // Each mod's queued client work runs right after its own FMLClientSetupEvent, before
            // the next mod gets the event. Forge runs all enqueued work only once every mod has
            // handled it.
            work.forEach(Runnable::run);
            work.clear();
            mod.clientRegistrations.put("screens", MenuScreens.SCREENS.size() - screensBefore);
            screensBefore = MenuScreens.SCREENS.size();
            mod.bus.post(new RegisterKeyMappingsEvent(mod.keyMappings));
            mod.clientRegistrations.put("key mappings", mod.keyMappings.size());
            int layersBefore = layerDefinitions.size();
            mod.bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layerDefinitions));
            mod.clientRegistrations.put("layer definitions", layerDefinitions.size() - layersBefore);
        }
        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
        layerDefinitions.forEach((k, v) -> roots.put(k, v.get()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(roots));
        BlockEntityRendererProvider.Context beContext = new BlockEntityRendererProvider.Context();
        Minecraft mc = Minecraft.m_91087_();
        for (LoadedMod mod : mods.values()) {
            mod.bus.post(new EntityRenderersEvent.RegisterRenderers(mod.entityRenderers, mod.blockEntityRenderers));
            mod.entityRenderers.forEach((type, provider) -> mc.m_91290_().renderers.put(type, provider.m_174009_(context)));
            mod.blockEntityRenderers.forEach((type, provider) -> mc.m_167982_().renderers.put(type, (BlockEntityRenderer) provider.m_173570_(beContext)));
            mod.clientRegistrations.put("entity renderers", mod.entityRenderers.size());
            mod.clientRegistrations.put("block entity renderers", mod.blockEntityRenderers.size());
            int before = mc.f_91061_.providers.size();
            mod.bus.post(new RegisterParticleProvidersEvent(mc.f_91061_));
            mod.clientRegistrations.put("particle providers", mc.f_91061_.providers.size() - before);
        }
    }

    private void postAll(Event event) {
        for (LoadedMod mod : mods.values())
            mod.bus.post(event);
    }

    /** The classpath root that holds META-INF/mods.toml: the mod jar (here its classes directory). */
    private static Path modRoot() throws URISyntaxException {
        URL url = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (url == null)
            throw new IllegalStateException("META-INF/mods.toml not found on the classpath");
        return Paths.get(url.toURI()).getParent().getParent();
    }

    static List<String> modIds() throws IOException {
        try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            List<String> ids = new ArrayList<>();
            // Only a double-quoted modId is matched, although TOML, and so Forge, also accepts a
            // single-quoted literal string.
            Pattern modId = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
            for (String block : toml.split("\\[\\["))
                if (block.startsWith("mods]]")) {
                    Matcher m = modId.matcher(block);
                    if (m.find())
                        ids.add(m.group(1));
                }
            return ids;
        }
    }
}
