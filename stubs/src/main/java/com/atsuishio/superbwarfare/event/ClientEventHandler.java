// Stand-in for Superb Warfare (MC 1.20.1) com.atsuishio.superbwarfare.event.ClientEventHandler: the client's aim and camera state.
package com.atsuishio.superbwarfare.event;

public class ClientEventHandler {
    // Aim progress: 0 from the hip, 1 fully aimed down the sights.
    public static double zoomPos;
    // Ticks since the last spent shell left the gun; 0 when none is in flight.
    public static double shellTime;
    // Camera shake of the running reload, in degrees (pitch, yaw, roll).
    public static double reloadShakePitch, reloadShakeYaw, reloadShakeRoll;

    public static void handleReloadShake(double pitch, double yaw, double roll) {
        reloadShakePitch = pitch;
        reloadShakeYaw = yaw;
        reloadShakeRoll = roll;
    }
}
