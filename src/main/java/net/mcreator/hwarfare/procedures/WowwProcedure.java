package net.mcreator.hwarfare.procedures;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.init.HwarfareModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Airstrike: the player aims a target, a propeller sound plays at tick 100, and an explosion
 * follows at tick 300.
 */
public class WowwProcedure {

	// Retrasos en ticks
	private static final int APPROACH_DELAY_TICKS = 100;
	/**
	 * The cooldown equals the impact delay, so a new strike can only be called once the previous
	 * one has landed.
	 */
	private static final int IMPACT_DELAY_TICKS = 300;

	public static void execute(LevelAccessor world, Entity entity) {
		// Validación de condiciones iniciales
		if (!(world instanceof ServerLevel serverLevel) || !(entity instanceof Player player))
			return;

		ItemStack mainHandItem = player.getMainHandItem();

		// 1. Verificación de entidad y item
		if (mainHandItem.getItem() != HwarfareModItems.AIRSTRIKE.get() || player.getCooldowns().isOnCooldown(mainHandItem.getItem())) {
			// Returns silently during the cooldown; no cooldown is added and nothing is queued.
			return;
		}

		// 2. Obtención del target
		BlockPos target = serverLevel.clip(new ClipContext(player.getEyePosition(1), player.getEyePosition(1).add(player.getViewVector(1).scale(1000)),
				ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)).getBlockPos();

		// 3. Inicio del cooldown
		player.getCooldowns().addCooldown(mainHandItem.getItem(), IMPACT_DELAY_TICKS);

		// 4. Sistema de eventos
		HwarfareMod.queueServerWork(APPROACH_DELAY_TICKS, () -> serverLevel.playSound(null, target, // Usamos el target guardado
				HwarfareModSounds.AIRSTRIKE_PROPELLER.get(), SoundSource.AMBIENT, 8f, 1f));

		HwarfareMod.queueServerWork(IMPACT_DELAY_TICKS, () -> serverLevel.explode(null, target.getX(), target.getY(), target.getZ(), 40f,
				Level.ExplosionInteraction.TNT));
	}
}
