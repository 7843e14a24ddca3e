/*
 * Checks and requests Android runtime permissions. A result for askPermission arrives in the
 * activity's onRequestPermissionsResult with the same requestCode.
 */
package teldavio.khakhrani.miscellaneous.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public class PermissionUtils {
    /**
     * These are distinct request codes, so a result callback can tell which request it answers.
     */
    public static final int EXTERNAL_WRITE_PERMISSIONS = 100;
    public static final int CAMERA_PERMISSIONS = 101;
    public static final int EXTERNAL_AND_CAM_PERMISSIONS = 102;
    public static final int PERMISSION_CALL = 103;

    // Runtime permissions are only checked above API 22; older versions grant at install time
    public static boolean isPermissionGranted(Context context, String permission) {
        // The check short-circuits: on API 22 and below the package manager is never queried and
        // every permission string yields true.
        return !(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) || context.getPackageManager().
                checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Several permissions can be requested in one call, for example write storage and camera
     * together under EXTERNAL_AND_CAM_PERMISSIONS.
     */
    public static void askPermission(AppCompatActivity activity, int requestCode, String... permission) {
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }
}
