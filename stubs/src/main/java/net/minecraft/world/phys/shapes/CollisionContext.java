// Stand-in for Minecraft 1.20.1 net.minecraft.world.phys.shapes.CollisionContext (SRG names).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /**
     * Returns a new context with no methods per call; Minecraft returns one shared empty context.
     */
    static CollisionContext m_82749_() {
        return new CollisionContext() {
        };
    }
}
