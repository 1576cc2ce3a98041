/*
 * Declares every item the mod adds in one deferred item register under the hwarfare namespace.
 * Most block items come from the block helper, which names each item after its block's id and
 * wraps the block in a plain BlockItem. TSARBOMB and BIGBOMB use the same naming but wrap display
 * item classes instead. The other entries are standalone item classes or Forge spawn eggs tied to
 * the mod's entity registry objects. Nothing is built until REGISTRY is attached to the mod event
 * bus and registration runs, and calling get() on a field before then throws.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.block.display.BigbombDisplayItem;
import net.mcreator.hwarfare.block.display.TsarbombDisplayItem;
import net.mcreator.hwarfare.item.AirstrikeItem;
import net.mcreator.hwarfare.item.BouncyGrenadeItem;
import net.mcreator.hwarfare.item.BulletitemItem;
import net.mcreator.hwarfare.item.DetonatorItem;
import net.mcreator.hwarfare.item.DetonatoronItem;
import net.mcreator.hwarfare.item.FatmancoreItem;
import net.mcreator.hwarfare.item.Glock17Item;
import net.mcreator.hwarfare.item.GrenadeItem;
import net.mcreator.hwarfare.item.ImpactgrenadeItem;
import net.mcreator.hwarfare.item.IncendiarygrenadeItem;
import net.mcreator.hwarfare.item.JetfuelItem;
import net.mcreator.hwarfare.item.LittleboycoreItem;
import net.mcreator.hwarfare.item.NucleargrenadeItem;
import net.mcreator.hwarfare.item.TasarbombcoreItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HwarfareModItems {
	/**
	 * This must stay the first field. The static initializers below run from top to bottom and
	 * call REGISTRY.register, so moving this field lower would leave it null when FATMAN is
	 * initialized.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "hwarfare");
	/**
	 * Only the block's RegistryObject is read here. Its get() runs inside the supplier at
	 * registration time, after Forge has registered blocks, so the block itself need not exist
	 * while this class loads.
	 */
	public static final RegistryObject<Item> FATMAN = block(HwarfareModBlocks.FATMAN);
	/**
	 * Items with their own class are built through no-argument constructors, so their properties
	 * are set inside each item class.
	 */
	public static final RegistryObject<Item> DETONATOR = REGISTRY.register("detonator", () -> new DetonatorItem());
	public static final RegistryObject<Item> NUKESTONE = block(HwarfareModBlocks.NUKESTONE);
	public static final RegistryObject<Item> NUKEDIRT = block(HwarfareModBlocks.NUKEDIRT);
	public static final RegistryObject<Item> NUKEDEEPSLATE = block(HwarfareModBlocks.NUKEDEEPSLATE);
	public static final RegistryObject<Item> DETONATORON = REGISTRY.register("detonatoron", () -> new DetonatoronItem());
	public static final RegistryObject<Item> FATMANCORE = REGISTRY.register("fatmancore", () -> new FatmancoreItem());
	public static final RegistryObject<Item> GLOCK_17 = REGISTRY.register("glock_17", () -> new Glock17Item());
	public static final RegistryObject<Item> BULLETITEM = REGISTRY.register("bulletitem", () -> new BulletitemItem());
	public static final RegistryObject<Item> GRENADE = REGISTRY.register("grenade", () -> new GrenadeItem());
	/**
	 * ForgeSpawnEggItem takes the entity's RegistryObject rather than the entity type, so the type
	 * is resolved lazily. The two ints are the background and spot colors, and -1 (0xFFFFFFFF)
	 * gives a plain white egg.
	 */
	public static final RegistryObject<Item> GRENADEENTITY_SPAWN_EGG = REGISTRY.register("grenadeentity_spawn_egg", () -> new ForgeSpawnEggItem(HwarfareModEntities.GRENADEENTITY, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> BOUNCY_GRENADE = REGISTRY.register("bouncy_grenade", () -> new BouncyGrenadeItem());
	public static final RegistryObject<Item> BOUNCYGRENADEENTITY_SPAWN_EGG = REGISTRY.register("bouncygrenadeentity_spawn_egg", () -> new ForgeSpawnEggItem(HwarfareModEntities.BOUNCYGRENADEENTITY, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> NUCLEARGRENADE = REGISTRY.register("nucleargrenade", () -> new NucleargrenadeItem());
	public static final RegistryObject<Item> CONCRETEBRICKS = block(HwarfareModBlocks.CONCRETEBRICKS);
	public static final RegistryObject<Item> CONCRETEBRICKSSTAIRS = block(HwarfareModBlocks.CONCRETEBRICKSSTAIRS);
	public static final RegistryObject<Item> CONCRETEBRICKSSLAB = block(HwarfareModBlocks.CONCRETEBRICKSSLAB);
	public static final RegistryObject<Item> CONCRETEBRICKSWALL = block(HwarfareModBlocks.CONCRETEBRICKSWALL);
	public static final RegistryObject<Item> JETFUEL = REGISTRY.register("jetfuel", () -> new JetfuelItem());
	/**
	 * Colors are packed ARGB ints: -13421773 is 0xFF333333 (dark grey) and -10066330 is 0xFF666666
	 * (mid grey).
	 */
	public static final RegistryObject<Item> MISSLE_SPAWN_EGG = REGISTRY.register("missle_spawn_egg", () -> new ForgeSpawnEggItem(HwarfareModEntities.MISSLE, -13421773, -10066330, new Item.Properties()));
	public static final RegistryObject<Item> LUANCHPAD = block(HwarfareModBlocks.LUANCHPAD);
	public static final RegistryObject<Item> MISSLEUPDSIDEDOWN_SPAWN_EGG = REGISTRY.register("missleupdsidedown_spawn_egg", () -> new ForgeSpawnEggItem(HwarfareModEntities.MISSLEUPDSIDEDOWN, -13421773, -10066330, new Item.Properties()));
	public static final RegistryObject<Item> LIGHTBRICKS = block(HwarfareModBlocks.LIGHTBRICKS);
	public static final RegistryObject<Item> LIGHTBRICKSSTAIRS = block(HwarfareModBlocks.LIGHTBRICKSSTAIRS);
	public static final RegistryObject<Item> LIGHTBRICKSLAB = block(HwarfareModBlocks.LIGHTBRICKSLAB);
	public static final RegistryObject<Item> LIGHTBRICKSWALL = block(HwarfareModBlocks.LIGHTBRICKSWALL);
	public static final RegistryObject<Item> CHAINLINKFENCE = block(HwarfareModBlocks.CHAINLINKFENCE);
	public static final RegistryObject<Item> NUCLEARBARREL = block(HwarfareModBlocks.NUCLEARBARREL);
	public static final RegistryObject<Item> INCENDIARYGRENADE = REGISTRY.register("incendiarygrenade", () -> new IncendiarygrenadeItem());
	public static final RegistryObject<Item> INCENDIARYGRENADEENTITY_SPAWN_EGG = REGISTRY.register("incendiarygrenadeentity_spawn_egg", () -> new ForgeSpawnEggItem(HwarfareModEntities.INCENDIARYGRENADEENTITY, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> IMPACTGRENADE = REGISTRY.register("impactgrenade", () -> new ImpactgrenadeItem());
	public static final RegistryObject<Item> LITTLEBOY = block(HwarfareModBlocks.LITTLEBOY);
	public static final RegistryObject<Item> LITTLEBOYCORE = REGISTRY.register("littleboycore", () -> new LittleboycoreItem());
	public static final RegistryObject<Item> INCENDIARYBOMB = block(HwarfareModBlocks.INCENDIARYBOMB);
	/**
	 * -10079488 is 0xFF663300, a brown spot color on the same dark grey base.
	 */
	public static final RegistryObject<Item> ARTILARY_2_SPAWN_EGG = REGISTRY.register("artilary_2_spawn_egg", () -> new ForgeSpawnEggItem(HwarfareModEntities.ARTILARY_2, -13421773, -10079488, new Item.Properties()));
	public static final RegistryObject<Item> REENFORECEDGLASS = block(HwarfareModBlocks.REENFORECEDGLASS);
	/**
	 * Like block(), this takes its name from the block's id through m_135815_, so the item and the
	 * block share a name, but it builds a TsarbombDisplayItem in place of a plain BlockItem.
	 */
	public static final RegistryObject<Item> TSARBOMB = REGISTRY.register(HwarfareModBlocks.TSARBOMB.getId().m_135815_(), () -> new TsarbombDisplayItem(HwarfareModBlocks.TSARBOMB.get(), new Item.Properties()));
	public static final RegistryObject<Item> TASARBOMBCORE = REGISTRY.register("tasarbombcore", () -> new TasarbombcoreItem());
	public static final RegistryObject<Item> TSARBOMBBLOCK = block(HwarfareModBlocks.TSARBOMBBLOCK);
	public static final RegistryObject<Item> AIRSTRIKE = REGISTRY.register("airstrike", () -> new AirstrikeItem());
	public static final RegistryObject<Item> BIGBOMB = REGISTRY.register(HwarfareModBlocks.BIGBOMB.getId().m_135815_(), () -> new BigbombDisplayItem(HwarfareModBlocks.BIGBOMB.get(), new Item.Properties()));

	/**
	 * Registers an item under the name taken from the block's id through m_135815_. It puts
	 * block.get() inside the supplier so the block is looked up only once registration is under
	 * way.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
