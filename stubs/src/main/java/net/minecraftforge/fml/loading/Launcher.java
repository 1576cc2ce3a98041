// Stand-in for the Forge 1.20.1 launcher: loads the mods of META-INF/mods.toml and prints what each registered.
package net.minecraftforge.fml.loading;

import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Launcher {
    public static void main(String[] args) {
        Host host = Host.get();
        for (ModLoader.LoadedMod mod : host.loader.mods.values()) {
            System.out.println(mod.modId);
            for (ResourceLocation key : BuiltInRegistries.f_257047_.m_6566_()) {
                MappedRegistry<?> r = (MappedRegistry<?>) BuiltInRegistries.f_257047_.m_7745_(key);
                long n = r.m_6566_().stream().filter(id -> id.m_135827_().equals(mod.modId)).count();
                if (n > 0)
                    System.out.println("  " + key + ": " + n);
            }
            for (Map.Entry<String, Integer> e : mod.clientRegistrations.entrySet())
                if (e.getValue() > 0)
                    System.out.println("  client " + e.getKey() + ": " + e.getValue());
        }
    }
}
