// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer.
package com.atsuishio.superbwarfare.client.renderer.entity;

import com.atsuishio.superbwarfare.client.model.entity.VehicleModel;
import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class VehicleRenderer<T extends GeoVehicleEntity> extends GeoEntityRenderer<T> {
    public VehicleRenderer(EntityRendererProvider.Context context, VehicleModel<T> model) {
        super(context, model);
    }
}
