package net.mcreator.hwarfare.procedures;

import io.netty.buffer.Unpooled;

import java.util.Comparator;
import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.init.HwarfareModItems;
import net.mcreator.hwarfare.network.HwarfareModVariables;
import net.mcreator.hwarfare.world.inventory.GuilittleboyMenu;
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

public class LittleboyonrightclickProcedure {
	/**
	 * Right-clicking with an empty hand opens the menu for the nearest player; holding the
	 * detonator while slot 0 of the block at x, y, z holds the core starts the timed detonation
	 * sequence.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) {
			// Picks the closest player within a 6-block box around the clicked position, which can
			// differ from the clicking entity; returns null if none.
			Entity _ent = (world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 6, 6, 6), e -> true).stream().sorted(new Object() {
				Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
					return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
				}
			}.compareDistOf(x, y, z)).findFirst().orElse(null));
			if (_ent instanceof ServerPlayer _serverPlayer) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_serverPlayer, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Guilittleboy");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new GuilittleboyMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == HwarfareModItems.DETONATOR.get()
				&& new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(x, y, z), 0).m_41720_() == HwarfareModItems.LITTLEBOYCORE.get()) {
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
			// Timeline in ticks: nuke sound at 10, ringing and White flag at 249, explosion at 250
			// and crater from 251, White cleared at 284, biome changes at 285 and terrain changes
			// from 286.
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
			HwarfareMod.queueServerWork(10, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:nuke")), SoundSource.NEUTRAL,
								1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:nuke")), SoundSource.NEUTRAL, 1,
								1, false);
					}
				}
			});
			// Power-80 explosion runs on the server only; the crater carving below then runs on
			// whatever side world is.
			HwarfareMod.queueServerWork(250, () -> {
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_254849_(null, x, y, z, 80, Level.ExplosionInteraction.BLOCK);
				}
				int horizontalRadiusSphere = 59;
				int verticalRadiusSphere = 59;
				// One layer a tick from the bottom up, so the sphere is not cleared in a single
				// tick; the explosion above goes off at once.
				for (int layer = -verticalRadiusSphere; layer <= verticalRadiusSphere; layer++) {
					final int i = layer;
					HwarfareMod.queueServerWork(1 + i + verticalRadiusSphere, () -> {
						for (int xi = -horizontalRadiusSphere; xi <= horizontalRadiusSphere; xi++) {
							for (int zi = -horizontalRadiusSphere; zi <= horizontalRadiusSphere; zi++) {
								// Ellipsoid test with equal radii, i.e. a sphere of radius 59; e.g.
								// xi=59, i=0, zi=0 gives 1 and is cleared, xi=59, i=1 gives just over
								// 1 and is kept.
								if (((double) (xi * xi)) / ((double) (horizontalRadiusSphere * horizontalRadiusSphere))
										+ ((double) (i * i)) / ((double) (verticalRadiusSphere * verticalRadiusSphere)) + ((double) (zi * zi))
												/ ((double) (horizontalRadiusSphere * horizontalRadiusSphere)) <= 1) {
									// Flag 3 updates neighbours and sends the change to clients.
									world.m_7731_(BlockPos.m_274561_(x + xi, y + i, z + zi), Blocks.f_50016_.m_49966_(), 3);
								}
							}
						}
					});
				}
			});
			HwarfareMod.queueServerWork(284, () -> {
				{
					boolean _setval = false;
					entity.getCapability(HwarfareModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.White = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			});
			HwarfareMod.queueServerWork(285, () -> {
				// Altera o bioma da área
				final int radius = 200; // Define o raio da área afetada
				final Holder<Biome> targetBiome = world.m_9598_().m_175515_(Registries.f_256952_).m_246971_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("hwarfare", "nukearea")));
				if (world instanceof ServerLevel serverWorld) {
					// Biomes are stored per 4x4x4 cell, so stepping by 4 touches each cell once.
					for (int dx = -radius; dx <= radius; dx += 4) { // Passo de 4, o tamanho de uma célula de bioma
						for (int dz = -radius; dz <= radius; dz += 4) {
							for (int py = serverWorld.m_141937_(); py < serverWorld.m_151558_(); py += 4) {
								// Calcula a posição atual
								int px = (int) x + dx;
								int pz = (int) z + dz;
								// Obtém o chunk correspondente
								LevelChunk chunk = serverWorld.m_7726_().m_62227_(px >> 4, pz >> 4, true);
								if (chunk != null) {
									// Obtém a seção correspondente
									LevelChunkSection section = chunk.m_183278_(serverWorld.m_151564_(py));
									if (section != null) {
										@SuppressWarnings("unchecked")
										PalettedContainer<Holder<Biome>> biomeData = (PalettedContainer<Holder<Biome>>) section.m_187996_();
										// Local cell index: px & 15 is the block offset in the
										// section, >> 2 turns it into a 0 to 3 biome cell index.
										biomeData.m_156470_((px & 15) >> 2, (py & 15) >> 2, (pz & 15) >> 2, targetBiome);
										// Marked unsaved so the biome edit persists to disk.
										chunk.m_8092_(true); // Marca o chunk como alterado
									}
								}
							}
						}
					}
					// Adiciona um ticket no chunk central
					ChunkPos centralChunk = new ChunkPos((int) x >> 4, (int) z >> 4);
					// Ticket level (200 >> 4) + 1 = 13 keeps the area around the centre chunk
					// loaded.
					serverWorld.m_7726_().f_8325_.m_143145_().m_140840_(TicketType.f_9449_, centralChunk,(radius >> 4) + 1, centralChunk);
				}
			});

			// Clients cache biome data per chunk, so each affected chunk is forgotten and resent;
			// without this players see the old biome until the chunk reloads.
			HwarfareMod.queueServerWork(285, () -> {
				// Reenvia os chunks afetados aos jogadores
				if (world instanceof ServerLevel serverWorld) {
					final int radius = 200; // Define o raio da área afetada
					final int chunkRadius = (radius >> 4) + 1; // Conversão de raio para chunks
					// Itera por todos os jogadores conectados no mundo
					for (ServerPlayer player : serverWorld.m_6907_()) {
						// Covers centre chunk plus or minus 13 chunks, since (200 >> 4) + 1 = 13, as far
						// as the biome pass reached.
						for (int cx = ((int) x >> 4) - chunkRadius; cx <= ((int) x >> 4) + chunkRadius; cx++) {
							for (int cz = ((int) z >> 4) - chunkRadius; cz <= ((int) z >> 4) + chunkRadius; cz++) {
								// Obtém o chunk correspondente
								LevelChunk chunk = serverWorld.m_6325_(cx, cz);
								// Descarrega o chunk no cliente e envia-o de novo
								player.f_8906_.m_9829_(new ClientboundForgetLevelChunkPacket(cx, cz));
								player.f_8906_.m_9829_(new ClientboundLevelChunkWithLightPacket(chunk, serverWorld.m_5518_(), null, null));
							}
						}
					}
				}
			});

			// Scans every block in a 251x251 column set across the full world height, a row of
			// columns a tick; the three tasks share delay 285 and run in queue order.
			HwarfareMod.queueServerWork(285, () -> {
				if (world instanceof ServerLevel serverWorld) {
					int radius = 125; // Define o raio da área afetada
					// Obtém os blocos necessários
					Block nukestone = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukestone"));
					Block nukedirt = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukedirt"));
					Block nukedeepslate = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukedeepslate"));
					// Itera pelas coordenadas dentro do raio
					// One row of columns a tick, so the pass does not stall the server in a single tick.
					for (int row = -radius; row <= radius; row++) {
						final int dx = row;
						HwarfareMod.queueServerWork(1 + dx + radius, () -> {
							for (int dz = -radius; dz <= radius; dz++) {
								// Calcula a posição dentro do raio
								int xPos = (int) x + dx;
								int zPos = (int) z + dz;
								// Verifica todos os blocos entre o topo e o fundo do mundo
								for (int yPos = serverWorld.m_141937_(); yPos <= serverWorld.m_151558_(); yPos++) {
									BlockPos pos = new BlockPos(xPos, yPos, zPos);
									BlockState currentState = serverWorld.m_8055_(pos);
									Block currentBlock = currentState.m_60734_();
									// Substitui os blocos conforme necessário
									if (currentBlock == Blocks.f_50069_ || currentBlock == Blocks.f_50126_ ||
											currentBlock == Blocks.f_50354_ || currentBlock == Blocks.f_50568_) {
										serverWorld.m_7731_(pos, nukestone.m_49966_(), 3);
									} else if (currentBlock == Blocks.f_49992_ || currentBlock == Blocks.f_49993_ ||
											currentBlock == Blocks.f_49994_ || currentBlock == Blocks.f_50493_ ||
											currentBlock == Blocks.f_50546_ || currentBlock == Blocks.f_152549_ ||
											currentBlock == Blocks.f_50195_ || currentBlock == Blocks.f_50599_ ||
											currentBlock == Blocks.f_152496_ || currentBlock == Blocks.f_152497_ ||
											currentBlock == Blocks.f_50122_ || currentBlock == Blocks.f_50228_ ||
											currentBlock == Blocks.f_50334_) {
										serverWorld.m_7731_(pos, nukedirt.m_49966_(), 3);
									} else if (currentBlock == Blocks.f_152550_) {
										serverWorld.m_7731_(pos, nukedeepslate.m_49966_(), 3);
									}
								}
							}
						});
					}

				}
			});

			HwarfareMod.queueServerWork(285, () -> {
				if (world instanceof ServerLevel serverWorld) {
					int radius = 200; // Define o raio da área a ser processada
					// Itera sobre a área dentro do raio
					// One row of columns a tick, so the pass does not stall the server in a single tick.
					for (int row = -radius; row <= radius; row++) {
						final int dx = row;
						HwarfareMod.queueServerWork(1 + dx + radius, () -> {
							for (int dz = -radius; dz <= radius; dz++) {
								// Calcula a posição global do bloco
								int xPos = (int) x + dx;
								int zPos = (int) z + dz;
								// Verifica do topo ao fundo do mundo
								for (int yPos = serverWorld.m_141937_(); yPos <= serverWorld.m_151558_(); yPos++) {
									BlockPos pos = new BlockPos(xPos, yPos, zPos);
									BlockState currentState = serverWorld.m_8055_(pos);
									Block currentBlock = currentState.m_60734_();
									// Remove os blocos de madeira
									if (currentBlock == Blocks.f_49999_ || currentBlock == Blocks.f_50000_ ||
											currentBlock == Blocks.f_50001_ || currentBlock == Blocks.f_50002_ ||
											currentBlock == Blocks.f_50003_ || currentBlock == Blocks.f_50004_ ||
											currentBlock == Blocks.f_220832_ || currentBlock == Blocks.f_271170_ ||
											currentBlock == Blocks.f_50050_ || currentBlock == Blocks.f_50051_ ||
											currentBlock == Blocks.f_50052_ || currentBlock == Blocks.f_50053_ ||
											currentBlock == Blocks.f_50054_ || currentBlock == Blocks.f_50055_ ||
											currentBlock == Blocks.f_220838_ || currentBlock == Blocks.f_271115_) {
										// Matching blocks are removed, then a block is placed on top
										// of the solid block below.
										serverWorld.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
										BlockPos groundPos = pos.m_7495_();
										if(serverWorld.m_8055_(groundPos).m_60804_(serverWorld, groundPos)){
											serverWorld.m_7731_(groundPos.m_7494_(), Blocks.f_50083_.m_49966_(), 3);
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
