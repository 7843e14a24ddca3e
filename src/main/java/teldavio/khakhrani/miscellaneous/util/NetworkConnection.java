/*
 * Reports connectivity from the system ConnectivityManager's active network; isNetworkConnected
 * only delegates to isConnection.
 */
package teldavio.khakhrani.miscellaneous.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether an active network is connected.
 */
public class NetworkConnection {

    public static boolean isConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager or no active network gives null, which the return turns into false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnection(context);
    }
}
