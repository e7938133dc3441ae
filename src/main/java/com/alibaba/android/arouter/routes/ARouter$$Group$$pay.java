/*
 * Maps the pay group: /pay/pay opens PWPayActivity and /pay/wx_qr_code opens WXPayQRCodeActivity.
 * Callers must use these keys, since the class names do not follow the path words.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callenix.app.hy.pay.PWPayActivity;
import com.callenix.app.hy.pay.WXPayQRCodeActivity;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/pay", RouteMeta.build(RouteType.ACTIVITY, PWPayActivity.class, "/pay/pay", "pay", null, -1, -2147483648));
    atlas.put("/pay/wx_qr_code", RouteMeta.build(RouteType.ACTIVITY, WXPayQRCodeActivity.class, "/pay/wx_qr_code", "pay", null, -1, -2147483648));
  }
}
