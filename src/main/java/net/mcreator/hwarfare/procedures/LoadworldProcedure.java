/*
 * On player login, resets per-player flags: Reloadnow and White are set false and Reload true,
 * each synced separately. It then clears the world-wide Fireanimation map variable and syncs it.
 */
package net.mcreator.hwarfare.procedures;

import javax.annotation.Nullable;

import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "hwarfare")
public class LoadworldProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// The logged-in entity supplies both the level and the entity.
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			boolean _setval = false;
			entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Clearing Reloadnow lets the Glock run/idle switching work from the first tick.
				capability.Reloadnow = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = true;
			entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Reload = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = false;
			entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.White = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Fireanimation lives in map data shared by every player, so any one login resets it for
		// all; syncData must follow to push the change.
		HwarfareModVariables.MapVariables.get(world).Fireanimation = false;
		HwarfareModVariables.MapVariables.get(world).syncData(world);
	}
}
