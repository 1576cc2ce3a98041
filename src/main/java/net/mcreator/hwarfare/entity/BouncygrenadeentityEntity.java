/*
 * Monster subclass with no behaviour of its own. The packet constructor looks up the registered
 * BOUNCYGRENADEENTITY type and delegates to the type constructor. createAttributes takes the
 * default mob attribute builder and sets two attributes to 0.3 and 10, and init has an empty body.
 */
package net.mcreator.hwarfare.entity;

import net.mcreator.hwarfare.init.HwarfareModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class BouncygrenadeentityEntity extends Monster {
	public BouncygrenadeentityEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HwarfareModEntities.BOUNCYGRENADEENTITY.get(), world);
	}

	public BouncygrenadeentityEntity(EntityType<BouncygrenadeentityEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}
}
