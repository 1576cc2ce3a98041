// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.LivingEntity (SRG names).
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private float health;
    private DamageSource lastDamageSource;
    private boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier s = DefaultAttributes.m_22297_(type);
        this.attributes = s != null ? s : m_21183_().m_22265_();
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        // Leaves out armor toughness, which the game's base living attributes also include.
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    @Override
    protected void m_8097_() {
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22245_(attribute);
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage goes straight to health here: unlike the game, no invulnerability, armor or hurt
        // cooldown applies.
        if (m_9236_().f_46443_ || m_21224_() || m_213877_())
            return false;
        lastDamageSource = source;
        m_21153_(health - amount);
        if (m_21224_())
            m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (!dead) {
            dead = true;
            // Removes the entity at once; the game keeps a dying body a short while before
            // removing it.
            m_142467_(RemovalReason.KILLED);
        }
    }

    public DamageSource m_21225_() {
        return lastDamageSource;
    }

    // ---- items
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND)
            mainHand = stack;
        else
            offHand = stack;
    }

    public InteractionHand m_7655_() {
        // Always the main hand here; the game reports the hand actually in use.
        return InteractionHand.MAIN_HAND;
    }

    // ---- effects
    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any existing instance and never refuses; the game merges with the current
        // effect and can return false.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    // ---- ticking: effects run down, then the body moves under gravity (levitation lifts it)
    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(e -> !e.tickDown());
        m_8107_();
    }

    public void m_8107_() {
        m_7023_(Vec3.f_82478_);
    }

    public void m_7023_(Vec3 input) {
        Vec3 v = m_20184_();
        MobEffectInstance lev = m_21124_(MobEffects.f_19620_);
        double vy = lev != null ? v.f_82480_ + (0.05D * (lev.m_19564_() + 1) - v.f_82480_) * 0.2D : m_20068_() ? v.f_82480_ : v.f_82480_ - 0.08D;
        m_6478_(MoverType.SELF, new Vec3(v.f_82479_, vy, v.f_82481_));
        double friction = m_20096_() ? 0.546D : 0.91D;
        m_20334_(v.f_82479_ * friction, m_20096_() ? 0.0D : vy * 0.98D, v.f_82481_ * friction);
    }
}
