/*
 * Declares every block of the hwarfare mod through one Forge DeferredRegister. Each field holds a
 * RegistryObject whose supplier builds the block instance only when the registry fires, so the
 * block classes are not constructed at class load. Several fields here are read by
 * HwarfareModBlockEntities, which ties block entity types to the bomb blocks.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.block.BigbombBlock;
import net.mcreator.hwarfare.block.ChainlinkfenceBlock;
import net.mcreator.hwarfare.block.ConcretebricksBlock;
import net.mcreator.hwarfare.block.ConcretebricksslabBlock;
import net.mcreator.hwarfare.block.ConcretebricksstairsBlock;
import net.mcreator.hwarfare.block.ConcretebrickswallBlock;
import net.mcreator.hwarfare.block.FatmanBlock;
import net.mcreator.hwarfare.block.IncendiarybombBlock;
import net.mcreator.hwarfare.block.LightbricksBlock;
import net.mcreator.hwarfare.block.LightbrickslabBlock;
import net.mcreator.hwarfare.block.LightbricksstairsBlock;
import net.mcreator.hwarfare.block.LightbrickswallBlock;
import net.mcreator.hwarfare.block.LittleboyBlock;
import net.mcreator.hwarfare.block.LuanchpadBlock;
import net.mcreator.hwarfare.block.NuclearbarrelBlock;
import net.mcreator.hwarfare.block.NukedeepslateBlock;
import net.mcreator.hwarfare.block.NukedirtBlock;
import net.mcreator.hwarfare.block.NukestoneBlock;
import net.mcreator.hwarfare.block.ReenforecedglassBlock;
import net.mcreator.hwarfare.block.TsarbombBlock;
import net.mcreator.hwarfare.block.TsarbombblockBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HwarfareModBlocks {
	/**
	 * This has to come before the fields below, because Java runs static initialisers from top to
	 * bottom and each field calls REGISTRY.register. Entries only become usable once this register
	 * is attached to the mod event bus, and calling get() on a field before that fails.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "hwarfare");
	/**
	 * The string is the registry path under the hwarfare namespace, so this block's id is
	 * hwarfare:fatman. Worlds and data refer to blocks by that id, so changing any of these
	 * strings breaks references to the old one.
	 */
	public static final RegistryObject<Block> FATMAN = REGISTRY.register("fatman", () -> new FatmanBlock());
	public static final RegistryObject<Block> NUKESTONE = REGISTRY.register("nukestone", () -> new NukestoneBlock());
	public static final RegistryObject<Block> NUKEDIRT = REGISTRY.register("nukedirt", () -> new NukedirtBlock());
	public static final RegistryObject<Block> NUKEDEEPSLATE = REGISTRY.register("nukedeepslate", () -> new NukedeepslateBlock());
	public static final RegistryObject<Block> CONCRETEBRICKS = REGISTRY.register("concretebricks", () -> new ConcretebricksBlock());
	public static final RegistryObject<Block> CONCRETEBRICKSSTAIRS = REGISTRY.register("concretebricksstairs", () -> new ConcretebricksstairsBlock());
	public static final RegistryObject<Block> CONCRETEBRICKSSLAB = REGISTRY.register("concretebricksslab", () -> new ConcretebricksslabBlock());
	public static final RegistryObject<Block> CONCRETEBRICKSWALL = REGISTRY.register("concretebrickswall", () -> new ConcretebrickswallBlock());
	/**
	 * Ids are taken exactly as written, so luanchpad here and reenforecedglass below are the names
	 * that resources and saved data must use.
	 */
	public static final RegistryObject<Block> LUANCHPAD = REGISTRY.register("luanchpad", () -> new LuanchpadBlock());
	public static final RegistryObject<Block> LIGHTBRICKS = REGISTRY.register("lightbricks", () -> new LightbricksBlock());
	public static final RegistryObject<Block> LIGHTBRICKSSTAIRS = REGISTRY.register("lightbricksstairs", () -> new LightbricksstairsBlock());
	public static final RegistryObject<Block> LIGHTBRICKSLAB = REGISTRY.register("lightbrickslab", () -> new LightbrickslabBlock());
	public static final RegistryObject<Block> LIGHTBRICKSWALL = REGISTRY.register("lightbrickswall", () -> new LightbrickswallBlock());
	public static final RegistryObject<Block> CHAINLINKFENCE = REGISTRY.register("chainlinkfence", () -> new ChainlinkfenceBlock());
	public static final RegistryObject<Block> NUCLEARBARREL = REGISTRY.register("nuclearbarrel", () -> new NuclearbarrelBlock());
	/**
	 * LITTLEBOY, INCENDIARYBOMB, FATMAN, TSARBOMB, TSARBOMBBLOCK and BIGBOMB are the blocks
	 * HwarfareModBlockEntities binds block entity types to, so renaming any of these fields means
	 * updating that class too.
	 */
	public static final RegistryObject<Block> LITTLEBOY = REGISTRY.register("littleboy", () -> new LittleboyBlock());
	public static final RegistryObject<Block> INCENDIARYBOMB = REGISTRY.register("incendiarybomb", () -> new IncendiarybombBlock());
	public static final RegistryObject<Block> REENFORECEDGLASS = REGISTRY.register("reenforecedglass", () -> new ReenforecedglassBlock());
	public static final RegistryObject<Block> TSARBOMB = REGISTRY.register("tsarbomb", () -> new TsarbombBlock());
	public static final RegistryObject<Block> TSARBOMBBLOCK = REGISTRY.register("tsarbombblock", () -> new TsarbombblockBlock());
	public static final RegistryObject<Block> BIGBOMB = REGISTRY.register("bigbomb", () -> new BigbombBlock());
}
