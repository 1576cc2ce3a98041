/*
 * Declares the airstrike key, with R as its default, registers it on the mod bus and polls it each
 * client tick from the game bus. Its overridden m_7249_ turns a fresh press into a
 * FireairstrikeMessage sent to the server, plus a local pressAction call with the f_91074_ player.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.HwarfareMod;
import net.mcreator.hwarfare.network.FireairstrikeMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "hwarfare", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class HwarfareModKeyMappings {
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(FIREAIRSTRIKE);
	}

	public static final KeyMapping FIREAIRSTRIKE = new KeyMapping("key.hwarfare.fireairstrike", GLFW.GLFW_KEY_R, "key.categories.misc") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// This fires on a rising edge only. False then true fires once, true then true (key
			// held) does nothing, and a release resets isDownOld so the next press fires again.
			if (this.isDownOld != isDown && isDown) {
				HwarfareMod.PACKET_HANDLER.sendToServer(new FireairstrikeMessage(0, 0));
				FireairstrikeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};

	/**
	 * Leaving out bus puts this listener on the game event bus, where TickEvent is posted.
	 */
	@Mod.EventBusSubscriber(modid = "hwarfare", value = Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Only poll the key while no screen is open
			if (Minecraft.m_91087_().f_91080_ == null) {
				FIREAIRSTRIKE.m_90859_();
			}
		}
	}
}
