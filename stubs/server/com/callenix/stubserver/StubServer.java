// Stand-in backend for the app's servers: the hy API, the peiwan API and the chat socket, on one localhost port.
// Tests: new StubServer().start(), System.setProperty(StubServer.PROPERTY, server.url()) before the app's first
// request, stop() at the end. By hand: java -cp <test classpath> com.callenix.stubserver.StubServer [port]
package com.callenix.stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {
    /** The setting ApiConstant.BASE_URL and peiwan Api read: the server's url(), e.g. "http://127.0.0.1:8080/". */
    public static final String PROPERTY = "hy.server";
    /** The server last started in this class loader (login/dj tells the app its addresses). */
    static volatile StubServer current;
    private static StubServer shared;
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    public final State state = State.load();
    public final HyApi hy = new HyApi(state);
    public final PeiwanApi peiwan = new PeiwanApi(state);
    public final ChatSocket socket = new ChatSocket(state);
    /** The rooms' socket side (who is in which room, broadcasts), for the routes of the room games. */
    RoomRoutes rooms;
    private final MockWebServer server = new MockWebServer();

    public StubServer() {
        LOG.setLevel(Level.WARNING);  // not a line per request
        // each area's routes and seed, in its own <Area>Routes.register(this), one line each below:
        StartRoutes.register(this);
        SweetRoutes.register(this);
        RoomRoutes.register(this);
        RoomPkRoutes.register(this);
        BlindDateRoutes.register(this);
        TeamFightRoutes.register(this);
        ChatRoutes.register(this);
        HomeRoutes.register(this);
        MineRoutes.register(this);
        PeiwanHomeRoutes.register(this);
        PeiwanOrderRoutes.register(this);
        ExperienceRoutes.register(this);
        WalletRoutes.register(this);
        CommonRoutes.register(this);
        RoomGiftRoutes.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade")))
                    return new MockResponse().withWebSocketUpgrade(socket.connection());
                Req r = new Req(request);
                if (r.path.contains(PeiwanApi.PREFIX)) return peiwan.handle(r);
                return hy.handle(r);
            }
        });
    }

    /**
     * The one server of this class loader, started on first use, with the setting pointed at it. The app's Retrofit
     * keeps the base URL it is first built with, and Robolectric keeps a sandbox's classes from one test class to the
     * next, so the tests of a run share this server.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer().start();
            System.setProperty(PROPERTY, shared.url());
        }
        return shared;
    }

    /** Starts on a free localhost port. */
    public StubServer start() throws IOException {
        return start(0);
    }

    public StubServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        State.serveAt(state.db, url());
        current = this;
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Base URL of every HTTP host, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public String socketUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    /** The SMS code last "sent" to phone (api/v1/other/sms), or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** An order paid as Alipay or WeChat would pay it, which their stand-ins never do: a test's own call. False when
     * no order has that id. */
    public boolean markPaid(String orderId) {
        synchronized (state) {
            JsonObject order = state.find("orders", "order_id", orderId);
            if (order == null) return false;
            PeiwanOrderRoutes.paid(order);
            return true;
        }
    }

    static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server: " + s.url() + "  (-D" + PROPERTY + "=" + s.url() + ")");
        new CountDownLatch(1).await();
    }
}
