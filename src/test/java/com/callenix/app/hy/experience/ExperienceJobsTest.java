/*
 * Drives the experience tab's rent and cloud-game flows against the shared StubServer. Most tests
 * create view models directly and poll their LiveData with until(); some build screens with
 * Robolectric and tap through them. Server state persists across tests, so tests read balances and
 * counts before acting, and accounts 503, 505 and 506 are each rented by a single test because a
 * rented account can't be placed again. login() resets the app singletons and signs in as 10001
 * before every test; tests acting as another user or a guest switch the token afterwards.
 * Reflection helpers reach Kotlin members whose Java names clash.
 */
package com.callenix.app.hy.experience;

import static android.os.Looper.getMainLooper;
import static com.callenix.app.hy.common.StubServerTests.onScreen;
import static com.callenix.app.hy.common.StubServerTests.readable;
import static com.callenix.app.hy.common.StubServerTests.tap;
import static com.callenix.app.hy.common.StubServerTests.text;
import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.callenix.app.hy.LoginManager;
import com.callenix.app.hy.R;
import com.callenix.app.hy.common.ui.entity.BaseAdapterEntity;
import com.callenix.app.hy.common.viewmodel.StatisticsViewModel;
import com.callenix.app.hy.experience.cloudgame.ui.CloudGamePlayActivity;
import com.callenix.app.hy.experience.cloudgame.ui.helper.CloudPlayWinningDialogHelper;
import com.callenix.app.hy.experience.cloudgame.viewmodel.CloudGameDemoViewModel;
import com.callenix.app.hy.experience.cloudgame.viewmodel.CloudGameHomeViewModel;
import com.callenix.app.hy.experience.model.ExperienceRepository;
import com.callenix.app.hy.experience.model.vo.CloudGameOrderResponse;
import com.callenix.app.hy.experience.model.vo.ZhwAccountDetailResponse;
import com.callenix.app.hy.experience.model.vo.ZhwAccountListResponse;
import com.callenix.app.hy.experience.model.vo.ZhwOrderInfoResponse;
import com.callenix.app.hy.experience.model.vo.ZhwOrderPlaceResponse;
import com.callenix.app.hy.experience.rent.ui.RentAccountDetailsActivity;
import com.callenix.app.hy.experience.rent.ui.RentBalanceInsufficientDialog;
import com.callenix.app.hy.experience.rent.ui.RentComplainActivity;
import com.callenix.app.hy.experience.rent.ui.RentOrderConfirmActivity;
import com.callenix.app.hy.experience.rent.ui.RentSuccessfullyOrderedActivity;
import com.callenix.app.hy.experience.rent.ui.entity.RentHomeBannerEntity;
import com.callenix.app.hy.experience.rent.ui.view.FateValueDialog;
import com.callenix.app.hy.experience.rent.viewmodel.RentAccountListViewModel;
import com.callenix.app.hy.experience.rent.viewmodel.RentComplainViewModel;
import com.callenix.app.hy.experience.rent.viewmodel.RentHomeViewModel;
import com.callenix.app.hy.experience.rent.viewmodel.RentOrderConfirmViewModel;
import com.callenix.app.hy.login.viewmodel.LoginPhoneViewModel;
import com.callenix.app.hy.mine.ui.BindIDActivity;
import com.callenix.app.hy.mine.viewmodel.BindIDViewModel;
import com.callenix.app.hy.misc.eventbus.CloudPlayOverMessage;
import com.callenix.app.hy.pay.WXPayQRCodeActivity;
import com.callenix.app.libbase.report.Reporter;
import com.callenix.app.libbase.misc.model.RedPacketRecordResponse;
import com.callenix.app.libbase.util.AppUtil;
import com.callenix.app.libbase.widget.SimpleDialog;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;
import com.callenix.stubserver.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The experience tab through the view models their screens drive (the screens bind once hy's data-binding mapper is in
 * the build): the rent home, the filtered account list, details, placing an order and its place statuses, a
 * complaint, the cloud-game home, a game's detail page, playing and the end-of-game report.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Obtained once per class and never stopped, as other classes share it.
        server = StubServer.shared();
    }

    @Before
    public void login() {
        // the host's part (as HYApplication.onCreate) until HYApplication is the manifest's application
        AppUtil.applicationContext = RuntimeEnvironment.getApplication();
        // ARouter must be initialised before cloudGameHome resolves its fragment by path.
        ARouter.init(RuntimeEnvironment.getApplication());
        Reporter.Companion.initContext(RuntimeEnvironment.getApplication());
        // Resetting each time means a token switched by an earlier test does not carry over.
        LoginManager.INSTANCE.setToken("hy-10001");
    }

    /** A Kotlin request fun and a LiveData getter of the same name: Java tells them apart by return type. */
    private static Object call(Object vm, String name, Class<?> returns) {
        // Only public zero-argument methods match, and the first with the wanted return type is
        // invoked. For example, getHomeData with void.class fires the request, while
        // MutableLiveData.class returns its holder.
        try {
            for (Method m : vm.getClass().getMethods())
                if (m.getName().equals(name) && m.getParameterCount() == 0 && m.getReturnType() == returns) return m.invoke(vm);
        } catch (Exception e) {
            // Reflection errors, including exceptions thrown inside the invoked method, become
            // test failures.
            throw new AssertionError(e);
        }
        throw new AssertionError("no " + name);
    }

    @SuppressWarnings("unchecked")
    private static <T> MutableLiveData<T> liveData(Object vm, String getter) {
        // T is not checked at runtime; a wrong T fails only where a value is first used.
        return (MutableLiveData<T>) call(vm, getter, MutableLiveData.class);
    }

    private static JsonObject user(String id) {
        // placeStatusBranches edits the returned object to change the user the server judges
        // orders against.
        return server.state.find("users", "user_id", id);
    }

    private static ZhwAccountDetailResponse account(String id, String price) {
        // One hourly package (type 1, time 1) at price, so the sum to pay is price times the hours
        // set in placeOrder.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"szq\":\"2\",\"bzmoney\":\"0\",\"priceMap\":[{\"name\":\"时租\",\"money\":\""
                + price + "\",\"type\":1,\"time\":1}]}", ZhwAccountDetailResponse.class);
    }

    private static RentOrderConfirmViewModel placeOrder(String actId, String price, String password) throws Exception {
        RentOrderConfirmViewModel vm = new RentOrderConfirmViewModel();
        vm.setAccountDetails(account(actId, price));
        // Package 0 is the only one account() gives; two hours doubles the price, so 3.00 makes
        // 6.00 to pay.
        vm.setSelectPackageIndex(0);
        vm.setRentHour(2);
        vm.placeOrder(password);
        // Either an order answer or a place error ends the wait; callers check which one came.
        assertTrue(until(() -> vm.getPlaceOrder().getValue() != null || vm.getPlaceOrderError().getValue() != null));
        return vm;
    }

    private static Integer placeStatus(RentOrderConfirmViewModel vm) {
        // Needs an order answer: after a place error getValue() is null, and this throws a
        // NullPointerException.
        return vm.getPlaceOrder().getValue().getPlaceStatus();
    }

    @Test
    public void browseTheRentHome() throws Exception {
        RentHomeViewModel vm = new RentHomeViewModel();
        // The void getHomeData sends the request; the next call fetches the LiveData getter of the
        // same name.
        call(vm, "getHomeData", void.class);
        MutableLiveData<List<BaseAdapterEntity>> home = liveData(vm, "getHomeData");
        assertTrue(until(() -> home.getValue() != null));
        // a banner, three category titles and the four games
        assertEquals(8, home.getValue().size());
        assertTrue(home.getValue().get(0) instanceof RentHomeBannerEntity);
        // Read after the load from the repository's cache, not from the LiveData.
        assertEquals(2, ExperienceRepository.INSTANCE.getRentHotCache().getCate1().size());
    }

    @Test
    public void browseAndFilterTheRentAccountList() throws Exception {
        RentAccountListViewModel vm = new RentAccountListViewModel();
        vm.setGameId("101");
        // With no filter yet, all four accounts of game 101 come back.
        assertEquals(List.of("501", "502", "503", "504"), ids(vm));
        vm.fetchAccountFilterData();
        assertTrue(until(() -> vm.getAccountFilterData().getValue() != null));
        assertEquals(2, vm.getAccountFilterData().getValue().getZhpt().size());
        // The overload taking a zone sends the request; the no-argument one returns its LiveData.
        vm.getServerFilterData("11");
        assertTrue(until(() -> vm.getServerFilterData().getValue() != null));
        assertEquals(2, vm.getServerFilterData().getValue().size());

        // Each setter takes effect only at the next refreshData() in ids(). Zone 12 sorted by p
        // descending gives 504 then 503, and ASC reverses them.
        vm.setZoneId("12");
        vm.setOrderType("p");
        vm.setOrderWay("DESC");
        assertEquals(List.of("504", "503"), ids(vm));
        vm.setOrderWay("ASC");
        assertEquals(List.of("503", "504"), ids(vm));
        // Clearing the zone and sorting by s puts 502 first; adding the ios filter then narrows
        // the list to 502 alone.
        vm.setZoneId(null);
        vm.setOrderType("s");
        assertEquals("502", ids(vm).get(0));
        vm.setAdapterSystem("ios");
        assertEquals(List.of("502"), ids(vm));
        // After this one-item result, load-more is off.
        assertFalse(vm.getEnableLoadMore());
    }

    private static List<String> ids(RentAccountListViewModel vm) throws Exception {
        // Cleared first so the wait sees this refresh's answer rather than the previous list.
        vm.getAccountData().setValue(null);
        vm.refreshData();
        assertTrue(until(() -> vm.getAccountData().getValue() != null));
        List<String> ids = new ArrayList<>();
        for (ZhwAccountListResponse.Account a : vm.getAccountData().getValue()) ids.add(a.getId());
        return ids;
    }

    /** The account's details and packages on its screen; 立即租号 takes the chosen package and my usable red packet on to the order. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void viewAnAccountsDetailsWithTheUsableRedPacket() throws Exception {
        // setup() runs create through resume, which starts the details and red-packet requests.
        RentAccountDetailsActivity page = Robolectric.buildActivity(RentAccountDetailsActivity.class,
                new Intent().putExtra("act_id", "502")).setup().get();
        // findViewById is null while the loading layout stands in for the content. The wait also
        // needs the red packet, because rent passes it on to the order.
        assertTrue(until(() -> page.findViewById(R.id.tv_account_name) != null
                && text(page, R.id.tv_account_name).endsWith("王者荣耀 王者 120皮肤")
                && page.getActivityViewModel().getRedPacketRecord().getValue() != null));
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recycler_account_info)).getAdapter().getItemCount());
        // the banner shows the game's picture and the account's own
        assertTrue(page.findViewById(R.id.container_banner).isShown() && "1/2".equals(text(page, R.id.tv_pager_indicator)));
        // The ten-hour option is package position 1, as the extra checked below shows.
        tap(page.findViewById(R.id.rb_rent_ten_hour));
        View rent = page.findViewById(R.id.btn_rent);
        assertTrue(rent.isEnabled());  // zt 0: free to rent
        tap(rent);
        // The order screen is started for a result, so only getNextStartedActivityForResult finds
        // it.
        Intent order = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(RentOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("select_package_position", -1));
        assertEquals("5.00", order.<RedPacketRecordResponse>getParcelableExtra("red_packet_record").getAmount());
    }

    @Test
    public void placingARentOrderPaidFromBalance() throws Exception {
        // Read before the order, since the shared server keeps every earlier change to this
        // balance.
        double before = user("10001").get("balance").getAsDouble();
        ZhwOrderPlaceResponse order = placeOrder("503", "2.00", null).getPlaceOrder().getValue();
        assertEquals(Integer.valueOf(0), order.getPlaceStatus());
        assertEquals("wz0503", order.getZh());
        assertEquals("2", order.getRentHours());
        // Two hours at 2.00 takes 4 off the balance; the 0.001 delta absorbs double rounding.
        assertEquals(before - 4, user("10001").get("balance").getAsDouble(), 0.001);
        // zt changes from 0 (free) to 1 once the account is rented.
        assertEquals("1", server.state.find("zhw_accounts", "id", "503").get("zt").getAsString());
        // a rented account can't be placed again
        assertEquals(Boolean.TRUE, placeOrder("503", "2.00", null).getPlaceOrderError().getValue());
    }

    @Test
    public void placeStatusBranches() throws Exception {
        // u is the server's own object for 10002. These edits stay on the shared server after this
        // test.
        JsonObject u = user("10002");
        // Switches away from the 10001 that login() set.
        LoginManager.INSTANCE.setToken("hy-10002");
        // 1: balance 0 is short of two hours at 3.00
        RentOrderConfirmViewModel shortOfMoney = placeOrder("501", "3.00", null);
        assertEquals(Integer.valueOf(1), placeStatus(shortOfMoney));
        // The whole 6.00 is short because the balance is 0.
        assertEquals("6.00", shortOfMoney.getPlaceOrder().getValue().getNeedPayMoney());
        // 2: no real-name data; 4: under age
        u.remove("age");
        assertEquals(Integer.valueOf(2), placeStatus(placeOrder("501", "3.00", null)));
        u.addProperty("age", 16);
        assertEquals(Integer.valueOf(4), placeStatus(placeOrder("501", "3.00", null)));
        // 3: renting asks for the pay password and none is set; a wrong one is refused
        u.addProperty("age", 20);
        u.addProperty("rent_verify", "1");
        assertEquals(Integer.valueOf(3), placeStatus(placeOrder("501", "3.00", null)));
        // With pay_pass 1 and a stored password, a wrong one ends in an error and message rather
        // than a place status.
        u.addProperty("pay_pass", 1);
        u.addProperty("pay_password", "123456");
        RentOrderConfirmViewModel wrong = placeOrder("501", "3.00", "000000");
        assertEquals(Boolean.TRUE, wrong.getPlaceOrderError().getValue());
        assertEquals("支付密码错误", wrong.getErrorMessage().getValue());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void getTheRentedCredentialsAndACompanionRecommendation() throws Exception {
        // Account 506 is rented by 10001. The order answer and the account details reach the
        // success screen as extras.
        RentOrderConfirmViewModel placed = placeOrder("506", "6.00", null);
        ZhwOrderPlaceResponse order = placed.getPlaceOrder().getValue();
        RentSuccessfullyOrderedActivity page = Robolectric.buildActivity(RentSuccessfullyOrderedActivity.class, new Intent()
                .putExtra("order_success_result", order).putExtra("account_details", placed.getAccountDetails())).setup().get();
        assertEquals("wz0506", ((TextView) page.findViewById(R.id.account_tv)).getText().toString());
        assertEquals("pw0506", ((TextView) page.findViewById(R.id.password_tv)).getText().toString());
        assertEquals(order.getOrderId(), ((TextView) page.findViewById(R.id.order_number_tv)).getText().toString());

        // the notice closes after its 6 s countdown; 复制 copies the account; then a companion is recommended, and "play" opens peiwan's home
        Dialog notice = ShadowDialog.getLatestDialog();
        // Advances the looper's clock by 6 s so the countdown's delayed posts run and the notice
        // closes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(readable(notice.findViewById(R.id.ok_tv)));  // 确定 reads on its button
        notice.findViewById(R.id.ok_tv).performClick();
        tap(page.findViewById(R.id.account_copy_tv));
        assertEquals("wz0506", page.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // The companion dialog comes asynchronously after the copy, so it is awaited.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof FateValueDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_play).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PWHomeActivity.class.getName(), next.getComponent().getClassName());
        // The recommended companion's id travels with the order id to the companion home.
        assertEquals("10003", next.getStringExtra("id"));
        assertEquals(order.getOrderId(), next.getStringExtra("zhw_order_id"));
        // A report keyed by the order lands on the server.
        assertTrue(until(() -> server.state.find("reports", "zhw_order_id", order.getOrderId()) != null));
        // The success page finishes itself on leaving for the companion home.
        assertTrue(page.isFinishing());
    }

    @Test
    public void complainAboutARentOrder() throws Exception {
        // Account 505 is rented only here, so this order is free to complain about.
        ZhwOrderPlaceResponse order = placeOrder("505", "6.00", null).getPlaceOrder().getValue();
        assertNotNull(order.getOrderId());
        // the complaint page shows the rented account with its hourly price
        RentComplainActivity page = Robolectric.buildActivity(RentComplainActivity.class,
                new Intent().putExtra("order_id", order.getOrderId())).setup().get();
        // the name is in the content, which the loading layout stands in for until the order comes
        assertTrue(until(() -> page.findViewById(R.id.tv_account_name) != null
                && "英雄联盟 钻石 全英雄".equals(text(page, R.id.tv_account_name))));
        assertEquals("¥6.00/小时", text(page, R.id.tv_price_main));
        RentComplainViewModel vm = new RentComplainViewModel();
        vm.setOrderId(order.getOrderId());
        // Same pattern as the rent home: the void call requests and the LiveData getter reads.
        call(vm, "getOrderInfo", void.class);
        MutableLiveData<ZhwOrderInfoResponse> info = liveData(vm, "getOrderInfo");
        assertTrue(until(() -> info.getValue() != null));
        assertEquals(2, info.getValue().getTsTypeList().size());

        // A blank complaint comes back as the fill-in error message instead of a success.
        vm.complainOrder(" ", 0, null);
        assertTrue(until(() -> vm.getErrorMessage().getValue() != null));
        assertEquals("请填写投诉内容", vm.getErrorMessage().getValue());

        vm.complainOrder("密码不对", 0, null);
        assertTrue(until(() -> vm.getComplainSuccess().getValue() != null));
        // complaints is an array on the stored order; index 0 is this test's only complaint.
        JsonObject saved = server.state.find("zhw_orders", "order_id", order.getOrderId()).getAsJsonArray("complaints").get(0).getAsJsonObject();
        // Type position 0 is saved as type 1.
        assertEquals("1", saved.get("type").getAsString());
        assertEquals("密码不对", saved.get("content").getAsString());
    }

    private static int trials(int gameId) {
        // Read live from the server's cloud_games state, so a later call sees counts changed
        // since.
        return server.state.find("cloud_games", "id", String.valueOf(gameId)).get("trial_number").getAsInt();
    }

    private static CloudGameOrderResponse cloudOrder(int gameId) throws Exception {
        CloudGameHomeViewModel home = new CloudGameHomeViewModel();
        // Creating an order both starts a trial and adds one to the game's trial count, as the
        // test below checks.
        home.createOrder(gameId);
        assertTrue(until(() -> home.getPlayGameOrder().getValue() != null));
        return home.getPlayGameOrder().getValue();
    }

    @Test
    public void browseCloudGamesAndQuickStartOne() throws Exception {
        CloudGameHomeViewModel vm = new CloudGameHomeViewModel();
        vm.getHomeData_2();
        assertTrue(until(() -> vm.getHomeData().getValue() != null));
        assertTrue(vm.getHomeData().getValue().size() > 2);

        int before = trials(902);
        assertEquals("com.example.ys", cloudOrder(902).getPackageName());
        assertEquals(before + 1, trials(902));
    }

    @Test
    public void openACloudGamesDetailPage() throws Exception {
        CloudGameDemoViewModel vm = new CloudGameDemoViewModel();
        vm.setGameId("901");
        vm.getInfoData();
        assertTrue(until(() -> vm.getGameInfo().getValue() != null));
        assertEquals("剑与远征", vm.getGameInfo().getValue().getGameName());
        assertEquals(2, vm.getGameInfo().getValue().getMedia().size());
        vm.createOrder();
        assertTrue(until(() -> vm.getPlayGameOrder().getValue() != null));
        // Cloud order numbers begin with C.
        assertTrue(vm.getPlayGameOrder().getValue().getOrderNo().startsWith("C"));

        // a game closed for trial: the server refuses its order
        CloudGameDemoViewModel closed = new CloudGameDemoViewModel();
        // Game 903 is closed for trial on the server.
        closed.setGameId("903");
        closed.createOrder();
        assertTrue(until(() -> closed.getErrorMessage().getValue() != null));
        assertEquals("该游戏暂不支持试玩", closed.getErrorMessage().getValue());
    }

    @Test
    public void playACloudGameAndCollectTheEndReward() throws Exception {
        CloudGameOrderResponse order = cloudOrder(901);
        ActivityController<CloudGamePlayActivity> play = Robolectric.buildActivity(CloudGamePlayActivity.class, new Intent()
                .putExtra("app_package_name", order.getPackageName()).putExtra("order_num", order.getOrderNo())
                .putExtra("play_time", 600)).setup();
        // The back button ends play, and the end message is posted sticky on EventBus, so it can
        // still be read after the activity is gone.
        play.get().findViewById(R.id.cloud_game_play_back_btn).performClick();
        // The full teardown runs before the sticky event is read.
        play.pause().stop().destroy();
        CloudPlayOverMessage over = EventBus.getDefault().getStickyEvent(CloudPlayOverMessage.class);
        assertNotNull(over);
        assertFalse(over.isError());
        // Removed so later tests don't receive this sticky event.
        EventBus.getDefault().removeStickyEvent(over);

        // a normal end pays the game's reward (901: points), shown in the reward dialog
        StatisticsViewModel stats = new StatisticsViewModel();
        // false marks a normal end; aFailedGameEndsInARefund passes true.
        stats.gameOver(order.getOrderNo(), false);
        assertTrue(until(() -> stats.getCloudGameReportSuccess().getValue() != null));
        // popType 1 is the reward popup; the failed game's refund gives 3.
        assertEquals(Integer.valueOf(1), stats.getCloudGameReportSuccess().getValue().getPopType());
        // A bare host activity for the dialog helper to attach to.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CloudPlayWinningDialogHelper.INSTANCE.showDialog(host, stats.getCloudGameReportSuccess().getValue());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // over_type 1 records the normal end on the server's order.
        assertEquals("1", server.state.find("cloud_orders", "order_no", order.getOrderNo()).get("over_type").getAsString());
    }

    @Test
    public void aFailedGameEndsInARefund() throws Exception {
        StatisticsViewModel stats = new StatisticsViewModel();
        stats.gameOver(cloudOrder(902).getOrderNo(), true);
        assertTrue(until(() -> stats.getCloudGameReportSuccess().getValue() != null));
        assertEquals(Integer.valueOf(3), stats.getCloudGameReportSuccess().getValue().getPopType());
    }

    /** As a guest: the details page shows, and its red-packet and card requests answer "none" rather than 401. */
    @Test
    public void aGuestSeesAnAccountsDetailsWithoutBeingSentToLogin() throws Exception {
        // An empty token makes the user a guest.
        LoginManager.INSTANCE.setToken("");
        RentAccountDetailsActivity page = Robolectric.buildActivity(RentAccountDetailsActivity.class,
                new Intent().putExtra("act_id", "502")).setup().get();
        // the name is in the content, which the loading layout stands in for until the details come
        assertTrue(until(() -> page.findViewById(R.id.tv_account_name) != null
                && text(page, R.id.tv_account_name).endsWith("王者荣耀 王者 120皮肤")));
        // Waits up to 2 s for any started activity; none means there was no redirect to login.
        assertFalse("sent to login", until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 2_000));
        // Still empty, so the guest was neither signed in nor changed.
        assertTrue(LoginManager.INSTANCE.getToken().isEmpty());
    }

    /** Short of balance, WeChat chosen in the dialog pays by the server's WeChat code (7): its QR screen opens, unpaid. */
    @Test
    public void weChatChosenWhenTheBalanceIsShortMakesAWeChatPayment() throws Exception {
        // User 10003 has less balance than the 6.00 account 501 costs, which brings up the
        // insufficient-balance dialog.
        LoginManager.INSTANCE.setToken("hy-10003");
        // The server's full account JSON, parsed into the details object the confirm screen
        // expects.
        ZhwAccountDetailResponse account = new Gson().fromJson(server.state.find("zhw_accounts", "id", "501"), ZhwAccountDetailResponse.class);
        RentOrderConfirmActivity confirm = Robolectric.buildActivity(RentOrderConfirmActivity.class,
                new Intent().putExtra("account_details", account)).setup().get();
        confirm.findViewById(R.id.btn_rent).performClick();
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof RentBalanceInsufficientDialog));
        Dialog shortOfMoney = ShadowDialog.getLatestDialog();
        // Choose WeChat first, then top up.
        shortOfMoney.findViewById(R.id.rb_wechat).performClick();
        shortOfMoney.findViewById(R.id.btn_top_up).performClick();
        assertTrue(until(() -> shadowOf(confirm).peekNextStartedActivity() != null));
        assertEquals(WXPayQRCodeActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // The newest order is read, as the list also holds earlier tests' orders; pay_status 0
        // means unpaid.
        JsonArray orders = server.state.list("orders");
        JsonObject payment = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("10003", payment.get("user_id").getAsString());
        assertEquals("7", payment.get("pay_type").getAsString());
        assertEquals("6.00", payment.get("money").getAsString());
        assertEquals(0, payment.get("pay_status").getAsInt());
    }

    /** A new user signed up with phone, at account 501's order; 立即支付 asks for 实名认证 and 去完善 opens it with name and card filled. */
    private BindIDActivity realNameFromTheOrder(String phone, String card) throws Exception {
        LoginPhoneViewModel signUp = new LoginPhoneViewModel();
        // Sign up: request a code, then log in with the code the server issued for this phone.
        signUp.getCode(phone);
        assertTrue(until(() -> signUp.getGetCodeResult().getValue() != null));
        signUp.loginValid(phone, server.smsCode(phone));
        assertTrue(until(() -> signUp.getPhoneLoginSuccess().getValue() != null));
        // The new user's token replaces 10001's, so the confirm screen acts as this user.
        LoginManager.INSTANCE.setToken(signUp.getPhoneLoginSuccess().getValue().getToken());
        ZhwAccountDetailResponse account = new Gson().fromJson(server.state.find("zhw_accounts", "id", "501"), ZhwAccountDetailResponse.class);
        // Kept in the field so the calling test can tap rent again after verification.
        confirm = Robolectric.buildActivity(RentOrderConfirmActivity.class,
                new Intent().putExtra("account_details", account)).setup().get();
        View pay = confirm.findViewById(R.id.btn_rent);
        assertTrue(onScreen(pay) && pay.getHeight() >= pay.getMinimumHeight());  // whole at the foot of the screen
        tap(pay);
        // The real-name prompt is a SimpleDialog; the wait needs it showing as well as created.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof SimpleDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("租号需要先完成实名认证", text(ask.getWindow().getDecorView(), R.id.tv_content));
        ask.findViewById(R.id.btn_positive).performClick();  // 去完善
        // Robolectric only records the started intent, so the test builds BindIDActivity from the
        // intent the application recorded.
        BindIDActivity bind = Robolectric.buildActivity(BindIDActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Waits for the authed-info load before typing.
        assertTrue(until(() -> new ViewModelProvider(bind).get(BindIDViewModel.class).getAuthedInfo().getValue() != null));
        TextView name = bind.findViewById(R.id.nameEditText), number = bind.findViewById(R.id.cardEditText);
        assertEquals("请输入真实姓名 请输入身份证号码", name.getHint() + " " + number.getHint());
        name.setText("林青柠");
        number.setText(card);
        // After submitting, callers wait for the page to finish, or first for a notice when the
        // card shows a minor.
        tap(bind.findViewById(R.id.bindButton));
        return bind;
    }

    /**
     * Set by realNameFromTheOrder; an instance field, as JUnit makes a fresh instance for each
     * test.
     */
    private RentOrderConfirmActivity confirm;

    /** For a new user: 确认 asks for 实名认证; 去完善 opens it, and after 提交认证 确认 goes on to the order (here short of balance). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNewUserRentsAfterRealNameVerification() throws Exception {
        // Each test signs up a different phone, so it gets a fresh user on the shared server.
        BindIDActivity bind = realNameFromTheOrder("13966127731", "11010119900307451X");
        assertTrue(until(bind::isFinishing));
        // Rent again on the same confirm page; past real-name, it now reaches the balance check.
        tap(confirm.findViewById(R.id.btn_rent));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof RentBalanceInsufficientDialog));
        ShadowDialog.getLatestDialog().cancel();
    }

    /** For a card born in 2011: the age check's notice is confirmed, and 立即支付 then tells that a minor can't rent. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anUnderAgeUserIsToldMinorsCantRent() throws Exception {
        // A card born in 2011 makes the new user a minor.
        BindIDActivity bind = realNameFromTheOrder("13966127732", "11010120110307452X");
        assertTrue(until(() -> ShadowDialog.getLatestDialog().isShowing()
                && "未满18周岁".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content))));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();  // 确定
        assertTrue(until(bind::isFinishing));
        tap(confirm.findViewById(R.id.btn_rent));
        assertTrue(until(() -> ShadowDialog.getLatestDialog().isShowing()
                && "未满18周岁的用户不能租号".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content))));
    }

    /** The cloud-game home (RoutePath.CLOUD_GAME) on its own page. */
    private static ActivityController<AppCompatActivity> cloudGameHome() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // ARouter resolves the path to the page; navigation() returns an Object, cast here to an
        // AndroidX Fragment.
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment) ARouter.getInstance().build("/experience/cloud_game").navigation();
        // commitNow attaches the fragment synchronously, so its views exist once this returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    /** With two banners, the cloud-game home's banner turns to the next by itself once the page has loaded. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCloudGameHomesBannerPlaysOnceLoaded() throws Exception {
        // A copy of the first banner with id 2 gives two banners; the finally block removes it so
        // the shared list is as it was.
        JsonObject second = server.state.list("cloud_banners").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", 2);
        server.state.list("cloud_banners").add(second);
        ActivityController<AppCompatActivity> page = cloudGameHome();
        try {
            AppCompatActivity host = page.get();
            assertTrue(until(() -> host.findViewById(R.id.cloud_banner) != null));
            androidx.viewpager.widget.ViewPager images = (androidx.viewpager.widget.ViewPager)
                    ((android.view.ViewGroup) host.findViewById(R.id.cloud_banner)).getChildAt(0);
            assertEquals(0, images.getCurrentItem());
            // Three seconds of looper time is enough for the banner to turn once, from 0 to 1.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(1, images.getCurrentItem());
        } finally {
            server.state.list("cloud_banners").remove(second);
            page.pause().stop().destroy();  // off the message bus
        }
    }

    /** On the cloud-game home, 试玩 starts the game once, and the page made again when the phone turns does not start it again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aGameStartedFromTheCloudGameHomeIsNotStartedAgainWhenThePhoneTurns() throws Exception {
        ActivityController<AppCompatActivity> host = cloudGameHome();
        try {
            assertTrue(until(() -> host.get().findViewById(R.id.btn_trial) != null));
            tap(host.get().findViewById(R.id.btn_trial));
            Intent[] started = new Intent[1];
            // Assigning inside the lambda captures the intent; the array is needed because a
            // lambda can only capture effectively final locals.
            assertTrue(until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
            assertEquals(CloudGamePlayActivity.class.getName(), started[0].getComponent().getClassName());
            // recreate() builds the activity and its fragment again, as on a rotation.
            host.recreate();
            shadowOf(getMainLooper()).idle();
            // Nothing is started a second time after recreation.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            host.pause().stop().destroy();  // off the message bus
        }
    }
}
