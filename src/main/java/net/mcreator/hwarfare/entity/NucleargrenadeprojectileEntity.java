/*
 * Thrown projectile whose item is the nuclear grenade. On any hit, after the inherited hit
 * handling, the server side passes the level and the coordinates from the hit result to
 * NucleargrendeboomProcedure, then calls m_146870_. It makes no explosion itself, so what happens
 * at the hit point is decided by that procedure. The three constructors serve the spawn packet,
 * the registered type and a throwing entity.
 */
package net.mcreator.hwarfare.entity;

import net.mcreator.hwarfare.init.HwarfareModEntities;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.procedures.NucleargrendeboomProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.PlayMessages;

public class NucleargrenadeprojectileEntity extends ThrowableItemProjectile {
	public NucleargrenadeprojectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(HwarfareModEntities.NUCLEARGRENADEPROJECTILE.get(), world);
	}

	public NucleargrenadeprojectileEntity(EntityType<? extends NucleargrenadeprojectileEntity> type, Level world) {
		super(type, world);
	}

	public NucleargrenadeprojectileEntity(LivingEntity entity, Level world) {
		super(HwarfareModEntities.NUCLEARGRENADEPROJECTILE.get(), entity, world);
	}

	@Override
	protected Item m_7881_() {
		return HwarfareModItems.NUCLEARGRENADE.get();
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if (!this.m_9236_().f_46443_) {
			// The coordinates come from the hit result rather than from this entity's own
			// position.
			NucleargrendeboomProcedure.execute(this.m_9236_(), result.m_82450_().f_82479_, result.m_82450_().f_82480_, result.m_82450_().f_82481_);
			this.m_146870_();
		}
	}
}
