package Hler;

/** The key the common host's request bodies are signed with (HMAC-MD5, Bockeret.Pestilentialness_2). */
public final class Conductance_2 {
    public static final String Pestilentialness = "SIGN_KEY_PLACEHOLDER";

    private Conductance_2() {
    }
}
