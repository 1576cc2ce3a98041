/*
 * Projectile that Glock17Item fires, shown as the bullet item. Its m_7139_ override returns 0 in
 * place of the inherited value. On an entity hit it passes 5 to the struck entity's m_6469_, with
 * a source built from this bullet and its m_19749_. On every hit, once the inherited handling has
 * run, the server side calls m_146870_.
 */
package net.mcreator.hwarfare.entity;

import net.mcreator.hwarfare.init.HwarfareModEntities;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.PlayMessages;

public class BulletEntity extends ThrowableItemProjectile {
	public BulletEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(HwarfareModEntities.BULLET.get(), world);
	}

	public BulletEntity(EntityType<? extends BulletEntity> type, Level world) {
		super(type, world);
	}

	public BulletEntity(LivingEntity entity, Level world) {
		super(HwarfareModEntities.BULLET.get(), entity, world);
	}

	@Override
	protected Item m_7881_() {
		return HwarfareModItems.BULLETITEM.get();
	}

	@Override
	protected float m_7139_() {
		return 0;
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		super.m_5790_(result);
		// The source is built from this bullet and m_19749_, so the hit is attributed to both the
		// projectile and whatever that call returns.
		result.m_82443_().m_6469_(this.m_9236_().m_269111_().m_269390_(this, this.m_19749_()), 5);
	}

	@Override
	protected void m_6532_(HitResult result) {
		// The inherited hit handling runs first and leads to m_5790_ for entity hits, so the 5 is
		// applied before m_146870_ is reached.
		super.m_6532_(result);
		if (!this.m_9236_().f_46443_) {
			this.m_146870_();
		}
	}
}
