// Stand-in for GeckoLib 4 (MC 1.20.1) software.bernie.geckolib.core.object.DataTicket.
package software.bernie.geckolib.core.object;

/**
 * Unlike GeckoLib's, no equals or hashCode here, so tickets match only by identity.
 */
public class DataTicket<D> {
    public final String id;
    public final Class<? extends D> type;

    public DataTicket(String id, Class<? extends D> type) {
        this.id = id;
        this.type = type;
    }
}
