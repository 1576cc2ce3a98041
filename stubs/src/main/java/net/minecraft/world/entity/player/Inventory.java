// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.player.Inventory (SRG names).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    @Override
    public int m_6643_() {
        // 37 slots: there is no armor section, where the game's inventory adds four armor slots
        // for 41.
        return f_35974_.size() + f_35976_.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot < f_35974_.size() ? f_35974_.get(slot) : f_35976_.get(slot - f_35974_.size());
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < f_35974_.size())
            f_35974_.set(slot, stack);
        else
            f_35976_.set(slot - f_35974_.size(), stack);
    }

    @Override
    public void m_6596_() {
    }

    /** Each held stack gets its item's inventoryTick; "selected" is the hotbar slot in hand. */
    public void m_36068_() {
        for (int i = 0; i < f_35974_.size(); i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_())
                s.m_41666_(f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
        }
    }
}
