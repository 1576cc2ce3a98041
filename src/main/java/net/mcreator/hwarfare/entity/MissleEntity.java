/*
 * Mob with a one-slot item inventory that opens the Missle container screen when a player
 * interacts with it. The slot is offered through Forge's item-handler capability only while
 * m_6084_ holds and only for a null side; every other query goes to the inherited lookup. Opening
 * the screen writes the player's block position, a 0 byte and this entity's m_19879_ value twice:
 * once into the buffer for the server-side GuiMenu, and once through the writer whose data is sent
 * to the client, so both sides read the same fields in the same order. No animation controllers
 * are registered.
 */
package net.mcreator.hwarfare.entity;

import io.netty.buffer.Unpooled;

import net.mcreator.hwarfare.init.HwarfareModEntities;
import net.mcreator.hwarfare.world.inventory.GuiMenu;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MissleEntity extends Monster implements GeoEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * One slot; the capability below hands out this same instance each time.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(1);

	public MissleEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(HwarfareModEntities.MISSLE.get(), world);
	}

	public MissleEntity(EntityType<MissleEntity> type, Level world) {
		super(type, world);
	}

	public String getTexture() {
		return "doomsdaymissle3";
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		// Each matching query wraps the same handler in a new LazyOptional, so every caller sees
		// the same slot contents.
		if (this.m_6084_() && capability == ForgeCapabilities.ITEM_HANDLER && side == null)
			return LazyOptional.of(() -> inventory).cast();
		return super.getCapability(capability, side);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// Only the server opens the screen; on the client the method just returns SUCCESS.
		if (sourceentity instanceof ServerPlayer serverPlayer) {
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Missle");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Layout: position, byte 0, then the entity value. It has to match the writer
					// below, because the client's menu reads the same sequence.
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					// The position is the clicking player's, not the entity's, unlike the position
					// Artilary2Entity sends.
					packetBuffer.m_130064_(sourceentity.m_20183_());
					packetBuffer.writeByte(0);
					// MissleEntity.this is needed here because plain this would mean the anonymous
					// MenuProvider.
					packetBuffer.m_130130_(MissleEntity.this.m_19879_());
					return new GuiMenu(id, inventory, packetBuffer);
				}
			}, buf -> {
				buf.m_130064_(sourceentity.m_20183_());
				buf.writeByte(0);
				buf.m_130130_(this.m_19879_());
			});
		}
		return InteractionResult.SUCCESS;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the default mob attribute builder and sets two attributes to 0.3 and 10.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		return builder;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
