/*
 * Reads target coordinates from the GUI's X2, Y2 and Z2 edit boxes, stores and syncs them as world
 * variables, then runs a countdown with nested queueServerWork calls. Sixty ticks after the click
 * it sets the Fireanimation map flag for two ticks, spawns smoke at the target and queues the
 * firing sound at the launcher and an explosion at the target. If any coordinate fails to parse,
 * the player gets a message and nothing is queued.
 */
package net.mcreator.hwarfare.procedures;

import java.util.HashMap;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.init.HwarfareModParticleTypes;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FireartilaryProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		HwarfareModVariables.WorldVariables _vars = HwarfareModVariables.WorldVariables.get(world);
		// The base is NaN, so a missing, empty, non-text or relative entry gives NaN: "~5" becomes
		// NaN + 5, which is still NaN.
		_vars.X2 = parseCoord(guistate, "text:X2", Double.NaN);
		_vars.Y2 = parseCoord(guistate, "text:Y2", Double.NaN);
		_vars.Z2 = parseCoord(guistate, "text:Z2", Double.NaN);
		// Any NaN stops the shot before syncData, so the values just stored in _vars stay
		// unsynced.
		if (Double.isNaN(_vars.X2) || Double.isNaN(_vars.Y2) || Double.isNaN(_vars.Z2)) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Invalid coordinates!"), true);
			return;
		}
		_vars.syncData(world);
		// This shot keeps its own target, so a later shot, valid or not, does not move it.
		final double tx = _vars.X2, ty = _vars.Y2, tz = _vars.Z2;
		System.out.println("TARGET = " + _vars.X2 + " " + _vars.Y2 + " " + _vars.Z2);
		if (entity instanceof Player _player)
			_player.m_6915_();
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Firing in 3..."), true);
		// Each step of the countdown is queued from the one before, 20 ticks apart, so "FIRE!!!!"
		// comes 60 ticks after the click.
		HwarfareMod.queueServerWork(20, () -> {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("2..."), true);
			HwarfareMod.queueServerWork(20, () -> {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("1..."), true);
				HwarfareMod.queueServerWork(20, () -> {
					HwarfareModVariables.MapVariables.get(world).Fireanimation = true;
					HwarfareModVariables.MapVariables.get(world).syncData(world);
					// Fireanimation is set true and then false two ticks later, with a sync after
					// each change.
					HwarfareMod.queueServerWork(2, () -> {
						HwarfareModVariables.MapVariables.get(world).Fireanimation = false;
						HwarfareModVariables.MapVariables.get(world).syncData(world);
					});
					HwarfareMod.queueServerWork(90, () -> {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								System.out.println("PLAYING FIRE SOUND");
								// The sound plays at the launcher position, not at the target, at
								// volume 4.
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("hwarfare:atilryfire")), SoundSource.NEUTRAL, 4, 1);
							}
						}
					});
					if (world instanceof ServerLevel _level)
						_level.m_8767_(HwarfareModParticleTypes.SMOKE.get(), tx, ty, tz, 0, 0, 1, 0, 1);
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("FIRE!!!!"), true);
					// Queued 200 ticks after the fire step, the explosion comes 260 ticks after
					// the click, with power 8 at the captured target.
					HwarfareMod.queueServerWork(200, () -> {
						System.out.println("EXPLODING NOW");
						if (world instanceof ServerLevel _level) {
							_level.m_254849_(null, tx, ty, tz, 8, Level.ExplosionInteraction.TNT);
							System.out.println("BOOM");
						}
					});
				});
			});
		});
	}

	/**
	 * Gives base when the key is missing, the value is not an EditBox, the text is "~" or "~"
	 * alone after trimming, or parsing throws; "~n" gives base + n, and any other text is parsed
	 * as an absolute value.
	 */
	private static double parseCoord(HashMap guistate, String key, double base) {
		try {
			if (!guistate.containsKey(key)) // key missing
				return base;

			if (!(guistate.get(key) instanceof EditBox box))
				return base;

			String raw = box.m_94155_().trim();
			System.out.println("READING " + key + ": " + raw);

			if (raw.equals("~"))
				return base;

			if (raw.startsWith("~")) {
				String offset = raw.substring(1);
				if (offset.isEmpty())
					return base;
				return base + Double.parseDouble(offset);
			}

			return Double.parseDouble(raw);

		} catch (Exception e) {
			e.printStackTrace();
			return base;
		}
	}

}
