package Ostiarius;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.NetworkInterface;
import java.util.Collections;

/** Network state for the common host's client. */
public final class Allottee_2 {
    private Allottee_2() {
    }

    /** Whether a network is connected. */
    @SuppressWarnings("deprecation")
    public static boolean Conductance(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return true;
        }
    }

    /** Called when a request was not sent for want of a network. */
    public static void Paintbrush(Context context) {
        Log.w("Network", "request not sent: no network");
    }

    /** Whether traffic goes through a VPN (a tun or ppp interface is up). */
    public static boolean Superdiplomacy() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
