/*
 * Block entity for the tsar bomb block that carries only a GeckoLib animation cache; it registers
 * no animation controllers and keeps no other state.
 */
package net.mcreator.hwarfare.block.entity;

import net.mcreator.hwarfare.init.HwarfareModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TsarbombTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public TsarbombTileEntity(BlockPos pos, BlockState state) {
		// TSARBOMB is looked up at construction, so its registry entry must already exist whenever
		// a block entity is created or loaded.
		super(HwarfareModBlockEntities.TSARBOMB.get(), pos, state);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
