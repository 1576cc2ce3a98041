/*
 * Calls an airstrike where the player is looking. On a server level, with the airstrike item in
 * the main hand and not on cooldown, it ray-casts up to 1000 blocks from the player's eyes along
 * the view vector. It then starts the cooldown and queues two tasks at the hit block: a propeller
 * sound, and later an explosion of power 40.
 */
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

public class WowwProcedure {

	// Retrasos en ticks
	private static final int APPROACH_DELAY_TICKS = 100;
	/**
	 * The cooldown is as long as the impact delay, so the item can't start a new strike until the
	 * last one has exploded.
	 */
	private static final int IMPACT_DELAY_TICKS = 300;

	public static void execute(LevelAccessor world, Entity entity) {
		// Validación de condiciones iniciales
		if (!(world instanceof ServerLevel serverLevel) || !(entity instanceof Player player))
			return;

		ItemStack mainHandItem = player.m_21205_();

		// 1. Verificación de entidad y item
		if (mainHandItem.m_41720_() != HwarfareModItems.AIRSTRIKE.get() || player.m_36335_().m_41519_(mainHandItem.m_41720_())) {
			return;
		}

		// 2. Obtención del target
		BlockPos target = serverLevel.m_45547_(new ClipContext(player.m_20299_(1), player.m_20299_(1).m_82549_(player.m_20252_(1).m_82490_(1000)),
				ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)).m_82425_();

		// 3. Inicio del cooldown
		player.m_36335_().m_41524_(mainHandItem.m_41720_(), IMPACT_DELAY_TICKS);

		// 4. Sistema de eventos
		HwarfareMod.queueServerWork(APPROACH_DELAY_TICKS, () -> serverLevel.m_5594_(null, target, // Usamos el target guardado
				HwarfareModSounds.AIRSTRIKE_PROPELLER.get(), SoundSource.AMBIENT, 8f, 1f));

		// Both queued tasks use the block position captured at use time, so moving or turning
		// afterwards doesn't shift the strike.
		HwarfareMod.queueServerWork(IMPACT_DELAY_TICKS, () -> serverLevel.m_254849_(null, target.m_123341_(), target.m_123342_(), target.m_123343_(), 40f,
				Level.ExplosionInteraction.TNT));
	}
}
