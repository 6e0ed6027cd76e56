package com.quanenor.ai.chat.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Each overload casts the returned manager to AppRequestManager; Glide hands back that type
 * because GeneratedAppGlideModuleImpl builds its request managers as AppRequestManager.
 */
public final class GlideUtil {

    @NonNull
    public static AppRequestManager with(@NonNull Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    @NonNull
    public static AppRequestManager with(@NonNull FragmentActivity context) {
        return (AppRequestManager) Glide.with(context);
    }

    @NonNull
    public static AppRequestManager with(@NonNull View context) {
        return (AppRequestManager) Glide.with(context);
    }
}
