/*
 * Passes a permission request straight to EasyPermissions, which shows the rationale text when
 * needed and reports the result under requestCode.
 */
package com.bx.vigoseed.utils;

import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限申请, 结果回到 host 的 onRequestPermissionsResult
 */
public class PermissionUtils {

    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }
}
