/*
 * Mob that opens the Guiii container screen when a player interacts with it, runs
 * Artilary2OnEntityTickUpdateProcedure after each inherited tick, and plays GeckoLib animations by
 * name. Other code calls setAnimation with a name; the next evaluation of the "procedure"
 * controller restarts the controller with that animation and puts the field back to the "empty"
 * marker, so each request is taken up once. The menu is built on the server from the entity's
 * block position, and the same position is passed to openScreen for the client's side of the menu.
 */
package net.mcreator.hwarfare.entity;

import io.netty.buffer.Unpooled;

import net.mcreator.hwarfare.init.HwarfareModEntities;
import net.mcreator.hwarfare.procedures.Artilary2OnEntityTickUpdateProcedure;
import net.mcreator.hwarfare.world.inventory.GuiiiMenu;
import net.minecraft.core.BlockPos;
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
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Artilary2Entity extends Monster implements GeoEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Pending animation name. The literal "empty" means nothing is pending, so an animation
	 * actually called "empty" can never be requested through this field.
	 */
	public String animationprocedure = "empty";

	public Artilary2Entity(PlayMessages.SpawnEntity packet, Level world) {
		this(HwarfareModEntities.ARTILARY_2.get(), world);
	}

	public Artilary2Entity(EntityType<Artilary2Entity> type, Level world) {
		super(type, world);
	}

	public String getTexture() {
		return "artilary";
	}

	public void setAnimation(String animation) {
		this.animationprocedure = animation;
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// Only the server opens the screen; on the client this method still returns SUCCESS and
		// does nothing else.
		if (sourceentity instanceof ServerPlayer serverPlayer) {
			// Read once, so the menu's buffer and the opening call carry the same position.
			BlockPos _bpos = this.m_20183_();
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Guiii");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new GuiiiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the inherited tick work, with whichever level the entity is currently in.
		Artilary2OnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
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

	/**
	 * Example: after setAnimation("fire"), the next call resets the controller, plays "fire" once
	 * and clears the field back to "empty"; later calls return STOP once the controller reports
	 * STOPPED, and CONTINUE until then.
	 */
	private PlayState procedurePredicate(AnimationState<Artilary2Entity> event) {
		if (!this.animationprocedure.equals("empty")) {
			event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			this.animationprocedure = "empty";
			return PlayState.CONTINUE;
		}
		if (event.getController().getAnimationState() == AnimationController.State.STOPPED)
			return PlayState.STOP;
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// The 4 is the controller's transition time in ticks, used when it switches from one
		// animation to the next.
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
