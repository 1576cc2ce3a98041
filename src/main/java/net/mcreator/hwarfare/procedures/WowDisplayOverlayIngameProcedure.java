/*
 * Returns the entity's White player variable: false for a null entity, and the default of a fresh
 * PlayerVariables when the capability is absent.
 */
package net.mcreator.hwarfare.procedures;

import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.minecraft.world.entity.Entity;

public class WowDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HwarfareModVariables.PlayerVariables())).White;
	}
}
