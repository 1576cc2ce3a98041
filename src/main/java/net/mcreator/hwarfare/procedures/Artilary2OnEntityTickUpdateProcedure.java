/*
 * When called for an entity, switches an Artilary2Entity to the "animationfire" animation while
 * the world-wide Fireanimation flag is set.
 */
package net.mcreator.hwarfare.procedures;

import net.mcreator.hwarfare.entity.Artilary2Entity;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class Artilary2OnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The flag is stored in world-level map data, not on the entity. It is therefore shared by
		// every entity this runs for, and nothing here clears it.
		if (HwarfareModVariables.MapVariables.get(world).Fireanimation && entity instanceof Artilary2Entity)
			((Artilary2Entity) entity).setAnimation("animationfire");
	}
}
