// Stand-in for JPush (vendor SDK with native jcore, not served): a local registration id and alias results.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    /** Action of the broadcast that carries operation results to the app's JPushMessageReceiver. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static final String PREFS = "jpush_standin";

    /** The id this install registered with; made once and kept. */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            // A random id made locally in this stub; JPush gets its registration id from its
            // servers.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** Keeps the alias and reports the result to the app's receiver, as the push service does. */
    public static void setAlias(Context context, int sequence, String alias) {
        // This stub only stores the alias and echoes it back by broadcast; JPush sends the alias
        // to its servers.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("operation", "alias").putExtra("sequence", sequence)
                .putExtra("alias", alias).putExtra("errorCode", alias == null || alias.isEmpty() ? 6001 : 0);
        context.sendBroadcast(intent);
    }
}
