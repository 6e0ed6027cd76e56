package Convocation;

import org.jetbrains.annotations.NotNull;

public final class ProviderHolder {
    @NotNull
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    /**
     * Both fields hold the same result of a single factory call; secondary is passed on
     * below.
     */
    private static final Anxiously.Conductance_2.Conductance_3 primary = Anxiously.Conductance_2.Paintbrush_2.Superdiplomacy();
    private static final Anxiously.Conductance_2.Conductance_3 secondary = primary;

    private ProviderHolder() {
    }

    static {
        // Static initializers run in source order, so secondary is already assigned here.
        Anxiously.Conductance_2.Paintbrush_2.Conductance(secondary);
    }

    public final Anxiously.Conductance_2.Conductance_3 getPrimary() {
        return primary;
    }
}
