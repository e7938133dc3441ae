package com.callenix.app.hy.push;

import cn.jpush.android.service.JCommonService;

/**
 * @description 极光推送公用服务
 */
public class PushService extends JCommonService {
}
