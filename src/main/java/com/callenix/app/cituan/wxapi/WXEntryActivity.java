/*
 * Activity whose behavior comes entirely from WXCallbackActivity; it adds nothing.
 */
package com.callenix.app.cituan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
