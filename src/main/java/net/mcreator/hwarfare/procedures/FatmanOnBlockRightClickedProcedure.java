/*
 * Handles a right-click on the Fatman block. If the entity's held item equals the empty stack's
 * item and the nearest player near the click is a server player, the Guifatman menu opens for that
 * block. If the held item is the detonator and slot 0 of the block holds the Fatman core, the slot
 * is emptied and a timeline of tasks is queued through HwarfareMod.queueServerWork: sounds, the
 * White player flag, a blast, a layered air sphere, a biome rewrite, a chunk resend, a ground
 * conversion and a tree clearing. The tasks share only the captured world, coordinates and entity,
 * and their order comes only from their delays.
 */
package net.mcreator.hwarfare.procedures;

import io.netty.buffer.Unpooled;

import java.util.Comparator;
import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.mcreator.hwarfare.world.inventory.GuifatmanMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundForgetLevelChunkPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class FatmanOnBlockRightClickedProcedure {
	/**
	 * The two checks below are independent and run in turn, but the held item can match only one
	 * of them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Players in the box built around the click point with sizes 6 are sorted nearest first
		// and only the first is used. If no player is found, orElse gives null, the instanceof
		// test fails and no menu opens.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) && (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 6, 6, 6), e -> true)
				.stream()
				.sorted(new Object() {
					// Distances are compared with m_20275_ from the click point, so the order
					// holds the same way for any of the players found.
					Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
						return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
					}
				}.compareDistOf(x, y, z))
				.findFirst()
				.orElse(null)) instanceof ServerPlayer _player) {
			// The block position is both written into the menu's buffer and passed to openScreen,
			// so the menu is tied to the clicked block.
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen(_player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Guifatman");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new GuifatmanMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
		// Slot 0 is read through the helper below, which gives the empty stack when there is no
		// block entity or no item handler, so arming then does not start.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == HwarfareModItems.DETONATOR.get()) && new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				// An AtomicReference holds the result because the capability lambda cannot assign
				// a plain local variable.
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world, BlockPos.m_274561_(x, y, z), 0).m_41720_() == HwarfareModItems.FATMANCORE.get()) {
			// Arming takes the core, so clicking again with the detonator queues no second
			// detonation.
			{
				BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
						// Only a modifiable handler is cleared; any other handler keeps its stack.
						if (capability instanceof IItemHandlerModifiable _modHandler)
							_modHandler.setStackInSlot(0, ItemStack.f_41583_);
					});
			}
			// All later steps are timed from this click in server ticks: sound at 10, flash on and
			// ringing at 249, blast at 250 and carving from 251, flash off at 299, then biome and
			// chunk resend at 300, ground conversion and tree clearing from 301.
			HwarfareMod.queueServerWork(10, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:nuke")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:nuke")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			});
			HwarfareMod.queueServerWork(249, () -> {
				{
					boolean _setval = true;
					// White is set only on an entity that carries the player variables capability,
					// and it is synced straight away.
					entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.White = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:earringing")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:earringing")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			});
			HwarfareMod.queueServerWork(250, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_254849_(null, x, y, z, 100, Level.ExplosionInteraction.BLOCK);
				}
				{
					// The sphere has a radius of 99 blocks. Each position in it is set with flag
					// 3, which also sends block updates.
					int _radx = 99;
					int _radz = 99;
					int _rady = 99;
					// One layer a tick from the bottom up, so the sphere is not cleared in a single
					// tick; the explosion above goes off at once.
					for (int _layer = -_rady; _layer <= _rady; _layer++) {
						final int _y = _layer;
						HwarfareMod.queueServerWork(1 + _y + _rady, () -> {
							for (int _x = -_radx; _x <= _radx; _x++) {
								for (int _z = -_radz; _z <= _radz; _z++) {
									// All three radii are 99, so this is x² + y² + z² ≤ 9801: at
									// _y = 0, (70, 70) gives 9800 and is cleared, while (70, 71)
									// gives 9941 and is kept.
									if (((_x * _x) / (double) (_radx * _radx)) + ((_y * _y) / (double) (_rady * _rady)) + ((_z * _z) / (double) (_radz * _radz)) <= 1) {
										world.m_7731_(BlockPos.m_274561_(x + _x, y + _y, z + _z), Blocks.f_50016_.m_49966_(), 3);
									}
								}
							}
						});
					}
				}
			});
			HwarfareMod.queueServerWork(299, () -> {
				{
					boolean _setval = false;
					entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.White = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			});
			HwarfareMod.queueServerWork(300, () -> {
				// Biomes are kept per 4x4x4 cell, so stepping by 4 touches each cell once across a
				// 601-block square and the full height.
				int radius = 300;
				Holder<Biome> targetBiome = world.m_9598_().m_175515_(Registries.f_256952_)
						.m_246971_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("hwarfare", "nukearea")));
				if (world instanceof ServerLevel level) {
					for (int dx = -radius; dx <= radius; dx += 4) {
						for (int dz = -radius; dz <= radius; dz += 4) {
							for (int py = level.m_141937_(); py < level.m_151558_(); py += 4) {
								// The cast truncates toward zero, so x = -0.5 becomes 0, not -1.
								int px = (int) x + dx;
								int pz = (int) z + dz;

								// px >> 4 gives the chunk coordinate and floors for negatives: px
								// = -3 gives -1.
								LevelChunk chunk = level.m_7726_().m_62227_(px >> 4, pz >> 4, true);
								if (chunk != null) {
									LevelChunkSection section = chunk.m_183278_(level.m_151564_(py));
									if (section != null) {
										PalettedContainer<Holder<Biome>> biomes = (PalettedContainer<Holder<Biome>>) section.m_187996_();
										// (p & 0xF) >> 2 picks the cell inside the section, 0 to
										// 3: px = 37 gives 5 >> 2 = 1, and px = -3 gives 13 >> 2 =
										// 3.
										biomes.m_156470_((px & 0xF) >> 2, (py & 0xF) >> 2, (pz & 0xF) >> 2, targetBiome);
										chunk.m_8092_(true);
									}
								}
							}
						}
					}
					ChunkPos centralChunk = new ChunkPos((int) x >> 4, (int) z >> 4);
					// The ticket is centred on the chunk of the click, with a level argument of
					// (300 >> 4) + 1 = 19.
					level.m_7726_().f_8325_.m_143145_().m_140840_(
							TicketType.f_9449_, centralChunk, (radius >> 4) + 1, centralChunk
					);
				}
			});
			HwarfareMod.queueServerWork(300, () -> {
				if (world instanceof ServerLevel level) {
					int radius = 300;
					// (300 >> 4) + 1 = 19, so each player is sent a 39x39 square of chunks, as far
					// as the biome pass reached, whether or not that player is nearby.
					int chunkRadius = (radius >> 4) + 1;
					for (ServerPlayer player : level.m_6907_()) {
						for (int cx = ((int) x >> 4) - chunkRadius; cx <= ((int) x >> 4) + chunkRadius; cx++) {
							for (int cz = ((int) z >> 4) - chunkRadius; cz <= ((int) z >> 4) + chunkRadius; cz++) {
								// Sending the forget packet first makes the client drop its copy
								// before the full chunk with light arrives, so the new biomes are
								// shown.
								LevelChunk chunk = level.m_6325_(cx, cz);
								player.f_8906_.m_9829_(new ClientboundForgetLevelChunkPacket(cx, cz));
								player.f_8906_.m_9829_(new ClientboundLevelChunkWithLightPacket(chunk, level.m_5518_(), null, null));
							}
						}
					}
				}
			});
			HwarfareMod.queueServerWork(300, () -> {
				if (world instanceof ServerLevel serverLevel) {
					// Conversion covers a 351x351 square of columns, a smaller square than the
					// biome pass's 601x601.
					int radius = 175;
					Block nukestone = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukestone"));
					Block nukedirt = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukedirt"));
					Block nukedeepslate = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukedeepslate"));
					// One row of columns a tick, so the pass does not stall the server in a single tick.
					for (int row = -radius; row <= radius; row++) {
						final int dx = row;
						// Row dx runs 1 + dx + 175 ticks after tick 300, from tick 301 to tick
						// 651.
						HwarfareMod.queueServerWork(1 + dx + radius, () -> {
							for (int dz = -radius; dz <= radius; dz++) {
								int px = (int) x + dx;
								int pz = (int) z + dz;
								for (int py = serverLevel.m_141937_(); py <= serverLevel.m_151558_(); py++) {
									BlockPos pos = new BlockPos(px, py, pz);
									Block current = serverLevel.m_8055_(pos).m_60734_();
									// The first group becomes nukestone, the second nukedirt and
									// f_152550_ nukedeepslate; any other block, including one
									// already converted, stays as it is.
									if (current == Blocks.f_50069_ || current == Blocks.f_50126_ || current == Blocks.f_50354_ || current == Blocks.f_50568_) {
										serverLevel.m_7731_(pos, nukestone.m_49966_(), 3);
									}
									else if (current == Blocks.f_49992_ || current == Blocks.f_49993_ || current == Blocks.f_49994_ || current == Blocks.f_50493_ || current == Blocks.f_50546_ || current == Blocks.f_152549_ || current == Blocks.f_50195_
									|| current == Blocks.f_50599_ || current == Blocks.f_152496_ || current == Blocks.f_152497_ || current == Blocks.f_50122_ || current == Blocks.f_50228_ || current == Blocks.f_50334_) {
										serverLevel.m_7731_(pos, nukedirt.m_49966_(), 3);
									}
									else if (current == Blocks.f_152550_) {
										serverLevel.m_7731_(pos, nukedeepslate.m_49966_(), 3);
									}
								}
							}
						});
					}
				}
			});
			HwarfareMod.queueServerWork(300, () -> {
				if (world instanceof ServerLevel serverLevel) {

					int radius = 300;
					// One row of columns a tick, so the pass does not stall the server in a single tick.
					for (int row = -radius; row <= radius; row++) {
						final int dx = row;
						// Row dx runs from tick 301 to tick 901, so this pass overlaps the
						// conversion pass in the same columns.
						HwarfareMod.queueServerWork(1 + dx + radius, () -> {
							for (int dz = -radius; dz <= radius; dz++) {
								int px = (int) x + dx;
								int pz = (int) z + dz;

								for (int py = serverLevel.m_141937_(); py <= serverLevel.m_151558_(); py++) {
									BlockPos pos = new BlockPos(px, py, pz);
									Block block = serverLevel.m_8055_(pos).m_60734_();
									if (block == Blocks.f_49999_ || block == Blocks.f_50000_ || block == Blocks.f_50001_ || block == Blocks.f_50002_ || block == Blocks.f_50003_
											|| block == Blocks.f_50004_ || block == Blocks.f_220832_ || block == Blocks.f_271170_ || block == Blocks.f_50050_
											|| block == Blocks.f_50051_ || block == Blocks.f_50052_ || block == Blocks.f_50053_ || block == Blocks.f_50054_ || block == Blocks.f_50055_
											|| block == Blocks.f_220838_ || block == Blocks.f_271115_) {
										serverLevel.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
										// The position below and then above it is pos itself, so
										// on solid ground the cleared block is at once replaced by
										// f_50083_.
										BlockPos groundPos = pos.m_7495_();
										BlockState groundState = serverLevel.m_8055_(groundPos);

										if (groundState.m_60804_(serverLevel, groundPos)) {
											serverLevel.m_7731_(groundPos.m_7494_(), Blocks.f_50083_.m_49966_(), 3);
										}
									}
								}
							}
						});
					}
				}
			});
		}
	}
}
