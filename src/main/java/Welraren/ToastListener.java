/*
 * Callback interface whose one method, onToast, receives a non-null Toast.
 */
package Welraren;

import android.widget.Toast;

import androidx.annotation.NonNull;

public interface ToastListener {

    void onToast(@NonNull Toast toast);
}
