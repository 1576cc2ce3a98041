package net.torrenix.sbwaddon;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Used on a block, spawns its vehicle on the clicked face and uses up one item.
 */
public class VehicleSpawnItem extends Item {
    /**
     * A supplier, so the entity type is looked up only when the item is used, after registration.
     */
    private final Supplier<EntityType<?>> entityType;

    public VehicleSpawnItem(Supplier<EntityType<?>> entityType, Item.Properties properties) {
        super(properties);
        this.entityType = entityType;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The client only reports success; the server spawns the vehicle.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        Entity vehicle = this.entityType.get().m_20615_(level);
        // A null vehicle ends the use with FAIL and leaves the stack untouched.
        if (vehicle == null) {
            return InteractionResult.FAIL;
        }

        // The block next to the clicked one on the clicked face, centred on it.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // Centred in x and z. Clicking the top of (3, 64, -2) gives pos (3, 65, -2), so the
        // vehicle spawns at (3.5, 65, -1.5).
        vehicle.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(vehicle);
        context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
