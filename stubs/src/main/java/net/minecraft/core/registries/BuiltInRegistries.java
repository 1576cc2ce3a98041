// Stand-in for Minecraft 1.20.1 net.minecraft.core.registries.BuiltInRegistries (SRG names), plus the data-driven biome registry.
package net.minecraft.core.registries;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> f_257047_ = new MappedRegistry<>(ResourceKey.m_135788_(new ResourceLocation("root")), null, null);
    /**
     * None of these registries is ever frozen, while Minecraft freezes its built-in registries
     * after bootstrap.
     */
    public static final MappedRegistry<Block> f_256975_ = add(Registries.f_256747_, "air", null);
    public static final MappedRegistry<Item> f_257033_ = add(Registries.f_256913_, "air", null);
    public static final MappedRegistry<EntityType<?>> f_256780_ = add(Registries.f_256939_, "pig", null);
    public static final MappedRegistry<BlockEntityType<?>> f_257049_ = add(Registries.f_256922_, null, null);
    public static final MappedRegistry<MenuType<?>> f_256818_ = add(Registries.f_256798_, null, null);
    public static final MappedRegistry<SoundEvent> f_256894_ = add(Registries.f_256840_, null, null);
    public static final MappedRegistry<ParticleType<?>> f_257034_ = add(Registries.f_256890_, null, null);
    public static final MappedRegistry<PaintingVariant> f_256989_ = add(Registries.f_256836_, "kebab", null);
    public static final MappedRegistry<MobEffect> f_256974_ = add(Registries.f_256929_, null, null);
    public static final MappedRegistry<CreativeModeTab> f_279662_ = add(Registries.f_279569_, null, null);
    /** Data-driven: an entry is read from data/<ns>/worldgen/biome/<path>.json on the classpath; a key with no file throws. */
    public static final MappedRegistry<Biome> BIOME = add(Registries.f_256952_, null, BuiltInRegistries::loadBiome);

    private static <T> MappedRegistry<T> add(ResourceKey<? extends Registry<T>> key, String defaultId, java.util.function.Function<ResourceKey<T>, T> lookup) {
        MappedRegistry<T> r = new MappedRegistry<>(key, defaultId == null ? null : new ResourceLocation(defaultId), lookup);
        f_257047_.register(key.m_135782_(), r);
        return r;
    }

    private static Biome loadBiome(ResourceKey<Biome> key) {
        ResourceLocation id = key.m_135782_();
        String path = "data/" + id.m_135827_() + "/worldgen/biome/" + id.m_135815_() + ".json";
        try (InputStream in = BuiltInRegistries.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null)
                throw new IllegalStateException("Missing key in " + Registries.f_256952_ + ": " + key);
            // Keeps the raw JSON text, unlike Minecraft, which decodes biome files with a codec.
            return new Biome(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
