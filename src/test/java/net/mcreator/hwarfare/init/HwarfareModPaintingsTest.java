package net.mcreator.hwarfare.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/**
 * Looks up the wow_67 painting variant and requires a 16 by 16 size, one block each way. It then
 * requires exactly 15 sound events, each one being the registry's own object under its id and
 * carrying that same id as its location.
 */
class HwarfareModPaintingsTest {
	@Test
	void paintingIsOneBlockAndEachSoundIsNamedByItsId() {
		Host.get();
		PaintingVariant wow = ForgeRegistries.PAINTING_VARIANTS.getValue(new ResourceLocation("hwarfare", "wow_67"));
		assertEquals(16, wow.m_218908_());
		assertEquals(16, wow.m_218909_());
		assertEquals(15, HwarfareModSounds.REGISTRY.getEntries().size());
		HwarfareModSounds.REGISTRY.getEntries().forEach(sound -> {
			assertSame(sound.get(), ForgeRegistries.SOUND_EVENTS.getValue(sound.getId()));
			assertEquals(sound.getId(), sound.get().m_11660_());
		});
	}
}
