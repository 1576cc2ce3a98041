/*
 * GeckoLib item renderer for Glock17Item that draws it with its own new Glock17ItemModel instance.
 */
package net.mcreator.hwarfare.item.renderer;

import net.mcreator.hwarfare.item.Glock17Item;
import net.mcreator.hwarfare.item.model.Glock17ItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class Glock17ItemRenderer extends GeoItemRenderer<Glock17Item> {
	public Glock17ItemRenderer() {
		super(new Glock17ItemModel());
	}
}
