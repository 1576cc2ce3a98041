/*
 * Draws Artilary2Entity through GeckoLib's GeoEntityRenderer, using a new Artilary2Model for each
 * renderer instance, and sets the inherited f_114477_ to 0.5.
 */
package net.mcreator.hwarfare.client.renderer;

import net.mcreator.hwarfare.entity.Artilary2Entity;
import net.mcreator.hwarfare.entity.model.Artilary2Model;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Artilary2Renderer extends GeoEntityRenderer<Artilary2Entity> {
	public Artilary2Renderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new Artilary2Model());
		this.f_114477_ = 0.5f;
	}
}
