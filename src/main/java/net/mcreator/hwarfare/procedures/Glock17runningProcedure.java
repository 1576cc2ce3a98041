/*
 * On the end phase of every player tick, writes the "geckoAnim" tag on a held Glock17Item to
 * choose its run, idle or equip animation, using two per-player capability flags. Washoldingglock
 * records that the Glock is already equipped, and Reloadnow blocks run/idle switching while it is
 * set. Equipping sets both flags, tags the equip animation and queues two later tasks: one sets
 * Washoldingglock again after 15 ticks and one clears Reloadnow after 32 ticks. Holding any other
 * item clears Washoldingglock, so the next switch to the Glock replays the equip sequence.
 */
package net.mcreator.hwarfare.procedures;

import javax.annotation.Nullable;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.item.Glock17Item;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "hwarfare")
public class Glock17runningProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the logic runs once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Public entry point that passes a null event to the shared body.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, orElse reads the flag from a fresh default instance
		// rather than failing.
		if (!(entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HwarfareModVariables.PlayerVariables())).Reloadnow) {
			// While m_20142_ is true the run animation is written, otherwise the plain one;
			// neither is written while Reloadnow is set.
			if (entity.m_20142_()) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof Glock17Item) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animationrun");
				}
			} else if (!entity.m_20142_()) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof Glock17Item) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animation");
				}
			}
		}
		// Fires once per equip: Washoldingglock is set at once, so holding the Glock does not
		// restart the equip sequence every tick.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == HwarfareModItems.GLOCK_17.get() && !(entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new HwarfareModVariables.PlayerVariables())).Washoldingglock) {
			{
				boolean _setval = true;
				// Both flags are set and synced in one ifPresent call, so the next tick already
				// sees Washoldingglock true and skips this branch.
				entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Reloadnow = _setval;
					capability.Washoldingglock = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof Glock17Item) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("geckoAnim", "animationequip");
			}
			// Reloadnow clears at 32, so the running animation resumes only after the equip
			// animation has had time to play.
			HwarfareMod.queueServerWork(15, () -> {
				{
					boolean _setval = true;
					entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Washoldingglock = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			});
			HwarfareMod.queueServerWork(32, () -> {
				{
					boolean _setval = false;
					entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Reloadnow = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			});
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != HwarfareModItems.GLOCK_17.get()) {
			{
				// Reached only when the held item is not the Glock; holding the Glock with
				// Washoldingglock already true matches neither branch and changes nothing.
				boolean _setval = false;
				entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Washoldingglock = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
