/*
 * A behaviorless item whose properties are common rarity and m_41487_(1).
 */
package net.mcreator.hwarfare.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DetonatorItem extends Item {
	public DetonatorItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
