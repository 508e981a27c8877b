// Stand-in for the JPush client's JCommonService (cn.jpush.android.service): the service the app's
// jpush.JPushService extends. There is no push connection here; it is a plain started service that does
// nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
