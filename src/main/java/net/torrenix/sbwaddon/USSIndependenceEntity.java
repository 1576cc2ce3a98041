package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.entity.vehicle.base.GeoVehicleEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The USS Independence ship: one seat, as the aircraft carrier.
 */
public class USSIndependenceEntity extends GeoVehicleEntity {
    public USSIndependenceEntity(EntityType<USSIndependenceEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
        // Seats are set up after the superclass constructor, so this ship starts with one seat.
        this.initSeatData(1);
        this.checkSeatsSize();
    }
}
