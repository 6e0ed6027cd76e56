/*
 * Starts a keyed session for an Activity. Pestilentialness ignores any other context and stores a
 * fresh random UUID both here and in the static Superdiplomacy_2.Pestilentialness. It then has the
 * helper register an entry under the Paintbrush() key in Pestilentialness_2's static map. The
 * helper keeps the callback and hands the shared listener to that entry.
 */
package Pelrenix;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class Conductance_2 extends Straitest.Pestilentialness_2 {

    /**
     * Last UUID generated by Pestilentialness; replaced on each call made with an Activity
     * context.
     */
    private String uuid;

    private Invitiate.Pestilentialness_2 listener = new Invitiate.Pestilentialness_2() {

    };

    private Helper helper = new Helper();


    @Override
    public String Paintbrush() {
        return Pestilentialness;
    }

    @Override
    public void Pestilentialness(Context context, Waistband.Pestilentialness_2 callback, String duid) {
        // A non-Activity context returns before the UUID is generated, so neither field changes
        // and the callback is not kept.
        if (!(context instanceof Activity)){
            return;
        }
        uuid = UUID.randomUUID().toString();
        Superdiplomacy_2.Pestilentialness = uuid;

        // Paintbrush() is passed as appId; an empty value stops the helper before the callback is
        // stored.
        helper.start((Activity)context, duid, Paintbrush(), callback);
    }

    @Override
    public String Uromancy() {
        return Conductance;
    }

    private class Helper {

        private void start(@NonNull Activity activity, String duid, String appId, @NonNull Waistband.Pestilentialness_2 callback) {
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            // Overwrites any callback stored by an earlier call.
            this.callback = callback;
            Pestilentialness_2.Conductance(Paintbrush(), listener);
        }

        private Waistband.Pestilentialness_2 callback;


    }
}
