// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.SpawnEggItem (SRG names).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<?> defaultType, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = defaultType;
    }

    public EntityType<?> m_43228_(net.minecraft.nbt.CompoundTag tag) {
        // Ignores the tag; vanilla reads an entity id from its EntityTag entry.
        return defaultType;
    }

    /** Spawns the entity on the clicked face (or in the clicked block when it has no collision) and uses one egg. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_)
            return InteractionResult.SUCCESS;
        // Has no spawner branch; vanilla sets a clicked spawner's entity type instead.
        BlockPos pos = context.m_8083_();
        BlockPos spawnPos = level.m_8055_(pos).m_280555_() ? pos.m_121945_(context.m_43719_()) : pos;
        Entity e = m_43228_(context.m_43722_().m_41783_()).m_20615_(level);
        if (e == null)
            return InteractionResult.PASS;
        e.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, Mth.m_14177_(level.f_46441_.m_188501_() * 360.0F), 0.0F);
        level.m_7967_(e);
        context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
