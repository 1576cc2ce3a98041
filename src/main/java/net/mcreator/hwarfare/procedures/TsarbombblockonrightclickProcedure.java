package net.mcreator.hwarfare.procedures;

import io.netty.buffer.Unpooled;

import java.util.Comparator;
import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.mcreator.hwarfare.world.inventory.GuiiMenu;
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
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Handles a right-click on the bomb block: an empty main hand opens its menu, and a detonator in
 * hand arms it when slot 0 holds the core.
 */
public class TsarbombblockonrightclickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An empty hand shows up as ItemStack.EMPTY's item, so a non-living entity also takes this
		// branch.
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) {
			// The menu goes to the nearest player within a 6-block cube around the block, not
			// necessarily the clicking entity; if none is a ServerPlayer, nothing opens.
			if (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 6, 6, 6), e -> true).stream()
					.sorted(new Object() {
						Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
							return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
						}
					}.compareDistOf(x, y, z)).findFirst().orElse(null) instanceof ServerPlayer _player) {
				// The block position is sent both to the client via openScreen and into the
				// server-side menu buffer, so both sides build GuiiMenu for the same block.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_player, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Guii");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new GuiiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
		// This is a separate if, not an else: both checks read the main hand again, and at most
		// one of them matches.
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == HwarfareModItems.DETONATOR.get()) {
			if (new Object() {
				// Returns a copy of the stack in the given slot, or EMPTY when there is no block
				// entity or it lacks an item handler.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(x, y, z), 0).m_150930_(HwarfareModItems.TASARBOMBCORE.get())) {
				// Arming takes the core, so clicking again with the detonator queues no second
				// detonation.
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandler)
								_modHandler.setStackInSlot(0, ItemStack.f_41583_);
						});
				}
				// All timings below are in server ticks counted from this click; the blast happens
				// at tick 250 and the aftermath at 290, the crater and the ground and tree passes
				// going on a layer or row a tick from there.
				HwarfareMod.queueServerWork(10, () -> {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:nuke")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:nuke")), SoundSource.NEUTRAL, 1,
									1, false);
						}
					}
				});
				// One tick before the blast, the clicking entity's White flag is set and synced,
				// which the overlay check reads to show the flash.
				HwarfareMod.queueServerWork(249, () -> {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:earringing")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:earringing")), SoundSource.NEUTRAL,
									1, 1, false);
						}
					}
					{
						boolean _setval = true;
						entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.White = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				});
				HwarfareMod.queueServerWork(250, () -> {
					// 3.5 * 42.7692 is about 149.69, which truncates to 149 blocks for both the
					// horizontal and vertical half-axes.
					int radius = (int) (3.5f * 42.7692f);
					int down = (int) (3.5f * 42.7692f);
					// One layer a tick from the bottom up, so the sphere is not cleared in a single
					// tick; the explosion below goes off at once.
					for (int layer = -down; layer <= down; layer++) {
						final int i = layer;
						HwarfareMod.queueServerWork(1 + i + down, () -> {
							for (int xi = -radius; xi <= radius; xi++) {
								for (int zi = -radius; zi <= radius; zi++) {
									// This is the normalized ellipsoid equation; with equal axes it is
									// a sphere of radius 149.
									double distance = Math.pow(xi, 2) / Math.pow(radius, 2) + Math.pow(i, 2) / Math.pow(down, 2) + Math.pow(zi, 2) / Math.pow(radius, 2);
									if (distance <= 1.0) {
										world.m_7731_(BlockPos.m_274561_(x + xi, y + i, z + zi), Blocks.f_50016_.m_49966_(), 3);
									}
								}
							}
						});
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_())
							_level.m_254849_(null, x, y, z, 90f, Level.ExplosionInteraction.BLOCK);
					}
				});
				// Forty ticks after being set, the flag is cleared; if the entity is gone, the
				// capability is absent and nothing happens.
				HwarfareMod.queueServerWork(289, () -> {
					{
						boolean _setval = false;
						entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.White = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				});
				HwarfareMod.queueServerWork(290, () -> {
					// Define la distancia máxima
					int radius = 375;
					// getHolderOrThrow throws if the hwarfare:nukearea biome is not registered,
					// which aborts this queued task.
					Holder<Biome> targetBiome = world.m_9598_()
							.m_175515_(Registries.f_256952_)
							.m_246971_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("hwarfare", "nukearea")));

					if (world instanceof ServerLevel serverLevel) {
						// Recorre posiciones con resolución x4
						for (int dx = -radius; dx <= radius; dx += 4) {
							for (int dz = -radius; dz <= radius; dz += 4) {
								// Biomes are stored in 4x4x4 cells, so stepping by 4 touches each
								// cell once.
								for (int py = serverLevel.m_141937_(); py < serverLevel.m_151558_(); py += 4) {
									int px = (int) x + dx;
									int pz = (int) z + dz;

									// Passing true loads or generates each chunk across a
									// 751-block square, which is about 47 chunks wide.
									LevelChunk chunk = serverLevel.m_7726_().m_62227_(px >> 4, pz >> 4, true);
									if (chunk != null) {
										LevelChunkSection section = chunk.m_183278_(serverLevel.m_151564_(py));
										if (section != null) {
											// Convierte coordenadas globales a locales del chunk y luego a celdas de bioma
											((PalettedContainer<Holder<Biome>>) section.m_187996_()).m_156470_((px & 0xF) >> 2, (py & 0xF) >> 2, (pz & 0xF) >> 2,
													targetBiome);

											// Marca el chunk como modificado para guardado
											chunk.m_8092_(true);
										}
									}
								}
							}
						}
						// Añade un ticket de región alrededor del chunk central
						ChunkPos centralChunk = new ChunkPos((int) x >> 4, (int) z >> 4);
						// The ticket level is 375 >> 4, plus 1, which is 24, centred on the bomb's
						// chunk.
						serverLevel.m_7726_().f_8325_.m_143145_().m_140840_(TicketType.f_9449_, centralChunk, (radius >> 4) + 1, centralChunk);
					}
				});
				// Clients cache biome data, so each player in the level is made to forget and then
				// resend every chunk within 24 chunks, as far as the biome pass reached, letting the new biome show up.
				HwarfareMod.queueServerWork(290, () -> {
					if (world instanceof ServerLevel serverLevel) {
						int radius = 375;
						// Forzar recarga de chunks cercanos
						int chunkRadius = (radius >> 4) + 1;
						for (ServerPlayer player : serverLevel.m_6907_()) {
							for (int cx = ((int) x >> 4) - chunkRadius; cx <= ((int) x >> 4) + chunkRadius; cx++) {
								for (int cz = ((int) z >> 4) - chunkRadius; cz <= ((int) z >> 4) + chunkRadius; cz++) {
									LevelChunk chunk = serverLevel.m_6325_(cx, cz);
									player.f_8906_.m_9829_(new ClientboundForgetLevelChunkPacket(cx, cz));
									player.f_8906_.m_9829_(new ClientboundLevelChunkWithLightPacket(chunk, serverLevel.m_5518_(), null, null));
								}
							}
						}
					}
				});
				// Ground conversion uses a smaller 290-block square than the biome and vegetation
				// passes, which use 375.
				HwarfareMod.queueServerWork(290, () -> {
					if (world instanceof ServerLevel serverLevel) {
						int radius = 290;
						// Obtener referencias a los bloques de sustitución
						Block nukestone = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukestone"));
						Block nukedirt = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukedirt"));
						Block nukedeepslate = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukedeepslate"));
						// One row of columns a tick, so the pass does not stall the server in a single tick.
						for (int row = -radius; row <= radius; row++) {
							final int dx = row;
							HwarfareMod.queueServerWork(1 + dx + radius, () -> {
								for (int dz = -radius; dz <= radius; dz++) {
									// Calcular coordenadas globales directamente
									int px = (int) x + dx;
									int pz = (int) z + dz;
									// Iterar desde minHeight hasta maxHeight
									for (int py = serverLevel.m_141937_(); py <= serverLevel.m_151558_(); py++) {
										BlockPos pos = new BlockPos(px, py, pz);
										Block current = serverLevel.m_8055_(pos).m_60734_();
										// Verificación directa sin llamadas a métodos de estado
										if (current == Blocks.f_50069_ || current == Blocks.f_50126_ || current == Blocks.f_50354_ || current == Blocks.f_50568_) {
											serverLevel.m_7731_(pos, nukestone.m_49966_(), 3);
										} else if (current == Blocks.f_49992_ || current == Blocks.f_49993_ || current == Blocks.f_49994_ || current == Blocks.f_50493_
												|| current == Blocks.f_50546_ || current == Blocks.f_152549_ || current == Blocks.f_50195_
												|| current == Blocks.f_50599_ || current == Blocks.f_152496_ || current == Blocks.f_152497_
												|| current == Blocks.f_50122_ || current == Blocks.f_50228_ || current == Blocks.f_50334_) {
											serverLevel.m_7731_(pos, nukedirt.m_49966_(), 3);
										} else if (current == Blocks.f_152550_) {
											serverLevel.m_7731_(pos, nukedeepslate.m_49966_(), 3);
										}
									}
								}
							});
						}
					}
				});
				// Several tasks are queued for tick 290; this pass then runs beside the ground
				// pass, a row of each a tick.
				HwarfareMod.queueServerWork(290, () -> {
					if (world instanceof ServerLevel serverLevel) {
						int radius = 375;
						// One row of columns a tick, so the pass does not stall the server in a single tick.
						for (int row = -radius; row <= radius; row++) {
							final int dx = row;
							HwarfareMod.queueServerWork(1 + dx + radius, () -> {
								for (int dz = -radius; dz <= radius; dz++) {
									// Calcular coordenadas globales directamente
									int px = (int) x + dx;
									int pz = (int) z + dz;

									// Recorrer toda la altura
									for (int py = serverLevel.m_141937_(); py <= serverLevel.m_151558_(); py++) {
										BlockPos pos = new BlockPos(px, py, pz);
										Block block = serverLevel.m_8055_(pos).m_60734_();

										// Verificar bloques vegetales
										if (block == Blocks.f_49999_ || block == Blocks.f_50000_ || block == Blocks.f_50001_ || block == Blocks.f_50002_
												|| block == Blocks.f_50003_ || block == Blocks.f_50004_ || block == Blocks.f_220832_
												|| block == Blocks.f_271170_ || block == Blocks.f_50050_ || block == Blocks.f_50051_
												|| block == Blocks.f_50052_ || block == Blocks.f_50053_ || block == Blocks.f_50054_
												|| block == Blocks.f_50055_ || block == Blocks.f_220838_ || block == Blocks.f_271115_) {
											// Logs and leaves are removed, and fire is placed in the
											// cleared spot when the block below renders as solid.
											serverLevel.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
											// Añadir fuego encima si hay un bloque sólido abajo
											BlockPos groundPos = pos.m_7495_();
											if (serverLevel.m_8055_(groundPos).m_60804_(serverLevel, groundPos)) {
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
}
