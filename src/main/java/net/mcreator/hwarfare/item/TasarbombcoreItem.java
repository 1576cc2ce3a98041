/*
 * Bare item class: only its properties, m_41487_(1) and Rarity.COMMON, are set.
 */
package net.mcreator.hwarfare.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TasarbombcoreItem extends Item {
	public TasarbombcoreItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
