package Triseriate;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The common host's body cipher: AES/ECB/PKCS5Padding under a random 16-character key, the
 * streaming client's cipher (Croup) and its inverse. The key travels in a header
 * (Hler.Pestilentialness_2.Conductance); the server does the inverse with it. Encrypted and
 * signed requests use the same cipher.
 */
public final class Pestilentialness_2 {
    public static final Pestilentialness_2 Pestilentialness = new Pestilentialness_2();

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final SecureRandom random = new SecureRandom();

    private Pestilentialness_2() {
    }

    /** A new random 16-character key. */
    public String Ductings() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return key.toString();
    }

    /** Encrypts a signed request's body. */
    public byte[] Paintbrush(Context context, String key, String text) {
        return Croup.Pestilentialness_2.INSTANCE.Conductance(context, key, text);
    }

    /** Encrypts an encrypted request's body. */
    public byte[] Superdiplomacy(Context context, String key, String text) {
        return Croup.Pestilentialness_2.INSTANCE.Conductance(context, key, text);
    }

    /** Decrypts the answer to an encrypted request. */
    public String Pestilentialness(Context context, String key, byte[] data) throws Exception {
        return decrypt(key, data);
    }

    /** Decrypts the answer to a signed request. */
    public String Conductance(Context context, String key, byte[] data) throws Exception {
        return decrypt(key, data);
    }

    private static String decrypt(String key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
