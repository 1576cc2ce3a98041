// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Player (SRG names), firing Forge's PlayerTickEvent.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    public final Inventory f_36093_ = new Inventory(this);
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
        this.f_36095_ = new InventoryMenu(f_36093_, !level.f_46443_, this);
        this.f_36096_ = f_36095_;
    }

    public Inventory m_150109_() {
        return f_36093_;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public ItemStack m_21205_() {
        return f_36093_.m_36056_();
    }

    @Override
    public ItemStack m_21206_() {
        return f_36093_.f_35976_.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND)
            f_36093_.m_6836_(f_36093_.f_35977_, stack);
        else
            f_36093_.f_35976_.set(0, stack);
    }

    @Override
    public float m_20192_() {
        // Fixed here; the game's eye height changes with pose, such as crouching or swimming.
        return 1.62F;
    }

    public boolean m_7500_() {
        // Always false, unlike the game, where players answer by game mode.
        return false;
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    public void m_6915_() {
        this.f_36096_ = this.f_36095_;
    }

    /** Forge fires PlayerTickEvent around the player's tick; the inventory ticks its items and the cooldowns count down. */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        f_36093_.m_36068_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Players are moved by their client, not by the level's physics. */
    @Override
    public void m_8107_() {
    }
}
