// Stand-in for Minecraft 1.20.1 net.minecraft.client.Minecraft (SRG names): the client side of the stand-in host.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final ParticleEngine f_91061_ = new ParticleEngine(null);
    private final Window window = new Window(854, 480, 2);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private float frameTime;

    /**
     * The singleton is created lazily on the first call here, whereas the real client sets it when
     * its constructor runs.
     */
    public static Minecraft m_91087_() {
        if (instance == null)
            instance = new Minecraft();
        return instance;
    }

    /** The client joins a level: particles now spawn into it. */
    public void setLevel(ClientLevel level) {
        this.f_91073_ = level;
        this.f_91061_.m_107342_(level);
    }

    /**
     * A null screen just closes the current one here, whereas the real client may open the title
     * or death screen instead.
     */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null)
            f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null)
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public Window m_91268_() {
        return window;
    }

    public float m_91296_() {
        return frameTime;
    }

    public void setFrameTime(float partialTick) {
        this.frameTime = partialTick;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }
}
