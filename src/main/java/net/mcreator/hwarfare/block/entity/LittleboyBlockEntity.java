/*
 * Block entity that holds a one-slot item inventory and offers it to other code through Forge's
 * item-handler capability.
 */
package net.mcreator.hwarfare.block.entity;

import net.mcreator.hwarfare.init.HwarfareModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class LittleboyBlockEntity extends BlockEntity {
	private final ItemStackHandler inventory = new ItemStackHandler(1);
	/**
	 * Wraps this same inventory object, so anything read or changed through the capability is this
	 * block entity's slot.
	 */
	private final LazyOptional<IItemHandler> handler = LazyOptional.of(() -> inventory);

	public LittleboyBlockEntity(BlockPos position, BlockState state) {
		super(HwarfareModBlockEntities.LITTLEBOY.get(), position, state);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
		// The item handler is returned for every facing, including null; any other capability
		// falls through to the superclass.
		if (capability == ForgeCapabilities.ITEM_HANDLER)
			return handler.cast();
		return super.getCapability(capability, facing);
	}
}
