package Hler;

/** The common host's answer codes. */
public final class Superdiplomacy_2 {
    private Superdiplomacy_2() {
    }

    /** Whether the code means success. */
    public static boolean Pestilentialness(int code) {
        return code == 0;
    }
}
