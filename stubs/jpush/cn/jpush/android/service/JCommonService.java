// Stand-in for JPush (vendor SDK, not served): the service the app subclasses; it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * An empty service in this stub, unlike JPush's working one.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
