package com.callenix.peiwan.mvp;

import static org.junit.Assert.fail;

import android.os.Looper;
import com.callenix.peiwan.IApp;
import com.callenix.peiwan.mvp.login.bean.LoginBean;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.stubserver.StubServer;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * For the peiwan tests: the run's shared stand-in server, the module's init and a signed-in user, and views that record what presenters tell them.
 */
public final class PwServer {
    public static StubServer start() throws Exception {
        return StubServer.shared();
    }

    /** The module as the host starts it, with the given seeded user signed in (token = its app_token). */
    public static void signIn(String uid) {
        if (IApp.getApplication() == null) IApp.getInstance().init(RuntimeEnvironment.getApplication());
        LoginBean bean = new LoginBean();
        bean.token = "pw-" + uid;
        bean.app_token = "pw-" + uid;
        bean.ky_uid = uid;
        LoginUtils.setmLoginBean(bean);
    }

    public static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    /** A view of the contract interface that records each call (method name and arguments). */
    @SuppressWarnings("unchecked")
    public static <T> T view(Class<T> type, List<Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.invoke(calls, args);
            List<Object> call = new ArrayList<>();
            call.add(m.getName());
            if (args != null) for (Object a : args) call.add(a);
            synchronized (calls) {
                calls.add(call.toArray());
            }
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    /** Runs the main looper until the view was told one of the names (answers arrive from the network thread). */
    public static Object[] await(List<Object[]> calls, String... names) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                for (Object[] c : calls) for (String n : names) if (n.equals(c[0])) {
                    calls.remove(c);
                    return c;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("no call of " + String.join("/", names) + "; got " + names(calls));
        return null;
    }

    private static String names(List<Object[]> calls) {
        StringBuilder b = new StringBuilder();
        for (Object[] c : calls) b.append(c[0]).append(' ');
        return b.toString();
    }

    private PwServer() {
    }
}
