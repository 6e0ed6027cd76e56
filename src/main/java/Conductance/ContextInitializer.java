/*
 * Contract for components that set themselves up from an Android Context.
 */
package Conductance;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextInitializer {

    void initialize(@NotNull Context context);
}
