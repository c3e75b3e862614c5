/*
 * Holds static helpers shared by the screens: one app-wide progress dialog opened and closed
 * around requests, a camera and storage permission check, and JPEG-to-Base64 encoding of bitmaps.
 */
package com.taldanex.app.SimpleClasses;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Functions {

    /**
     * The one open dialog, or null. Every caller shares it, so a second Show_loader replaces the
     * first and any cancel_loader closes it.
     */
    private static ProgressDialog loader;

    /**
     * Shows a "Processing" dialog; one still showing is closed first, so only one is ever open.
     */
    public static void Show_loader(Context context, boolean outside_touch, boolean cancelable) {
        cancel_loader();
        loader = new ProgressDialog(context);
        loader.setMessage("Processing");
        loader.setCanceledOnTouchOutside(outside_touch);
        loader.setCancelable(cancelable);
        loader.show();
    }

    public static void cancel_loader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next Show_loader starts from null.
        loader = null;
    }

    /**
     * True when camera and storage are granted; otherwise asks for the missing ones and returns
     * false.
     */
    public static boolean check_permissions(Activity context) {
        String[] permissions = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Asks only for the missing permissions, under request code 1. The answer arrives later in
        // the activity's permission callback, not in this return value.
        ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), 1);
        return false;
    }

    public static String Bitmap_to_base64(Activity activity, Bitmap imagebitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 90 of 100. NO_WRAP keeps the Base64 text on one line with no newlines.
        imagebitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
