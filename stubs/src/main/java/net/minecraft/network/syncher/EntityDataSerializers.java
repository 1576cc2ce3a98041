// Stand-in for Minecraft 1.20.1 net.minecraft.network.syncher.EntityDataSerializers (SRG names).
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;

public class EntityDataSerializers {
    /**
     * These serializers cannot write or read a buffer, unlike Minecraft's.
     */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>() {
        @Override
        public CompoundTag m_7020_(CompoundTag value) {
            return value.m_6426_();
        }
    };
}
