// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.Level (SRG names): a flat world in memory that records sounds and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    /** The biome every cell starts with; it has no data file here, so it is made directly. */
    private static final Holder<Biome> PLAINS = new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")), new Biome("{}"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final int minY;
    private final int height;
    private final BlockState[] ground;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private final LevelLightEngine lightEngine = new LevelLightEngine();
    protected long gameTime;
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();

    /** ground[i] fills every column at y = minY + i unless a block was set there. */
    protected Level(boolean clientSide, int minY, int height, BlockState[] ground) {
        this.f_46443_ = clientSide;
        this.minY = minY;
        this.height = height;
        this.ground = ground.clone();
    }

    public record PlayedSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }

    public ResourceKey<Level> m_46472_() {
        // Always the overworld key; vanilla returns each level's own dimension.
        return f_46428_;
    }

    @Override
    public int m_141937_() {
        return minY;
    }

    @Override
    public int m_141928_() {
        return height;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public RegistryAccess m_9598_() {
        return RegistryAccess.BUILTIN;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public LevelLightEngine m_5518_() {
        return lightEngine;
    }

    // ---- blocks
    @Override
    public BlockState m_8055_(BlockPos pos) {
        if (m_151570_(pos))
            return Blocks.f_50016_.m_49966_();
        BlockState s = blocks.get(pos);
        int i = pos.m_123342_() - minY;
        return s != null ? s : i < ground.length ? ground[i] : Blocks.f_50016_.m_49966_();
    }

    /** Places the state; a changed block drops its old block entity, and an EntityBlock gets its new one. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos))
            return false;
        BlockState old = m_8055_(pos);
        if (old == state)
            return false;
        // Flags are ignored, and no neighbour updates, block place or remove hooks, lighting or
        // client sync happen, unlike vanilla.
        blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            be.m_7651_();
            be = null;
        }
        if (be != null)
            be.m_155250_(state);
        else if (state.m_60734_() instanceof EntityBlock eb) {
            be = eb.m_142194_(pos, state);
            if (be != null) {
                be.m_142339_(this);
                blockEntities.put(pos, be);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public java.util.Collection<BlockEntity> blockEntities() {
        return blockEntities.values();
    }

    // ---- chunks and biomes
    public LevelChunk m_6325_(int x, int z) {
        return chunks.computeIfAbsent(new ChunkPos(x, z), p -> new LevelChunk(this, p, PLAINS));
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_183278_(m_151564_(pos.m_123342_())).m_187996_()
                .m_63087_((pos.m_123341_() & 15) >> 2, (pos.m_123342_() & 15) >> 2, (pos.m_123343_() & 15) >> 2);
    }

    @Override
    public ChunkSource m_7726_() {
        // Builds a new ChunkSource per call; vanilla returns one per level, so identity
        // comparisons differ.
        return new ChunkSource(this);
    }

    // ---- entities
    @Override
    public boolean m_7967_(Entity entity) {
        // Posts no Forge EntityJoinLevelEvent, which can cancel the add in a real Forge level.
        if (entity.m_213877_() || entities.contains(entity))
            return false;
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public Entity m_6815_(int id) {
        for (Entity e : entities)
            if (e.m_19879_() == id)
                return e;
        return null;
    }

    public List<Entity> allEntities() {
        return List.copyOf(entities);
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        // Returns no multipart parts; vanilla also adds matching parts of multipart entities.
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities)
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e))
                out.add(e);
        return out;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e)))
                out.add(type.cast(e));
        return out;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities)
            if (e instanceof Player p && !p.m_213877_())
                out.add(p);
        return out;
    }

    /** One tick of every entity that rides nothing; riders tick after their vehicle. Removed ones leave the level. */
    public void tickEntities() {
        gameTime++;
        for (Entity e : List.copyOf(entities)) {
            if (e.m_213877_() || e.m_20159_())
                continue;
            e.setOldPosAndRot();
            e.f_19797_++;
            e.m_8119_();
            tickPassengers(e);
        }
        entities.removeIf(Entity::m_213877_);
    }

    private void tickPassengers(Entity vehicle) {
        for (Entity p : vehicle.m_20197_()) {
            if (p.m_213877_() || p.m_20202_() != vehicle)
                continue;
            p.setOldPosAndRot();
            p.f_19797_++;
            p.m_6083_();
            tickPassengers(p);
        }
    }

    // ---- effects
    public Explosion m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        return m_255391_(source, x, y, z, power, false, interaction);
    }

    public Explosion m_255391_(Entity source, double x, double y, double z, float power, boolean fire, ExplosionInteraction interaction) {
        Explosion e = new Explosion(source, x, y, z, power, fire, interaction);
        explosions.add(e);
        return e;
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Records every sound and ignores except; a vanilla server level sends it to nearby
        // players other than except.
        sounds.add(new PlayedSound(x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, sound, source, volume, pitch);
    }

    /** Client-only; does nothing on the server. */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    /** Client-only; does nothing on the server. */
    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
    }
}
