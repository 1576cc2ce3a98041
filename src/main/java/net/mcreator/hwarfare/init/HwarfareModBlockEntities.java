/*
 * Registers the block entity types for six bomb blocks, binding each to a block from
 * HwarfareModBlocks and a constructor for its block entity class. Four go through the private
 * helper and come back as wildcard types, while TSARBOMB and BIGBOMB are registered directly so
 * their fields keep the concrete type.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.block.entity.BigbombTileEntity;
import net.mcreator.hwarfare.block.entity.FatmanBlockEntity;
import net.mcreator.hwarfare.block.entity.IncendiarybombBlockEntity;
import net.mcreator.hwarfare.block.entity.LittleboyBlockEntity;
import net.mcreator.hwarfare.block.entity.TsarbombTileEntity;
import net.mcreator.hwarfare.block.entity.TsarbombblockBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HwarfareModBlockEntities {
	/**
	 * Declared first because the static initialisers below run in order and all call REGISTRY;
	 * moving it lower would leave it null when they run.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "hwarfare");
	public static final RegistryObject<BlockEntityType<?>> FATMAN = register("fatman", HwarfareModBlocks.FATMAN, FatmanBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LITTLEBOY = register("littleboy", HwarfareModBlocks.LITTLEBOY, LittleboyBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> INCENDIARYBOMB = register("incendiarybomb", HwarfareModBlocks.INCENDIARYBOMB, IncendiarybombBlockEntity::new);
	/**
	 * Typed as BlockEntityType<TsarbombTileEntity>, so callers need no cast.
	 */
	public static final RegistryObject<BlockEntityType<TsarbombTileEntity>> TSARBOMB = REGISTRY.register("tsarbomb",
			() -> BlockEntityType.Builder.m_155273_(TsarbombTileEntity::new, HwarfareModBlocks.TSARBOMB.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> TSARBOMBBLOCK = register("tsarbombblock", HwarfareModBlocks.TSARBOMBBLOCK, TsarbombblockBlockEntity::new);
	public static final RegistryObject<BlockEntityType<BigbombTileEntity>> BIGBOMB = REGISTRY.register("bigbomb",
			() -> BlockEntityType.Builder.m_155273_(BigbombTileEntity::new, HwarfareModBlocks.BIGBOMB.get()).m_58966_(null));

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() runs inside the supplier, so the block is looked up only when the registry
		// builds this entry, after the blocks themselves exist.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}

}
