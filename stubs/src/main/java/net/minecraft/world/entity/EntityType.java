// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.EntityType (SRG names), with Forge's builder additions.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class EntityType<T extends Entity> {
    /**
     * Keeps the builder defaults of tracking range 5 and update interval 3, where the game's
     * player type uses 32 and 2.
     */
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final boolean fireImmune;
    private final int trackingRange;
    private final int updateInterval;
    private final BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;

    private EntityType(Builder<T> b) {
        this.factory = b.factory;
        this.category = b.category;
        this.width = b.width;
        this.height = b.height;
        this.fireImmune = b.fireImmune;
        this.trackingRange = b.trackingRange;
        this.updateInterval = b.updateInterval;
        this.clientFactory = b.clientFactory;
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    /** Builds the client twin of a server entity: Forge's custom client factory when one is set. */
    public T customClientSpawn(PlayMessages.SpawnEntity msg, Level level) {
        return clientFactory != null ? clientFactory.apply(msg, level) : m_20615_(level);
    }

    public float m_20678_() {
        return width;
    }

    public float m_20679_() {
        return height;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean fireImmune;
        private int trackingRange = 5;
        private int updateInterval = 3;
        private BiFunction<PlayMessages.SpawnEntity, Level, T> clientFactory;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            this.trackingRange = range;
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            return m_20702_(range);
        }

        public Builder<T> setUpdateInterval(int interval) {
            return m_20717_(interval);
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            // Ignores the value, which Forge's builder stores on the type.
            return this;
        }

        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
            this.clientFactory = factory;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            // The id is not used here, while the game's build also looks up a data fixer type
            // under it.
            return new EntityType<>(this);
        }
    }
}
