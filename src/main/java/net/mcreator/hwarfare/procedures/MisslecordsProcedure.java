/*
 * Confirms a missile launch from a targeting screen. It finds the MissleEntity nearest (x, y, z)
 * and goes on only if that missile holds JETFUEL in slot 0. It then parses three coordinate text
 * boxes from guistate and writes the target into the missile's persistent data. After that it
 * empties slot 0, closes the player's screen and chains queueServerWork callbacks for the
 * countdown, the launch and the impact. The impact reads its target back from that persistent
 * data, which is the only state the confirm step and the impact share.
 */
package net.mcreator.hwarfare.procedures;

import java.util.Comparator;
import java.util.HashMap;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.entity.MissleEntity;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

public class MisslecordsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if ((entity == null || guistate == null))
			return;
		// The search box is 60000000 on each axis around (x, y, z), so almost any MissleEntity the
		// query returns is a candidate. The list is sorted ascending by m_20275_ against (x, y, z)
		// and the first entity is kept, or null when none match.
		Entity missile = (world.m_6443_(MissleEntity.class, AABB.m_165882_(new Vec3(x, y, z), 60000000, 60000000, 60000000), e -> true).stream()
				.sorted(new Object() {
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
					}
				}.compareDistOf(x, y, z)).findFirst().orElse(null));

		// Check if missile has jetfuel in first slot
		if (new Object() {
			// Goes through the entity's item-handler capability and falls back to
			// ItemStack.f_41583_ when the entity is null or lacks the capability, so a null
			// missile reaches the item comparison without throwing.
			public ItemStack getItemStack(int sltid, Entity entity) {
				if (entity != null) {
					return entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).map(capability -> capability.getStackInSlot(sltid).m_41777_())
							.orElse(ItemStack.f_41583_);
				}
				return ItemStack.f_41583_;
			}
		}.getItemStack(0, missile).m_41720_() != HwarfareModItems.JETFUEL.get())
			return;

		// A missing key yields an empty string, which parseDouble rejects below, so an absent
		// field takes the invalid-coordinates path rather than defaulting to 0.
		String xs = guistate.containsKey("text:xcoord") ? ((EditBox) guistate.get("text:xcoord")).m_94155_() : "";
		String ys = guistate.containsKey("text:ycoord") ? ((EditBox) guistate.get("text:ycoord")).m_94155_() : "";
		String zs = guistate.containsKey("text:zcoord") ? ((EditBox) guistate.get("text:zcoord")).m_94155_() : "";

		double tx, ty, tz;
		try {
			tx = Double.parseDouble(xs.trim());
			ty = Double.parseDouble(ys.trim());
			tz = Double.parseDouble(zs.trim());
		} catch (Exception e) {
			// Any parse failure returns before the missile is touched, so the fuel stays in slot 0
			// and the player can fix the fields and confirm again.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Invalid coordinates!"), true);
			return;
		}

		// Store target coordinates in missile
		if (missile != null) {
			// These keys are the only thing that carries the target to the impact callback 360
			// units later, so rewriting them before then moves the impact.
			missile.getPersistentData().m_128347_("targetX", tx);
			missile.getPersistentData().m_128347_("targetY", ty);
			missile.getPersistentData().m_128347_("targetZ", tz);
			// The launch burns the fuel, so confirming again does not launch this missile twice.
			missile.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
				if (capability instanceof IItemHandlerModifiable _modHandler)
					_modHandler.setStackInSlot(0, ItemStack.f_41583_);
			});
		}

		// Close GUI immediately on confirm
		if (entity instanceof Player _player) {
			_player.m_6915_();
		}

		// Countdown messages only
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Launching missile in 3..."), true);

		// Each callback is queued from inside the previous one, so the delays add up: 2..., 1...
		// and deployment come 20, 40 and 60 units after confirm, and the impact comes at 360.
		HwarfareMod.queueServerWork(20, () -> {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("2..."), true);

			HwarfareMod.queueServerWork(20, () -> {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("1..."), true);

				// The launch sound plays at the procedure's (x, y, z), not at the missile. The
				// missile gets MobEffects.f_19620_ for 20000 ticks at amplifier 8, with ambient
				// and visible off, only if it is a LivingEntity.
				HwarfareMod.queueServerWork(20, () -> {
					// Final message and launch sound
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Missile deployed!"), true);
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("hwarfare", "missleluanch")),
									SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z,
									BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("hwarfare", "missleluanch")),
									SoundSource.NEUTRAL, 1, 1, false);
						}
					}

					// Lift the missile off
					if (missile instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20000, 8, false, false));

					// Nuke logic, playing on targeted coords
					HwarfareMod.queueServerWork(300, () -> {
						if (missile == null) // no missile was found
							return;
						double ex = missile.getPersistentData().m_128459_("targetX");
						double ey = missile.getPersistentData().m_128459_("targetY");
						double ez = missile.getPersistentData().m_128459_("targetZ");
						if(!missile.m_9236_().m_5776_()) {
						missile.m_146870_();
						}
						
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(ex, ey, ez), BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("hwarfare", "explosion")),
										SoundSource.NEUTRAL, 4, 1);
							} 
						}
						// main explosion followed by a chain of smaller ones around the target
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// There is one blast of power 150 at the target, then 12 of power
								// 120. Since Math.random is in [0, 1), each offset lies in [-50,
								// 50) on x and z and in [-15, 15) on y; for example, a draw of 0.9
								// gives +40 on x.
								_level.m_254849_(null, ex, ey, ez, 150, Level.ExplosionInteraction.TNT);
								for (int _cbx = 0; _cbx < 12; _cbx++) {
									final Vec3 _center = new Vec3(ex + (Math.random() - 0.5) * 100, ey + (Math.random() - 0.5) * 30, ez + (Math.random() - 0.5) * 100);
									_level.m_254849_(null, _center.f_82479_, _center.f_82480_, _center.f_82481_, 120, Level.ExplosionInteraction.TNT);
								}
							}
						}
					});
				});
			});
		});
	}
}
