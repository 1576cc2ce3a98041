/*
 * Client screen for a container menu that shows three text fields and a fire button over a 176×166
 * textured panel. Init builds the widgets at offsets from the panel origin and stores each one in
 * the menu's static guistate map, so code reading that map sees the boxes of the most recently
 * opened screen. Pressing fire sends button id 0 with the menu's block position to the server and
 * also runs the same handler directly on the client player. Key presses go to whichever box has
 * focus, and a resize carries the typed text over to the rebuilt boxes.
 */
package net.mcreator.hwarfare.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.network.GuiiiButtonMessage;
import net.mcreator.hwarfare.world.inventory.GuiiiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.lwjgl.glfw.GLFW;

public class GuiiiScreen extends AbstractContainerScreen<GuiiiMenu> {
	/**
	 * This is the same map object as the menu's static field and is shared by every instance, so
	 * each init overwrites the previous screen's entries.
	 */
	private final static HashMap<String, Object> guistate = GuiiiMenu.guistate;
	private final Level world;
	/**
	 * Copied from the container and sent unchanged with every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	EditBox X2;
	EditBox Y2;
	EditBox Z2;
	Button button_fire;

	public GuiiiScreen(GuiiiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height; the background blit uses them and the panel's centred left/top
		// position is computed from them during init.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("hwarfare:textures/screens/guiii.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The boxes are registered with a plain widget add, not a renderable one, so super does
		// not draw them and they must be drawn here after it.
		X2.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		Y2.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		Z2.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Texture size equals the drawn region, so the whole 176×166 image is drawn once at 1:1.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container even while a text box has focus.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Sending keys to the focused box first stops typed letters from reaching the container's
		// own handling, such as the inventory key closing the screen.
		if (X2.m_93696_())
			return X2.m_7933_(key, b, c);
		if (Y2.m_93696_())
			return Y2.m_7933_(key, b, c);
		if (Z2.m_93696_())
			return Z2.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Ticks each box every client tick, which drives the text cursor blink.
		X2.m_94120_();
		Y2.m_94120_();
		Z2.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int w, int h) {
		// Resizing re-runs init, which replaces the boxes with empty ones, so the text must be
		// read before super and written back into the new boxes after it.
		String X2Value = X2.m_94155_();
		String Y2Value = Y2.m_94155_();
		String Z2Value = Z2.m_94155_();
		super.m_6574_(minecraft, w, h);
		X2.m_94144_(X2Value);
		Y2.m_94144_(Y2Value);
		Z2.m_94144_(Z2Value);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to the panel origin, with each label just left of its box
		// row.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.hwarfare.guiii.label_x"), 26, 21, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.hwarfare.guiii.label_y"), 27, 54, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.hwarfare.guiii.label_z"), 26, 87, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Boxes sit at x+38, 118 wide and 18 tall, with rows at y 18, 51 and 83; 32767 raises the
		// edit box's small default length limit.
		X2 = new EditBox(this.f_96547_, this.f_97735_ + 38, this.f_97736_ + 18, 118, 18, Component.m_237115_("gui.hwarfare.guiii.X2"));
		X2.m_94199_(32767);
		guistate.put("text:X2", X2);
		this.m_7787_(X2);
		Y2 = new EditBox(this.f_96547_, this.f_97735_ + 38, this.f_97736_ + 51, 118, 18, Component.m_237115_("gui.hwarfare.guiii.Y2"));
		Y2.m_94199_(32767);
		guistate.put("text:Y2", Y2);
		this.m_7787_(Y2);
		Z2 = new EditBox(this.f_96547_, this.f_97735_ + 38, this.f_97736_ + 83, 118, 18, Component.m_237115_("gui.hwarfare.guiii.Z2"));
		Z2.m_94199_(32767);
		guistate.put("text:Z2", Z2);
		this.m_7787_(Z2);
		button_fire = Button.m_253074_(Component.m_237115_("gui.hwarfare.guiii.button_fire"), e -> {
			// Both the server and the client run action 0 for the same position.
			HwarfareMod.PACKET_HANDLER.sendToServer(new GuiiiButtonMessage(0, x, y, z));
			GuiiiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 72, this.f_97736_ + 114, 46, 20).m_253136_();
		guistate.put("button:button_fire", button_fire);
		this.m_142416_(button_fire);
	}
}
