/*
 * Client screen for DebugguiyepMenu that draws a textured 176 by 166 panel holding three text
 * boxes. m_7856_ builds the boxes and publishes them in the menu's static guistate map. The draw,
 * key, tick and resize overrides then forward to those boxes. Only the resize override reads their
 * text, so that it can carry it across a rebuild.
 */
package net.mcreator.hwarfare.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.hwarfare.world.inventory.DebugguiyepMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.lwjgl.glfw.GLFW;

public class DebugguiyepScreen extends AbstractContainerScreen<DebugguiyepMenu> {
	/**
	 * The map is static and shared with DebugguiyepMenu, so it outlives this screen, and each
	 * m_7856_ call overwrites the previous entries with the newest boxes.
	 */
	private final static HashMap<String, Object> guistate = DebugguiyepMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * These three fields stay null until m_7856_ runs, so every other override here relies on it
	 * having been called first.
	 */
	EditBox Xdebug;
	EditBox Ydebug;
	EditBox Zdebug;

	public DebugguiyepScreen(DebugguiyepMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("hwarfare:textures/screens/debugguiyep.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		Xdebug.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		Ydebug.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		Zdebug.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the screen
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// A key goes only to the first focused box, checked in X, Y, Z order, and that box's
		// result is returned without consulting super. The superclass sees the key only when no
		// box is focused.
		if (Xdebug.m_93696_())
			return Xdebug.m_7933_(key, b, c);
		if (Ydebug.m_93696_())
			return Ydebug.m_7933_(key, b, c);
		if (Zdebug.m_93696_())
			return Zdebug.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		Xdebug.m_94120_();
		Ydebug.m_94120_();
		Zdebug.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// Text is read before super and written back after it, into whatever boxes the fields then
		// hold. If m_7856_ runs again and swaps in fresh boxes, the typed values carry over.
		String XdebugValue = Xdebug.m_94155_();
		String YdebugValue = Ydebug.m_94155_();
		String ZdebugValue = Zdebug.m_94155_();
		super.m_6574_(minecraft, width, height);
		Xdebug.m_94144_(XdebugValue);
		Ydebug.m_94144_(YdebugValue);
		Zdebug.m_94144_(ZdebugValue);
	}

	/**
	 * Left empty without a super call, so the superclass version of this hook never runs for this
	 * screen.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Positions are offsets from f_97735_ and f_97736_, the same origin that m_7286_ draws the
		// background at. For example, the X box sits 37 right and 20 down from the panel's corner
		// and is 118 by 18.
		Xdebug = new EditBox(this.f_96547_, this.f_97735_ + 37, this.f_97736_ + 20, 118, 18, Component.m_237115_("gui.hwarfare.debugguiyep.Xdebug"));
		Xdebug.m_94199_(32767);
		guistate.put("text:Xdebug", Xdebug);
		this.m_7787_(this.Xdebug);
		Ydebug = new EditBox(this.f_96547_, this.f_97735_ + 38, this.f_97736_ + 58, 118, 18, Component.m_237115_("gui.hwarfare.debugguiyep.Ydebug"));
		Ydebug.m_94199_(32767);
		guistate.put("text:Ydebug", Ydebug);
		this.m_7787_(this.Ydebug);
		Zdebug = new EditBox(this.f_96547_, this.f_97735_ + 39, this.f_97736_ + 92, 118, 18, Component.m_237115_("gui.hwarfare.debugguiyep.Zdebug"));
		Zdebug.m_94199_(32767);
		guistate.put("text:Zdebug", Zdebug);
		this.m_7787_(this.Zdebug);
	}
}
