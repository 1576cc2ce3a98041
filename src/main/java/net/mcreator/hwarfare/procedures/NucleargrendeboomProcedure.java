/*
 * After a 60-unit delay, sets off a power-100 blast at (x, y, z) and then reshapes the area around
 * it on the server. It rewrites the biome cells to hwarfare:nukearea and resends the nearby chunks
 * to every player so the change shows. It then swaps listed ground blocks for nuked variants and
 * clears a second list of blocks, placing fire where they stood on solid ground. All passes run in
 * that order inside one callback, so the tree pass sees ground that is already converted.
 */
package net.mcreator.hwarfare.procedures;

import net.mcreator.hwarfare.HwarfareMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundForgetLevelChunkPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainer;
import net.minecraftforge.registries.ForgeRegistries;

public class NucleargrendeboomProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		HwarfareMod.queueServerWork(60, () -> {
			if (world instanceof Level _level) {
				if (!_level.m_5776_())
					_level.m_254849_(null, x, y, z, 100, Level.ExplosionInteraction.TNT);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:explosion")),
							SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z,
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("hwarfare:explosion")),
							SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// This is the half-width in blocks for every pass: dx and dz run from -60 to 60, which
			// gives 121 columns per axis in the block passes and 31 biome cells per axis in the
			// step-4 biome pass.
			int radius = 60;
			Holder<Biome> targetBiome = world.m_9598_().m_175515_(Registries.f_256952_).m_246971_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("hwarfare", "nukearea")));
			if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
				// The casts truncate toward zero, so x = -3.7 gives centerX -3.
				int centerX = (int) x;
				int centerZ = (int) z;
				// Biomes are stored per 4x4x4 cell, so step by 4
				for (int dx = -radius; dx <= radius; dx += 4) {
					for (int dz = -radius; dz <= radius; dz += 4) {
						for (int blockY = serverLevel.m_141937_(); blockY < serverLevel.m_151558_(); blockY += 4) {
							int blockX = centerX + dx;
							int blockZ = centerZ + dz;
							// The chunk lookup sits inside the Y loop, so the same column's chunk
							// is fetched again at every Y step.
							LevelChunk chunk = serverLevel.m_7726_().m_62227_(blockX >> 4, blockZ >> 4, true);
							if (chunk != null) {
								int sectionIndex = serverLevel.m_151564_(blockY);
								LevelChunkSection section = chunk.m_183278_(sectionIndex);
								if (section != null) {
									PalettedContainer<Holder<Biome>> biomes = (PalettedContainer<Holder<Biome>>) section.m_187996_();
									// The shifts pick the 4x4x4 cell inside the section. For
									// blockX = -5 the chunk is -5 >> 4 = -1 and the cell is (-5 &
									// 15) >> 2 = 11 >> 2 = 2, so negative coordinates need no
									// special case.
									int localX = (blockX & 15) >> 2;
									int localY = (blockY & 15) >> 2;
									int localZ = (blockZ & 15) >> 2;
									biomes.m_156470_(localX, localY, localZ, targetBiome);
									chunk.m_8092_(true);
								}
							}
						}
					}
				}
				ChunkPos centerChunk = new ChunkPos(centerX >> 4, centerZ >> 4);
				// Adds an f_9449_ ticket at the center chunk with level (60 >> 4) + 1 = 4, the
				// same ring count that the resend below uses.
				serverLevel.m_7726_().f_8325_.m_143145_().m_140840_(TicketType.f_9449_, centerChunk, (radius >> 4) + 1, centerChunk);
			}
			// Resend the affected chunks so clients see the new biome
			if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
				// (60>>4)+1 is 4, so 9x9 chunks are resent: the biome loop covered up to 60
				// blocks, which can reach a fourth chunk ring.
				int chunkRadius = (radius >> 4) + 1;
				for (ServerPlayer player : serverLevel.m_6907_()) {
					for (int cx = ((int) x >> 4) - chunkRadius; cx <= ((int) x >> 4) + chunkRadius; cx++) {
						for (int cz = ((int) z >> 4) - chunkRadius; cz <= ((int) z >> 4) + chunkRadius; cz++) {
							LevelChunk chunk = serverLevel.m_6325_(cx, cz);
							// Every player in the level gets each of the 81 chunks, whatever their
							// distance. The forget packet goes first so the client drops its copy
							// before the rewritten chunk with light data arrives.
							player.f_8906_.m_9829_(new ClientboundForgetLevelChunkPacket(cx, cz));
							player.f_8906_.m_9829_(new ClientboundLevelChunkWithLightPacket(chunk, serverLevel.m_5518_(), null, null));
						}
					}
				}
			}
			// Turn ground blocks into their nuked variants
			if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
				Block stoneBlock = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukestone"));
				Block dirtBlock = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukedirt"));
				Block deepslateBlock = BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("hwarfare", "nukedeepslate"));
				for (int dx = -radius; dx <= radius; dx++) {
					for (int dz = -radius; dz <= radius; dz++) {
						int blockX = (int) x + dx;
						int blockZ = (int) z + dz;
						// Unlike the biome pass, this Y bound is inclusive and every block is
						// visited, so each column costs one state read per Y level from m_141937_
						// through m_151558_.
						for (int blockY = serverLevel.m_141937_(); blockY <= serverLevel.m_151558_(); blockY++) {
							BlockPos pos = new BlockPos(blockX, blockY, blockZ);
							Block current = serverLevel.m_8055_(pos).m_60734_();
							if (current == Blocks.f_50069_ || current == Blocks.f_50126_ || current == Blocks.f_50354_ || current == Blocks.f_50568_) {
								serverLevel.m_7731_(pos, stoneBlock.m_49966_(), 3);
							} else if (current == Blocks.f_49992_ || current == Blocks.f_49993_ || current == Blocks.f_49994_ || current == Blocks.f_50493_
									|| current == Blocks.f_50546_ || current == Blocks.f_152549_ || current == Blocks.f_50195_ || current == Blocks.f_50599_
									|| current == Blocks.f_152496_ || current == Blocks.f_152497_ || current == Blocks.f_50122_ || current == Blocks.f_50228_
									|| current == Blocks.f_50334_) {
								serverLevel.m_7731_(pos, dirtBlock.m_49966_(), 3);
							} else if (current == Blocks.f_152550_) {
								serverLevel.m_7731_(pos, deepslateBlock.m_49966_(), 3);
							}
						}
					}
				}
			}
			// This pass runs after ground conversion, so the check below sees nukestone or
			// nukedirt where the old ground was.
			if (!world.m_5776_() && world instanceof ServerLevel serverLevel) {
				for (int dx = -radius; dx <= radius; dx++) {
					for (int dz = -radius; dz <= radius; dz++) {
						int blockX = (int) x + dx;
						int blockZ = (int) z + dz;
						for (int blockY = serverLevel.m_141937_(); blockY <= serverLevel.m_151558_(); blockY++) {
							BlockPos pos = new BlockPos(blockX, blockY, blockZ);
							Block block = serverLevel.m_8055_(pos).m_60734_();
							if (block == Blocks.f_49999_ || block == Blocks.f_50000_ || block == Blocks.f_50001_ || block == Blocks.f_50002_ || block == Blocks.f_50003_
									|| block == Blocks.f_50004_ || block == Blocks.f_220832_ || block == Blocks.f_271170_ || block == Blocks.f_50050_
									|| block == Blocks.f_50051_ || block == Blocks.f_50052_ || block == Blocks.f_50053_
									|| block == Blocks.f_50054_ || block == Blocks.f_50055_ || block == Blocks.f_220838_
									|| block == Blocks.f_271115_) {
								// Remove tree block and set fire in its place when it stood on solid ground
								serverLevel.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
								// Y rises through each column, so any position this pass rewrote
								// at a lower Y is already changed when higher blocks are checked.
								BlockPos below = pos.m_7495_();
								if (serverLevel.m_8055_(below).m_60804_(serverLevel, below)) {
									serverLevel.m_7731_(below.m_7494_(), Blocks.f_50083_.m_49966_(), 3);
								}
							}
						}
					}
				}
			}
		});
	}
}
