package com.callenix.app.hy.activity;

import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import com.callenix.app.hy.R;
import com.callenix.app.hy.activity.model.vo.RedPacketActiveResponse;
import com.callenix.app.hy.activity.ui.DownloadForGiftDialog;
import com.callenix.app.hy.activity.viewmodel.ActivityViewModel;
import com.callenix.app.hy.common.StubServerTests;
import com.callenix.app.hy.misc.eventbus.NavigateExpMessage;
import com.callenix.stubserver.StubServer;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hy jobs 61-62: grabbing the waiting red packet, and the usable red packet and experience card of a kind. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    private StubServer server;

    @Test
    public void waitingRedPacketIsGrabbedAndTheDialogLeadsToItsModule() throws Exception {
        server = StubServerTests.start("hy-10001");
        ActivityViewModel vm = new ActivityViewModel();
        vm.getRedPacketInfo();
        assertTrue(until(() -> vm.getRedPacketDialogInfo().getValue() != null));
        assertEquals(Integer.valueOf(502), vm.getRedPacketDialogInfo().getValue().getPacket().getId());

        vm.activeRedPacket("502", "device-1");
        assertTrue(until(() -> vm.getRedPacketActiveSuccess().getValue() != null));
        RedPacketActiveResponse active = vm.getRedPacketActiveSuccess().getValue();
        assertEquals("zhw", active.getRecommandModule());
        assertEquals("1", server.state.find("red_packets", "id", "502").get("status").getAsString());

        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DownloadForGiftDialog dialog = new DownloadForGiftDialog(host);
        dialog.show();
        dialog.receiveSuccess(active);
        dialog.findViewById(R.id.btn_go_next).performClick();
        NavigateExpMessage go = EventBus.getDefault().removeStickyEvent(NavigateExpMessage.class);
        assertNotNull(go);
        assertTrue(go.getToZhw());
    }

    @Test
    public void aPacketIsGrabbedOnlyOnce() throws Exception {
        server = StubServerTests.start("hy-10001");
        ActivityViewModel vm = new ActivityViewModel();
        vm.activeRedPacket("501", "device-1");
        assertTrue(until(() -> "红包已领取".equals(vm.getErrorMessage().getValue())));
        assertNull(vm.getRedPacketActiveSuccess().getValue());
    }

    @Test
    public void usableRedPacketAndCardOfAKind() throws Exception {
        server = StubServerTests.start("hy-10001");
        ActivityViewModel vm = new ActivityViewModel();
        vm.getRedPacketRecord("pw");
        vm.getExperienceCard("pw");
        assertTrue(until(() -> vm.getRedPacketRecord().getValue() != null && vm.getExperienceCard().getValue() != null));
        assertEquals("501", vm.getRedPacketRecord().getValue().getId());
        assertEquals("10.00", vm.getExperienceCard().getValue().getPrice());
    }
}
