/*
 * Chooses, once when the class loads, the runtime permission names for storage access, with and
 * without the camera. On TIRAMISU and later the storage list is READ_MEDIA_IMAGES alone; earlier
 * it is WRITE_EXTERNAL_STORAGE plus READ_EXTERNAL_STORAGE. The camera variant is the same list
 * with CAMERA appended. The getters return the shared arrays themselves, not copies.
 */
package com.quanenor.ai.chat.util;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class PermissionUtil {
    @NotNull
    private static final String[] storagePermissions;
    @NotNull
    private static final String[] storageAndCameraPermissions;
    @NotNull
    public static final PermissionUtil INSTANCE = new PermissionUtil();

    @NotNull
    public final String[] getStoragePermissions() {
        return storagePermissions;
    }

    @NotNull
    public final String[] getStorageAndCameraPermissions() {
        return storageAndCameraPermissions;
    }

    private PermissionUtil() {
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
            storageAndCameraPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
        } else {
            storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            storageAndCameraPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
    }
}
