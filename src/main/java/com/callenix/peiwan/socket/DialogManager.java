/*
 * Holds the Context passed at construction in a final field and has no other members.
 */
package com.callenix.peiwan.socket;

import android.content.Context;

/**
 * 聊天页的对话框管理，持有所在页面。
 */
public class DialogManager {

    private final Context mContext;

    public DialogManager(Context context) {
        mContext = context;
    }
}
