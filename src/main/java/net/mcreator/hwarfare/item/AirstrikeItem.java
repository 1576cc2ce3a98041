/*
 * A plain item with no behavior of its own, built with common rarity and m_41487_(1).
 */
package net.mcreator.hwarfare.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AirstrikeItem extends Item {
	public AirstrikeItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
