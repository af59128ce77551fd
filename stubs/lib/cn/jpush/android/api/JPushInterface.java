// Stand-in for JPush's JPushInterface: no push service here; it only keeps a per-install registration id (stubs/).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** The id is made on first use and kept in the "jpush" preferences, like one install's id. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).commit();
        }
        return id;
    }
}
