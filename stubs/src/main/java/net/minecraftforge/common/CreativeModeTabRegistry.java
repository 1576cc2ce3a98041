// Stand-in for Forge 1.20.1 net.minecraftforge.common.CreativeModeTabRegistry: registered tabs sorted by their before/after links.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabRegistry {
    /** As Forge does: a tab comes before every tab it names in withTabsAfter and after every tab it names in withTabsBefore; otherwise registration order. */
    public static List<CreativeModeTab> getSortedCreativeModeTabs() {
        Map<ResourceLocation, CreativeModeTab> tabs = new LinkedHashMap<>();
        for (ResourceLocation id : BuiltInRegistries.f_279662_.m_6566_())
            tabs.put(id, BuiltInRegistries.f_279662_.m_7745_(id));
        Map<ResourceLocation, List<ResourceLocation>> mustFollow = new LinkedHashMap<>();
        tabs.keySet().forEach(id -> mustFollow.put(id, new ArrayList<>()));
        tabs.forEach((id, tab) -> {
            tab.getTabsBefore().stream().filter(tabs::containsKey).forEach(b -> mustFollow.get(id).add(b));
            tab.getTabsAfter().stream().filter(tabs::containsKey).forEach(a -> mustFollow.get(a).add(id));
        });
        List<CreativeModeTab> out = new ArrayList<>();
        List<ResourceLocation> placed = new ArrayList<>();
        while (placed.size() < tabs.size()) {
            ResourceLocation next = tabs.keySet().stream().filter(id -> !placed.contains(id) && placed.containsAll(mustFollow.get(id))).findFirst()
                    .orElseThrow(() -> new IllegalStateException("Creative tab ordering has a cycle"));
            placed.add(next);
            out.add(tabs.get(next));
        }
        return out;
    }
}
