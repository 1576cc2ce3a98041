/*
 * Animated GeckoLib mob with no behaviour beyond its defaults: it reports its texture name, builds
 * the default mob attributes with two of them set to 0.3 and 10, and keeps one GeckoLib instance
 * cache. registerControllers adds nothing, so no animation is driven for it, and
 * MissleupdsidedownRenderer draws it with MissleupdsidedownModel. init has an empty body, and the
 * packet constructor delegates to the type constructor using the registered MISSLEUPDSIDEDOWN
 * type.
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

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MissleupdsidedownEntity extends Monster implements GeoEntity {
	/**
	 * Created once per entity; getAnimatableInstanceCache returns this same object on every call,
	 * so GeckoLib's per-instance state persists.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public MissleupdsidedownEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HwarfareModEntities.MISSLEUPDSIDEDOWN.get(), world);
	}

	public MissleupdsidedownEntity(EntityType<MissleupdsidedownEntity> type, Level world) {
		super(type, world);
	}

	public String getTexture() {
		return "doomsdaymissle3upsideodown";
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
