/*
 * Thrown-item class for IncendiarygrenadeprojectileEntity. The projectile is created, aimed from
 * the player's m_146909_ and m_146908_ values and added to the world only inside the branch where
 * world.m_5776_() is false.
 */
package net.mcreator.hwarfare.item;

import net.mcreator.hwarfare.entity.IncendiarygrenadeprojectileEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class IncendiarygrenadeItem extends Item {
	public IncendiarygrenadeItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		if (!world.m_5776_()) {
			IncendiarygrenadeprojectileEntity projectile = new IncendiarygrenadeprojectileEntity(entity, world);
			projectile.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0, 1.5f, 0);
			world.m_7967_(projectile);
		}
		// Kept outside the side check so the stack is updated by both sides; moving it inside
		// would leave the other side's copy unchanged.
		itemstack.m_41774_(1);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
