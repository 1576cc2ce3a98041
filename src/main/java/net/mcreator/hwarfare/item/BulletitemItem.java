/*
 * An item with no overrides; its constructor only sets common rarity and m_41487_(1).
 */
package net.mcreator.hwarfare.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BulletitemItem extends Item {
	public BulletitemItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
