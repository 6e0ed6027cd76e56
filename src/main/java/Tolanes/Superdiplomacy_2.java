package Tolanes;

/** Keys of the key-value store (Tolanes.Allottee_2) used by install attribution and launch counting. */
public final class Superdiplomacy_2 {
    /** When true, install info is neither reported nor re-sent, and the review check is skipped. */
    public static final String Conductance = "file_key_install_skip_report";
    /** When true, install info is not reported. */
    public static final String Superdiplomacy = "file_key_install_report_off";
    /** The number of launches so far. */
    public static final String Ecderon = "sp_key_main_launch_total_count";
    /** The value recorded at the last launch (LaunchCounter.recordValue). */
    public static final String Paintbrush = "sp_key_main_launch_record_value";

    private Superdiplomacy_2() {
    }
}
