/*
 * An item with no logic, set only to common rarity and m_41487_(1).
 */
package net.mcreator.hwarfare.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class JetfuelItem extends Item {
	public JetfuelItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
