// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.ItemStack (SRG names).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int n) {
        m_41764_(count + n);
    }

    public void m_41774_(int n) {
        m_41769_(-n);
    }

    public ItemStack m_41777_() {
        if (m_41619_())
            return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null)
            s.tag = tag.m_6426_();
        return s;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    public InteractionResult m_41661_(UseOnContext context) {
        // Only delegates to the item; vanilla also refuses adventure-mode players lacking a
        // matching place tag and awards the item-used stat.
        return m_41720_().m_6225_(context);
    }

    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        // Skips empty stacks; vanilla ticks any stack's item and counts down its pop time.
        if (!m_41619_())
            m_41720_().m_6883_(this, level, entity, slot, selected);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
