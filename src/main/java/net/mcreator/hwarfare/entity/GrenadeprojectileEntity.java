/*
 * Thrown projectile whose item is the plain grenade. On any hit, after the inherited hit handling,
 * the server side makes an explosion of power 3 with TNT interaction at the coordinates taken from
 * the hit result, then calls m_146870_ on itself. The three constructors serve the spawn packet,
 * the registered type and a throwing entity.
 */
package net.mcreator.hwarfare.entity;

import net.mcreator.hwarfare.init.HwarfareModEntities;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.PlayMessages;

public class GrenadeprojectileEntity extends ThrowableItemProjectile {
	public GrenadeprojectileEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(HwarfareModEntities.GRENADEPROJECTILE.get(), world);
	}

	public GrenadeprojectileEntity(EntityType<? extends GrenadeprojectileEntity> type, Level world) {
		super(type, world);
	}

	public GrenadeprojectileEntity(LivingEntity entity, Level world) {
		super(HwarfareModEntities.GRENADEPROJECTILE.get(), entity, world);
	}

	@Override
	protected Item m_7881_() {
		return HwarfareModItems.GRENADE.get();
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		// Guarded by the level's f_46443_ flag so that the explosion and the removal happen on one
		// side only.
		if (!this.m_9236_().f_46443_) {
			this.m_9236_().m_254849_(this, result.m_82450_().f_82479_, result.m_82450_().f_82480_, result.m_82450_().f_82481_, 3, Level.ExplosionInteraction.TNT);
			this.m_146870_();
		}
	}
}
