/*
 * Plain item with no overrides, built with the value 1 in m_41487_ and common rarity.
 */
package net.mcreator.hwarfare.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FatmancoreItem extends Item {
	public FatmancoreItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
