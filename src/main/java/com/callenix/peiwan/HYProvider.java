/*
 * Navigation targets for IExternalCall. Two jumps go through ARouter route paths, and two start
 * activities directly with an Intent carrying an id. The class is abstract, so it is used through
 * a subclass.
 */
package com.callenix.peiwan;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.callenix.peiwan.mvp.detail.ui.PlaceOrderActivity;
import com.callenix.peiwan.mvp.peiwan.ui.PWHomeActivity;

/**
 * 两个app交互实现点
 */
public abstract class HYProvider implements IExternalCall {
    /**
     * 跳转用户等级
     */
    @Override
    public void jumpUserLevel(Context context, int is_g) {
        // Neither context nor is_g is used; the route string alone decides the target.
        ARouter.getInstance().build("/mine/mine_privilege").navigation();
    }

    /**
     * 跳转登录页面
     */
    @Override
    public void jumpLogin(Context context) {
        ARouter.getInstance().build("/login/login").navigation();
    }

    /**
     * 下单页面
     */
    @Override
    public void jumpPlaceOrder(Context context, String uid) {
        // The uid is passed under the "uid" key from Constants.UID_STRING.
        context.startActivity(new Intent(context, PlaceOrderActivity.class)
                .putExtra(Constants.UID_STRING, uid));
    }

    /**
     * 陪玩主页
     */
    @Override
    public void jumpPWHome(Context context, String id) {
        context.startActivity(new Intent(context, PWHomeActivity.class)
                .putExtra("id", id));
    }
}
