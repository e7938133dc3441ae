/*
 * Registers every screen under the mine group, drawn from the profile, points, message, team,
 * topic, wallet and general mine packages. One group covers them all because grouping follows the
 * path's first segment, not the package. Each put keys the map by the same string it passes as the
 * path, so renaming a route means changing both strings and every caller that builds that path.
 * All 33 entries are activities with identical trailing arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callenix.app.hy.mine.editprofile.ui.EditProfileActivity;
import com.callenix.app.hy.mine.editprofile.ui.EditProfileNicknameActivity;
import com.callenix.app.hy.mine.editprofile.ui.EditProfileSignatureActivity;
import com.callenix.app.hy.mine.integral.ui.MyIntegralDetailActivity;
import com.callenix.app.hy.mine.message.ui.MessageActivity;
import com.callenix.app.hy.mine.message.ui.MessageNoticeDetailActivity;
import com.callenix.app.hy.mine.message.ui.NoticeFollowActivity;
import com.callenix.app.hy.mine.message.ui.NoticeOrderActivity;
import com.callenix.app.hy.mine.message.ui.NoticeSystemActivity;
import com.callenix.app.hy.mine.message.ui.NoticeZHWActivity;
import com.callenix.app.hy.mine.teamdata.ui.TeamDataActivity;
import com.callenix.app.hy.mine.topic.ui.MyTopicActivity;
import com.callenix.app.hy.mine.ui.BindIDActivity;
import com.callenix.app.hy.mine.ui.BindPhoneActivity;
import com.callenix.app.hy.mine.ui.ContactCustomerActivity;
import com.callenix.app.hy.mine.ui.MineDressUpActivity;
import com.callenix.app.hy.mine.ui.ModifyLoginPasswordActivity;
import com.callenix.app.hy.mine.ui.ModifyPayPasswordActivity;
import com.callenix.app.hy.mine.ui.MyFollowAndFansActivity;
import com.callenix.app.hy.mine.ui.MyOrderActivity;
import com.callenix.app.hy.mine.ui.PersonalityDressUpActivity;
import com.callenix.app.hy.mine.ui.PrivilegeActivity;
import com.callenix.app.hy.mine.ui.ResetLoginPasswordActivity;
import com.callenix.app.hy.mine.ui.ResetPayPasswordActivity;
import com.callenix.app.hy.mine.ui.SetPayPasswordActivity;
import com.callenix.app.hy.mine.ui.SettingActivity;
import com.callenix.app.hy.mine.wallet.ui.HyBeanDetailActivity;
import com.callenix.app.hy.mine.wallet.ui.MyRedPacketActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletBalanceActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletDiamondGiftActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletDiamondTopUpActivity;
import com.callenix.app.hy.mine.wallet.ui.WalletTopUpActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // LoginManager.doRealNameAuth navigates to /mine/bind_id, so the real-name check depends on
    // this entry mapping to BindIDActivity.
    atlas.put("/mine/bind_id", RouteMeta.build(RouteType.ACTIVITY, BindIDActivity.class, "/mine/bind_id", "mine", null, -1, -2147483648));
    // Phone binding is a separate route from ID binding; the two paths differ only in their last
    // segment.
    atlas.put("/mine/bind_phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/mine/bind_phone", "mine", null, -1, -2147483648));
    atlas.put("/mine/contact_customer", RouteMeta.build(RouteType.ACTIVITY, ContactCustomerActivity.class, "/mine/contact_customer", "mine", null, -1, -2147483648));
    // The edit-profile page and its nickname and signature editors are three independent keys. The
    // nested paths do not need /mine/edit_profile to be registered.
    atlas.put("/mine/edit_profile", RouteMeta.build(RouteType.ACTIVITY, EditProfileActivity.class, "/mine/edit_profile", "mine", null, -1, -2147483648));
    atlas.put("/mine/edit_profile/nickname", RouteMeta.build(RouteType.ACTIVITY, EditProfileNicknameActivity.class, "/mine/edit_profile/nickname", "mine", null, -1, -2147483648));
    atlas.put("/mine/edit_profile/signature", RouteMeta.build(RouteType.ACTIVITY, EditProfileSignatureActivity.class, "/mine/edit_profile/signature", "mine", null, -1, -2147483648));
    // integral_detail opens MyIntegralDetailActivity; the class carries a My prefix that the path
    // lacks.
    atlas.put("/mine/integral_detail", RouteMeta.build(RouteType.ACTIVITY, MyIntegralDetailActivity.class, "/mine/integral_detail", "mine", null, -1, -2147483648));
    atlas.put("/mine/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/mine/message", "mine", null, -1, -2147483648));
    // /mine/message and /mine/message_detail are siblings, not parent and child, because the
    // detail path joins its words with an underscore rather than a slash.
    atlas.put("/mine/message_detail", RouteMeta.build(RouteType.ACTIVITY, MessageNoticeDetailActivity.class, "/mine/message_detail", "mine", null, -1, -2147483648));
    atlas.put("/mine/mine_dress_up", RouteMeta.build(RouteType.ACTIVITY, MineDressUpActivity.class, "/mine/mine_dress_up", "mine", null, -1, -2147483648));
    // mine_privilege opens PrivilegeActivity; the mine_ prefix appears in the path only.
    atlas.put("/mine/mine_privilege", RouteMeta.build(RouteType.ACTIVITY, PrivilegeActivity.class, "/mine/mine_privilege", "mine", null, -1, -2147483648));
    // Login and pay passwords each have a modify route and a reset route. Only the pay password
    // also has set_pay_password, and all five open separate activities.
    atlas.put("/mine/modify_login_password", RouteMeta.build(RouteType.ACTIVITY, ModifyLoginPasswordActivity.class, "/mine/modify_login_password", "mine", null, -1, -2147483648));
    atlas.put("/mine/modify_pay_password", RouteMeta.build(RouteType.ACTIVITY, ModifyPayPasswordActivity.class, "/mine/modify_pay_password", "mine", null, -1, -2147483648));
    atlas.put("/mine/my_follow_and_fans", RouteMeta.build(RouteType.ACTIVITY, MyFollowAndFansActivity.class, "/mine/my_follow_and_fans", "mine", null, -1, -2147483648));
    atlas.put("/mine/my_order", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/mine/my_order", "mine", null, -1, -2147483648));
    // /mine/my_topic opens MyTopicActivity from the topic package. By key it is unrelated to
    // /topic/topic_area, which the topic group registers.
    atlas.put("/mine/my_topic", RouteMeta.build(RouteType.ACTIVITY, MyTopicActivity.class, "/mine/my_topic", "mine", null, -1, -2147483648));
    // The four notice routes (follow, order, system, zhw) each open their own activity from the
    // message package.
    atlas.put("/mine/notice_follow", RouteMeta.build(RouteType.ACTIVITY, NoticeFollowActivity.class, "/mine/notice_follow", "mine", null, -1, -2147483648));
    atlas.put("/mine/notice_order", RouteMeta.build(RouteType.ACTIVITY, NoticeOrderActivity.class, "/mine/notice_order", "mine", null, -1, -2147483648));
    atlas.put("/mine/notice_system", RouteMeta.build(RouteType.ACTIVITY, NoticeSystemActivity.class, "/mine/notice_system", "mine", null, -1, -2147483648));
    atlas.put("/mine/notice_zhw", RouteMeta.build(RouteType.ACTIVITY, NoticeZHWActivity.class, "/mine/notice_zhw", "mine", null, -1, -2147483648));
    // personality_dress_up and mine_dress_up, registered above, open two different activities.
    atlas.put("/mine/personality_dress_up", RouteMeta.build(RouteType.ACTIVITY, PersonalityDressUpActivity.class, "/mine/personality_dress_up", "mine", null, -1, -2147483648));
    atlas.put("/mine/reset_login_password", RouteMeta.build(RouteType.ACTIVITY, ResetLoginPasswordActivity.class, "/mine/reset_login_password", "mine", null, -1, -2147483648));
    atlas.put("/mine/reset_pay_password", RouteMeta.build(RouteType.ACTIVITY, ResetPayPasswordActivity.class, "/mine/reset_pay_password", "mine", null, -1, -2147483648));
    atlas.put("/mine/set_pay_password", RouteMeta.build(RouteType.ACTIVITY, SetPayPasswordActivity.class, "/mine/set_pay_password", "mine", null, -1, -2147483648));
    // The keys are listed alphabetically. The order has no effect on lookup, since the map is
    // searched by key.
    atlas.put("/mine/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/setting", "mine", null, -1, -2147483648));
    atlas.put("/mine/team_data", RouteMeta.build(RouteType.ACTIVITY, TeamDataActivity.class, "/mine/team_data", "mine", null, -1, -2147483648));
    // The wallet page and its sub-pages are all separate keys, so /mine/wallet needs this entry of
    // its own to open the wallet itself.
    atlas.put("/mine/wallet", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/mine/wallet", "mine", null, -1, -2147483648));
    atlas.put("/mine/wallet/balance", RouteMeta.build(RouteType.ACTIVITY, WalletBalanceActivity.class, "/mine/wallet/balance", "mine", null, -1, -2147483648));
    // The balance top-up path opens WalletTopUpActivity, while the diamond top-up path opens
    // WalletDiamondTopUpActivity. The two paths share only the top_up ending.
    atlas.put("/mine/wallet/balance/top_up", RouteMeta.build(RouteType.ACTIVITY, WalletTopUpActivity.class, "/mine/wallet/balance/top_up", "mine", null, -1, -2147483648));
    atlas.put("/mine/wallet/diamond/top_up", RouteMeta.build(RouteType.ACTIVITY, WalletDiamondTopUpActivity.class, "/mine/wallet/diamond/top_up", "mine", null, -1, -2147483648));
    // diamond_gift is one segment, so this page is not under /mine/wallet/diamond/ like the top-up
    // path above.
    atlas.put("/mine/wallet/diamond_gift", RouteMeta.build(RouteType.ACTIVITY, WalletDiamondGiftActivity.class, "/mine/wallet/diamond_gift", "mine", null, -1, -2147483648));
    // The parent path /mine/wallet/hy_bean has no entry here; only the detail page can be reached.
    atlas.put("/mine/wallet/hy_bean/detail", RouteMeta.build(RouteType.ACTIVITY, HyBeanDetailActivity.class, "/mine/wallet/hy_bean/detail", "mine", null, -1, -2147483648));
    // This is the last of the 33 entries. If a key were repeated anywhere above, the later put
    // would replace the earlier one.
    atlas.put("/mine/wallet/red_packet", RouteMeta.build(RouteType.ACTIVITY, MyRedPacketActivity.class, "/mine/wallet/red_packet", "mine", null, -1, -2147483648));
  }
}
