/*
 * Requests a Glock 17 reload. Main-hand right-click events and direct calls to execute both go to
 * requestReload, which sets and syncs the Reload player flag when the entity holds GLOCK_17,
 * Reloadnow is not set and Glock17 is not above 0.
 */
package net.mcreator.hwarfare.procedures;

import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "hwarfare")

public class Fireglock172Procedure {
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // The off-hand event for the same click is ignored, so one click gives one request.
        if (event.getHand() == InteractionHand.MAIN_HAND) {
            requestReload(event.getEntity());
        }
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        requestReload(entity);
    }

    private static void requestReload(Entity entity) {
        if (entity == null)
            return;
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != HwarfareModItems.GLOCK_17.get()) {
            return;
        }
        // Without the capability a fresh PlayerVariables is only read here; the ifPresent below
        // then does nothing, so no request is made.
        HwarfareModVariables.PlayerVariables playerVars = entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HwarfareModVariables.PlayerVariables());
        // A request already in progress or a Glock17 count above 0 blocks the request; a count of
        // 0 or less lets it through.
        if (playerVars.Reloadnow || playerVars.Glock17 > 0) {
            return;
        }
        entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.Reload = true;
            capability.syncPlayerVariables(entity);
        });
    }
}
