// Stand-in for Minecraft 1.20.1 net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (SRG names): panel layout, labels, menu close.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    public final T f_97732_;
    public final Component f_169604_ = Component.m_237115_("container.inventory");
    public int f_97726_ = 176, f_97727_ = 166, f_97730_ = 8, f_97731_ = 6, f_97728_ = 8, f_97729_ = f_97727_ - 94;
    public int f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public T m_6262_() {
        return f_97732_;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        // No slots, hover highlight or carried item are drawn here, unlike the real screen; only
        // the labels go in panel space.
        g.translate(f_97735_, f_97736_);
        m_280003_(g, mouseX, mouseY);
        g.translate(-f_97735_, -f_97736_);
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280614_(f_96547_, f_96539_, f_97730_, f_97731_, 4210752, false);
        g.m_280614_(f_96547_, f_169604_, f_97728_, f_97729_, 4210752, false);
    }

    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        if (f_96541_.f_91074_.m_6084_() && !f_96541_.f_91074_.m_213877_())
            m_181908_();
        else
            f_96541_.f_91074_.m_6915_();
    }

    protected void m_181908_() {
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        if (super.m_7933_(key, scan, mods))
            return true;
        // 69 is E, the default inventory key, which closes container screens.
        if (key != 69)
            return false;
        // The real screen tests the player's bound inventory key rather than a fixed code, and
        // also handles hotbar-swap, pick and drop keys.
        m_7379_();
        return true;
    }

    @Override
    public void m_7379_() {
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}
