/*
 * Gives the P90 gun its per-tick behaviour on both sides. On the server it keeps each holder's
 * last ammo count in a weak map and spawns a muzzle flash whenever that count drops. On the client
 * it follows the reload countdown and plays the magazine-out and magazine-in sounds once each as
 * the reload passes their ticks. The client keeps a single previous-reload value per item
 * instance, and it resets once the main hand no longer holds this item.
 */
package net.torrenix.sbwaddon;

import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.item.gun.GunGeoItem;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class P90Item extends GunGeoItem {
    /**
     * Length of a full reload countdown; the sound cues sit at elapsed ticks 25 and 130 of it.
     */
    private static final int RELOAD_TICKS = 168;
    private static final int MAG_OUT_TICK = 25;
    private static final int MAG_IN_TICK = 130;

    /**
     * Server side: last seen ammo per player; weak keys let players that are gone fall out of the
     * map.
     */
    private final Map<Player, Integer> previousAmmoByPlayer = new WeakHashMap<>();
    private int previousReloadTime;

    public P90Item() {
        super(new Properties().m_41497_(Rarity.RARE));
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);
        if (!(entity instanceof Player player)) {
            return;
        }

        GunData gunData = GunData.from(stack);
        if (!level.f_46443_) {
            handleServerMuzzleFlash(player, gunData, isSelected);
            return;
        }

        // Resetting while no P90 is held means the next reload starts its cue timeline from zero;
        // another P90 carried beside the held one leaves the held one's timeline alone.
        if (!isSelected) {
            if (player.m_21205_().m_41720_() != this) {
                previousReloadTime = 0;
            }
            return;
        }

        int reloadTime = gunData.reload.time();
        if (reloadTime <= 0) {
            previousReloadTime = 0;
            return;
        }

        // Reload time counts down; each sound cue fires once when its elapsed tick is crossed.
        int previousTime = previousReloadTime == 0 || reloadTime > previousReloadTime
                ? RELOAD_TICKS
                : previousReloadTime;
        // A stored zero or a rising reload time marks a fresh reload, so the timeline restarts:
        // stored 0 and reload time 143 give previousElapsed 0 and elapsed 25, which crosses
        // MAG_OUT_TICK; the next tick, 142, gives 25 and 26, so the cue doesn't fire again.
        int previousElapsed = RELOAD_TICKS - previousTime;
        int elapsed = RELOAD_TICKS - reloadTime;

        if (crossed(previousElapsed, elapsed, MAG_OUT_TICK)) {
            playLocalSound(level, player, ModSounds.P90_MAG_OUT.get(), 0.75F, 0.95F);
        }
        if (crossed(previousElapsed, elapsed, MAG_IN_TICK)) {
            playLocalSound(level, player, ModSounds.P90_MAG_IN.get(), 0.85F, 0.90F);
        }

        previousReloadTime = reloadTime;
    }

    private void handleServerMuzzleFlash(Player player, GunData gunData, boolean isSelected) {
        if (!isSelected) {
            if (player.m_21205_().m_41720_() != this) {
                previousAmmoByPlayer.remove(player);
            }
            return;
        }

        int ammo = gunData.ammo.get();
        // put returns the old count; only a lower count spawns a flash, while a rise from
        // reloading or the null on the first tick held does not.
        Integer previousAmmo = previousAmmoByPlayer.put(player, ammo);
        if (previousAmmo != null && ammo < previousAmmo) {
            HwarfareCompat.spawnGlock17Flash(player);
        }
    }

    private static boolean crossed(int previousElapsed, int elapsed, int cueTick) {
        return previousElapsed < cueTick && elapsed >= cueTick;
    }

    private static void playLocalSound(Level level, Player player, SoundEvent sound, float volume, float pitch) {
        // Plays only on this client, at the player's position in the players category, with no
        // distance delay.
        level.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), sound, SoundSource.PLAYERS, volume,
                pitch, false);
    }

    public Supplier<? extends GeoItemRenderer<? extends Item>> getRenderer() {
        return P90Renderer::new;
    }
}
