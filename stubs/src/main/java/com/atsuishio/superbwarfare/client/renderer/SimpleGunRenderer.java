// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.client.renderer.SimpleGunRenderer.
package com.atsuishio.superbwarfare.client.renderer;

import com.atsuishio.superbwarfare.item.gun.GunGeoItem;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class SimpleGunRenderer<T extends GunGeoItem> extends GeoItemRenderer<T> {
    public SimpleGunRenderer(GeoModel<T> model) {
        super(model);
    }
}
