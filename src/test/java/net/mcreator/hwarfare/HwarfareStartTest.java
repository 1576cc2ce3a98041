/*
 * Checks that starting the host has registered the hwarfare mod on both server and client. Every
 * deferred register must be non-empty, and each entry must resolve by its id to the very object in
 * Forge's matching registry. Six entity types must also have default attributes. On the client,
 * the mod's key mappings must be exactly the fire-airstrike one. Every menu type needs a screen,
 * every entity type a renderer, both bomb block entities a renderer, and every particle type a
 * provider.
 */
package net.mcreator.hwarfare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.hwarfare.init.HwarfareModBlockEntities;
import net.mcreator.hwarfare.init.HwarfareModBlocks;
import net.mcreator.hwarfare.init.HwarfareModEntities;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.init.HwarfareModKeyMappings;
import net.mcreator.hwarfare.init.HwarfareModMenus;
import net.mcreator.hwarfare.init.HwarfareModPaintings;
import net.mcreator.hwarfare.init.HwarfareModParticleTypes;
import net.mcreator.hwarfare.init.HwarfareModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class HwarfareStartTest {
	/**
	 * The size check comes first because an empty register would pass the per-entry loop with
	 * nothing checked. assertSame compares identity, so a second, merely equal object under the
	 * same id also fails. The id text names the failing entry.
	 */
	private static <T> void assertRegistered(DeferredRegister<T> register, IForgeRegistry<? super T> registry) {
		assertTrue(register.getEntries().size() > 0);
		register.getEntries().forEach(entry -> assertSame(entry.get(), registry.getValue(entry.getId()), entry.getId().toString()));
	}

	@Test
	void startRegistersTheModAndItsClientSide() {
		Host host = Host.get();
		assertRegistered(HwarfareModBlocks.REGISTRY, ForgeRegistries.BLOCKS);
		assertRegistered(HwarfareModItems.REGISTRY, ForgeRegistries.ITEMS);
		assertRegistered(HwarfareModEntities.REGISTRY, ForgeRegistries.ENTITY_TYPES);
		assertRegistered(HwarfareModBlockEntities.REGISTRY, ForgeRegistries.BLOCK_ENTITY_TYPES);
		assertRegistered(HwarfareModMenus.REGISTRY, ForgeRegistries.MENU_TYPES);
		assertRegistered(HwarfareModSounds.REGISTRY, ForgeRegistries.SOUND_EVENTS);
		assertRegistered(HwarfareModParticleTypes.REGISTRY, ForgeRegistries.PARTICLE_TYPES);
		assertRegistered(HwarfareModPaintings.REGISTRY, ForgeRegistries.PAINTING_VARIANTS);
		// Only these six entity types must carry default attributes, and the lookup has to give a
		// non-null value for each.
		for (var mob : List.of(HwarfareModEntities.GRENADEENTITY, HwarfareModEntities.BOUNCYGRENADEENTITY, HwarfareModEntities.MISSLE, HwarfareModEntities.MISSLEUPDSIDEDOWN,
				HwarfareModEntities.INCENDIARYGRENADEENTITY, HwarfareModEntities.ARTILARY_2))
			assertNotNull(DefaultAttributes.m_22297_(mob.get()), mob.getId().toString());

		// Comparing with a one-element list means the mod must register this key mapping and no
		// other.
		assertEquals(List.of(HwarfareModKeyMappings.FIREAIRSTRIKE), host.loader.mods.get("hwarfare").keyMappings);
		// Each menu type needs a screen factory known to MenuScreens.
		HwarfareModMenus.REGISTRY.getEntries().forEach(menu -> assertTrue(MenuScreens.SCREENS.containsKey(menu.get()), menu.getId().toString()));
		Minecraft mc = Minecraft.m_91087_();
		// Unlike the attribute check, this covers every registered entity type.
		HwarfareModEntities.REGISTRY.getEntries().forEach(type -> assertTrue(mc.m_91290_().renderers.containsKey(type.get()), type.getId().toString()));
		// Of the block entity types, only these two bomb ones must have renderers.
		assertTrue(mc.m_167982_().renderers.containsKey(HwarfareModBlockEntities.TSARBOMB.get()));
		assertTrue(mc.m_167982_().renderers.containsKey(HwarfareModBlockEntities.BIGBOMB.get()));
		// Particle providers are looked up in the client's particle engine, one for each
		// registered particle type.
		HwarfareModParticleTypes.REGISTRY.getEntries().forEach(type -> assertTrue(mc.f_91061_.providers.containsKey(type.get()), type.getId().toString()));
	}
}
