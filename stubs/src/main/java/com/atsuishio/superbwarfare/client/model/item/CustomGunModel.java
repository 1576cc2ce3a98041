// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.client.model.item.CustomGunModel: resources named after the gun's item id.
package com.atsuishio.superbwarfare.client.model.item;

import com.atsuishio.superbwarfare.item.gun.GunGeoItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.model.GeoModel;

public class CustomGunModel<T extends GunGeoItem> extends GeoModel<T> {
    private static ResourceLocation named(GunGeoItem gun, String prefix, String suffix) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(gun);
        return new ResourceLocation(id.m_135827_(), prefix + id.m_135815_() + suffix);
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return named(animatable, "geo/", ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return named(animatable, "textures/item/", ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return named(animatable, "animations/", ".animation.json");
    }
}
