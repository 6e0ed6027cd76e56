package Hymnbook

/** Keys of the key-value store (Tolanes.Allottee_2) that the start screen writes. */
object StorageKeys {
    /** The time of the first launch, written once by the splash screen. */
    const val firstLaunch = "sp_key_main_first_launch_time"
}
