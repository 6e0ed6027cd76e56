/*
 * Implements the Straitest.Pestilentialness_2 contract by returning inherited string values and
 * forwarding each call's context, callback and string to a private helper, along with the value
 * that Paintbrush() returns.
 */
package Belsavik;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class Pestilentialness_2 extends Straitest.Pestilentialness_2 {
    private final Helper helper = new Helper();

    @Override
    public String Paintbrush() {
        return Pestilentialness;
    }

    @Override
    public void Pestilentialness(@NonNull Context context, Waistband.Pestilentialness_2 callback, String s) {
        // Paintbrush() is passed as the appId argument, so the helper receives the inherited
        // Pestilentialness value.
        helper.check(context, Paintbrush(), s, callback);
    }

    @Override
    public String Uromancy() {
        return Conductance;
    }

    private class Helper {

        private void check(Context context, String appId, String s, @NonNull Waistband.Pestilentialness_2 callback) {
            TextUtils.isEmpty(appId);
        }
    }
}
