// Stand-in host (Forge 1.20.1 single player in one JVM): loads the mods once, then offers a flat world, a joined player pair,
// ticks, item/block/entity use with Forge's interaction events, key presses and a rendered frame, for tests and drivers.
package net.minecraftforge.fml.loading;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Host {
    private static Host instance;
    public final ModLoader loader = new ModLoader();
    public MinecraftServer server;
    public ServerLevel level;
    public ClientLevel clientLevel;
    private final Map<Integer, Entity> twins = new HashMap<>();

    public record Players(ServerPlayer server, LocalPlayer client) {
    }

    private Host() {
    }

    /** Loads every mod of META-INF/mods.toml once per JVM, as Forge does at start. */
    public static synchronized Host get() {
        if (instance == null) {
            Host h = new Host();
            try {
                h.loader.load();
            } catch (Exception e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
            instance = h;
        }
        return instance;
    }

    /** A new flat world: stone below y = 0 down to minY, air above, build height minY..minY+height. Ground as given when layers are passed. */
    public ServerLevel newWorld(int minY, int height, Block... layers) {
        if (layers.length == 0)
            layers = java.util.Collections.nCopies(Math.max(0, -minY), Blocks.f_50069_).toArray(new Block[0]);
        BlockState[] ground = new BlockState[layers.length];
        for (int i = 0; i < layers.length; i++)
            ground[i] = layers[i].m_49966_();
        server = new MinecraftServer();
        level = new ServerLevel(server, minY, height, ground);
        server.setOverworld(level);
        ServerLifecycleHooks.setCurrentServer(server);
        clientLevel = new ClientLevel(minY, height, ground);
        twins.clear();
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91152_(null);
        mc.f_91074_ = null;
        mc.setLevel(clientLevel);
        return level;
    }

    /** A player logs in at (x, y, z): the server player, its linked client player, and Forge's PlayerLoggedInEvent. */
    public Players join(double x, double y, double z) {
        ServerPlayer sp = new ServerPlayer(server, level);
        sp.m_7678_(x, y, z, 0.0F, 0.0F);
        level.m_7967_(sp);
        LocalPlayer lp = new LocalPlayer(clientLevel, sp);
        lp.m_20234_(sp.m_19879_());
        lp.m_7678_(x, y, z, 0.0F, 0.0F);
        clientLevel.m_7967_(lp);
        Minecraft.m_91087_().f_91074_ = lp;
        twins.put(sp.m_19879_(), lp);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(sp));
        return new Players(sp, lp);
    }

    /** The client's copy of a server entity (null before the next tick made it). */
    @SuppressWarnings("unchecked")
    public <T extends Entity> T twin(T serverEntity) {
        return (T) twins.get(serverEntity.m_19879_());
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++)
            tick();
    }

    /** One server tick, the server-to-client sync, then one client tick (entities, open screen, particles). */
    public void tick() {
        server.m_5705_();
        sync();
        Minecraft mc = Minecraft.m_91087_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        clientLevel.tickEntities();
        if (mc.f_91080_ != null)
            mc.f_91080_.m_86600_();
        mc.f_91061_.m_107388_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** What the server sends its client: entities spawned, moved, synced data, riders, removals, changed blocks and the player's items. */
    private void sync() {
        for (Entity e : level.allEntities()) {
            Entity t = twins.get(e.m_19879_());
            if (t == null) {
                t = e.m_6095_().customClientSpawn(new PlayMessages.SpawnEntity(e), clientLevel);
                if (t == null)
                    continue;
                t.m_20234_(e.m_19879_());
                t.m_20088_().m_135356_(e.m_20088_().m_252804_());
                twins.put(e.m_19879_(), t);
                t.m_7678_(e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_());
                clientLevel.m_7967_(t);
            } else {
                List<SynchedEntityData.DataItem<?>> dirty = e.m_20088_().m_135378_();
                if (!dirty.isEmpty())
                    t.m_20088_().m_135356_(dirty);
            }
            t.m_6034_(e.m_20185_(), e.m_20186_(), e.m_20189_());
            t.m_146922_(e.m_146908_());
            t.m_146926_(e.m_146909_());
            t.m_20256_(e.m_20184_());
            t.m_6853_(e.m_20096_());
            t.m_6858_(e.m_20142_());
        }
        for (Entity e : level.allEntities()) {
            Entity t = twins.get(e.m_19879_());
            Entity v = e.m_20202_() == null ? null : twins.get(e.m_20202_().m_19879_());
            if (t != null && t.m_20202_() != v) {
                t.m_8127_();
                if (v != null)
                    t.m_7998_(v, true);
            }
        }
        twins.entrySet().removeIf(en -> {
            if (level.m_6815_(en.getKey()) != null)
                return false;
            en.getValue().m_146870_();
            return true;
        });
        for (BlockPos p : level.changedBlocks)
            clientLevel.m_7731_(p, level.m_8055_(p), 3);
        level.changedBlocks.clear();
        LocalPlayer lp = Minecraft.m_91087_().f_91074_;
        if (lp != null)
            for (int i = 0; i < lp.f_36093_.m_6643_(); i++) {
                ItemStack s = lp.serverPlayer.f_36093_.m_8020_(i), c = lp.f_36093_.m_8020_(i);
                if (s.m_41720_() != c.m_41720_() || s.m_41613_() != c.m_41613_() || !java.util.Objects.equals(s.m_41783_(), c.m_41783_()))
                    lp.f_36093_.m_6836_(i, s.m_41777_());
            }
    }

    /** Right-click in the air with the item in hand: Forge's RightClickItem, then the item's use, on the client and then the server. */
    public InteractionResultHolder<ItemStack> useItem(Players p, InteractionHand hand) {
        // A canceled RightClickItem gives null here. Forge instead returns the cancellation result
        // that a listener set on the event.
        for (Player pl : List.of(p.client(), p.server()))
            if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(pl, hand)))
                return null;
            else {
                InteractionResultHolder<ItemStack> r = pl.m_21120_(hand).m_41682_(pl.m_9236_(), pl, hand);
                if (r.m_19095_() != pl.m_21120_(hand))
                    pl.m_21008_(hand, r.m_19095_());
                if (pl == p.server())
                    return r;
            }
        return null;
    }

    /** Right-click on a block face: Forge's RightClickBlock, the block's use, then (if the block did not act) the item's useOn; client, then server. */
    public InteractionResult useItemOn(Players p, InteractionHand hand, BlockPos pos, Direction face) {
        InteractionResult result = InteractionResult.PASS;
        for (Player pl : List.of(p.client(), p.server())) {
            Vec3 at = Vec3.m_82512_(pos).m_82520_(face.m_122429_() * 0.5D, face.m_122430_() * 0.5D, face.m_122431_() * 0.5D);
            BlockHitResult hit = new BlockHitResult(at, face, pos, false);
            // A canceled RightClickBlock always gives PASS here. Forge returns the event's
            // cancellation result instead.
            if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(pl, hand, pos, hit)))
                return InteractionResult.PASS;
            // The block is used even when the player sneaks while holding an item. Vanilla skips
            // the block in that case and goes straight to the item.
            result = pl.m_9236_().m_8055_(pos).m_60664_(pl.m_9236_(), pl, hand, hit);
            if (!result.m_19077_())
                result = pl.m_21120_(hand).m_41661_(new UseOnContext(pl, hand, hit));
        }
        return result;
    }

    /** Right-click on an entity: Forge's EntityInteract, then the entity's interact, on its client copy and then the server. */
    public InteractionResult interact(Players p, Entity target, InteractionHand hand) {
        InteractionResult result = InteractionResult.PASS;
        for (Player pl : List.of(p.client(), p.server())) {
            Entity t = pl == p.client() ? twin(target) : target;
            if (t == null || MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(pl, hand, t)))
                continue;
            result = t.m_6096_(pl, hand);
        }
        return result;
    }

    /** A key goes down (a click and the down state), as the keyboard handler does. */
    public void pressKey(KeyMapping key) {
        KeyMapping.m_90837_(key.getKey(), true);
        KeyMapping.m_90835_(key.getKey());
    }

    public void releaseKey(KeyMapping key) {
        KeyMapping.m_90837_(key.getKey(), false);
    }

    /** One client frame: every client entity and block entity through its renderer, the in-game overlay events, then the open screen. */
    public GuiGraphics renderFrame(float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        mc.setFrameTime(partialTick);
        for (Entity e : clientLevel.allEntities())
            if (mc.m_91290_().renderers.containsKey(e.m_6095_()))
                mc.m_91290_().render(e, partialTick);
        for (BlockEntity be : clientLevel.blockEntities())
            mc.m_167982_().render(be, partialTick);
        GuiGraphics g = new GuiGraphics();
        if (!MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(mc.m_91268_(), g, partialTick)))
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(mc.m_91268_(), g, partialTick));
        if (mc.f_91080_ != null)
            mc.f_91080_.m_88315_(g, 0, 0, partialTick);
        return g;
    }
}
