package Bockeret;

/** HMAC-MD5 signatures of the common host's requests: the same signature as the streaming client's (Reuben). */
public final class Pestilentialness_2 {
    private Pestilentialness_2() {
    }

    /** HMAC-MD5 of text under key, as lowercase hex; null when the MAC can't be made. */
    public static String Pestilentialness(String text, String key) {
        return Reuben.Pestilentialness_2.INSTANCE.Pestilentialness(text, key);
    }
}
