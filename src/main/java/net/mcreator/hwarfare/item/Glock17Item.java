/*
 * GeckoLib-animated gun item with its own client renderer. When used on the server it reads the
 * player's HwarfareModVariables capability: if Reloadnow is false and Glock17 is above 0, it fires
 * one BulletEntity, plays the hwarfare:gunshot sound, lowers Glock17 by one and syncs the change.
 * While it sits in the selected slot, each server-side call of m_6883_ checks the Reload flag and,
 * if it is set, refills Glock17 to 17, clears the flag and syncs. The animation controller loops
 * the name stored under geckoAnim in the stack's tag and stops when the name is empty.
 */
package net.mcreator.hwarfare.item;

import java.util.function.Consumer;

import net.mcreator.hwarfare.entity.BulletEntity;
import net.mcreator.hwarfare.item.renderer.Glock17ItemRenderer;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Glock17Item extends Item implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public Glock17Item() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// One renderer per extensions object, created when initializeClient runs and returned
			// from every getCustomRenderer call.
			private final BlockEntityWithoutLevelRenderer renderer = new Glock17ItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	private PlayState procedurePredicate(AnimationState<Glock17Item> event) {
		ItemStack itemstack = event.getData(DataTickets.ITEMSTACK);
		// A null stack gives the empty string and so returns STOP; any non-empty name loops, for
		// example "fire" keeps repeating until the tag value changes.
		String animation = itemstack == null ? "" : itemstack.m_41784_().m_128461_("geckoAnim");
		if (animation.isEmpty())
			return PlayState.STOP;
		return event.setAndContinue(RawAnimation.begin().thenLoop(animation));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Transition time 0, so a new name replaces the running loop immediately.
		data.add(new AnimationController<>(this, "procedureController", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The inherited result is returned unchanged whether or not a shot is fired, so an empty
		// magazine reports the same outcome.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		if (!world.m_5776_()) {
			// If the player has no such capability, a new PlayerVariables with its default values
			// is read instead; nothing is written back in that case, because the decrement below
			// goes through ifPresent.
			HwarfareModVariables.PlayerVariables vars = entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new HwarfareModVariables.PlayerVariables());
			// Example: Glock17 = 1 with Reloadnow false fires once and leaves 0; after that, each
			// use fires nothing until a reload sets the count to 17 again.
			if (!vars.Reloadnow && vars.Glock17 > 0) {
				BulletEntity bullet = new BulletEntity(entity, world);
				// Launched with the player's two rotation angles and 3 as its only non-zero extra
				// value, twice the 1.5 used by BouncyGrenadeItem.
				bullet.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0, 3f, 0);
				world.m_7967_(bullet);
				// The sound is looked up in the registry by name on every shot and played at the
				// shooter's position, with null as the first argument, in the PLAYERS category, at
				// volume and pitch 1.
				world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:gunshot")), SoundSource.PLAYERS, 1, 1);
				entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Glock17 = capability.Glock17 - 1;
					// Syncing after the decrement lets the player's client see the new count.
					capability.syncPlayerVariables(entity);
				});
			}
		}
		return ar;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Server only, and only for the selected slot, so a pistol held in any other slot never
		// consumes the Reload flag.
		if (selected && !world.m_5776_()) {
			entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				if (capability.Reload) {
					// The refill sets the count rather than adding to it: 5 becomes 17, not 22.
					capability.Glock17 = 17;
					capability.Reload = false;
					// Synced only when a refill actually happened, not on every tick.
					capability.syncPlayerVariables(entity);
				}
			});
		}
	}
}
