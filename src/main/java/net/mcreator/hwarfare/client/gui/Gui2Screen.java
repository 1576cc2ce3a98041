/*
 * Client screen for Gui2Menu: a textured 176 by 166 panel with X, Y and Z labels, three coordinate
 * text boxes and one button that sends a Gui2ButtonMessage. m_7856_ builds the widgets and stores
 * them in the menu's static guistate map. The draw, key, tick and resize overrides forward to the
 * boxes, and the resize override carries their text across a rebuild.
 */
package net.mcreator.hwarfare.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.network.Gui2ButtonMessage;
import net.mcreator.hwarfare.world.inventory.Gui2Menu;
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

public class Gui2Screen extends AbstractContainerScreen<Gui2Menu> {
	/**
	 * The map is static and owned by Gui2Menu, so its entries outlive the screen, and each m_7856_
	 * call replaces them with the newest widgets.
	 */
	private final static HashMap<String, Object> guistate = Gui2Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * These fields are null until m_7856_ runs, and the render, key, tick and resize handlers all
	 * dereference them, so that method must come first.
	 */
	EditBox xcoord;
	EditBox ycoord;
	EditBox zcoord;
	Button button_luanch_missle;

	public Gui2Screen(Gui2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("hwarfare:textures/screens/gui_2.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		xcoord.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		ycoord.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		zcoord.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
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
		// Only the first focused box, checked X then Y then Z, gets the key, and its result is
		// returned. Super sees the key only when no box is focused.
		if (xcoord.m_93696_())
			return xcoord.m_7933_(key, b, c);
		if (ycoord.m_93696_())
			return ycoord.m_7933_(key, b, c);
		if (zcoord.m_93696_())
			return zcoord.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		xcoord.m_94120_();
		ycoord.m_94120_();
		zcoord.m_94120_();
	}

	@Override
	public void m_6574_(Minecraft minecraft, int width, int height) {
		// Reading before super and writing after lets typed coordinates survive if m_7856_
		// rebuilds the boxes during the call.
		String xcoordValue = xcoord.m_94155_();
		String ycoordValue = ycoord.m_94155_();
		String zcoordValue = zcoord.m_94155_();
		super.m_6574_(minecraft, width, height);
		xcoord.m_94144_(xcoordValue);
		ycoord.m_94144_(ycoordValue);
		zcoord.m_94144_(zcoordValue);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates here are not offset by f_97735_ or f_97736_ as the widgets in m_7856_
		// are, and all three labels use the same colour value.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.hwarfare.gui_2.label_x"), 24, 23, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.hwarfare.gui_2.label_y"), 23, 50, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.hwarfare.gui_2.label_z"), 23, 76, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each box shows its hint text while it is empty
		xcoord = new EditBox(this.f_96547_, this.f_97735_ + 39, this.f_97736_ + 21, 118, 18, Component.m_237115_("gui.hwarfare.gui_2.xcoord")) {
			// The subclass re-checks emptiness after the superclass call in both m_94164_ and
			// m_94192_. It uses the same translation key for the hint as for the box's own
			// component.
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.hwarfare.gui_2.xcoord").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.hwarfare.gui_2.xcoord").getString());
				else
					m_94167_(null);
			}
		};
		// The hint is set once up front, since the overrides only react to later calls and the box
		// starts empty.
		xcoord.m_94167_(Component.m_237115_("gui.hwarfare.gui_2.xcoord").getString());
		xcoord.m_94199_(32767);
		guistate.put("text:xcoord", xcoord);
		this.m_7787_(this.xcoord);
		// Same pattern as xcoord, 26 pixels lower (from 21 to 47). zcoord follows 27 further down
		// at 74, and all three sit at x offset 39 with a size of 118 by 18.
		ycoord = new EditBox(this.f_96547_, this.f_97735_ + 39, this.f_97736_ + 47, 118, 18, Component.m_237115_("gui.hwarfare.gui_2.ycoord")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.hwarfare.gui_2.ycoord").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.hwarfare.gui_2.ycoord").getString());
				else
					m_94167_(null);
			}
		};
		ycoord.m_94167_(Component.m_237115_("gui.hwarfare.gui_2.ycoord").getString());
		ycoord.m_94199_(32767);
		guistate.put("text:ycoord", ycoord);
		this.m_7787_(this.ycoord);
		zcoord = new EditBox(this.f_96547_, this.f_97735_ + 39, this.f_97736_ + 74, 118, 18, Component.m_237115_("gui.hwarfare.gui_2.zcoord")) {
			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.hwarfare.gui_2.zcoord").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.hwarfare.gui_2.zcoord").getString());
				else
					m_94167_(null);
			}
		};
		zcoord.m_94167_(Component.m_237115_("gui.hwarfare.gui_2.zcoord").getString());
		zcoord.m_94199_(32767);
		guistate.put("text:zcoord", zcoord);
		this.m_7787_(this.zcoord);
		// The handler sends message id 0 with the container's x, y, z to the server and also runs
		// handleButtonAction locally with the same values. The typed box text is not part of the
		// message; it stays reachable through guistate.
		button_luanch_missle = Button.m_253074_(Component.m_237115_("gui.hwarfare.gui_2.button_luanch_missle"), e -> {
			HwarfareMod.PACKET_HANDLER.sendToServer(new Gui2ButtonMessage(0, x, y, z));
			Gui2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 106, 93, 20).m_253136_();
		// Registered under button:button_luanch_missle, spelled as in the field name, so lookups
		// must use that exact key.
		guistate.put("button:button_luanch_missle", button_luanch_missle);
		this.m_142416_(button_luanch_missle);
	}
}
