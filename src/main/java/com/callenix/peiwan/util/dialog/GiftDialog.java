/*
 * Builds a bottom sheet in code: a four-column gift grid, a balance line, a count field and a send
 * button. createBuilder makes a Builder, which creates its GiftDialogDefaultProvider around
 * itself. show merges the receiver params, builds the views, shows the dialog and asks the
 * provider to load gifts. The provider is handed the builder, whose public setters and sendParams
 * map are its way back in, so the selection, gift list and params all live in the Builder.
 * GiftDialog itself only wraps the shown Dialog for dismissal, and TipBuilder separately shows an
 * UpGradeDialog.
 */
package com.callenix.peiwan.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.callenix.peiwan.bean.GiftBean;
import com.callenix.peiwan.mvp.order.bean.UpGradeBean;
import com.callenix.peiwan.util.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The private chat gift panel: a grid of gifts with their prices, the diamond balance, a count
 * and a send button. Gifts and sending come from a GiftDialogContentProvider.
 */
public class GiftDialog {
    private final Dialog mDialog;

    private GiftDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public void dismiss() {
        // Guarded so that dismissing twice, or after the user has already closed the panel, does
        // nothing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    public static TipBuilder createTipBuilder(Context context) {
        return new TipBuilder(context);
    }

    /** Shows the level-up notice that a sent gift may have earned. */
    public static class TipBuilder {
        private final Context context;

        TipBuilder(Context context) {
            this.context = context;
        }

        /**
         * Shows nothing when bean or its upgrade info is null, or when the info reports no
         * upgrade.
         */
        public void show(String type, UpGradeBean bean) {
            if (bean != null && bean.getUpgrade_info() != null && bean.getUpgrade_info().isUpgrade()) {
                new UpGradeDialog(context, bean.getUpgrade_info()).show();
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final GiftDialogContentProvider provider;
        /**
         * Backing list for the grid adapter; setGiftData replaces its contents in place so the
         * adapter keeps seeing the same list.
         */
        private final List<GiftBean> gifts = new ArrayList<>();
        /**
         * Accumulates across show and every send: receiver keys from show stay, and each send
         * overwrites the token and gift keys.
         */
        private final Map<String, String> sendParams = new HashMap<>();
        private GiftDialog giftDialog;
        private TextView diamondView;
        private EditText numberView;
        private BaseAdapter adapter;
        /**
         * Index into gifts of the highlighted cell, or -1 when nothing is selectable.
         */
        private int selected = -1;

        Builder(Context context) {
            this.context = context;
            // The provider is created with this builder before any view exists, so it can reach
            // the setters and sendParams later.
            provider = new GiftDialogDefaultProvider(this);
        }

        public Context getContext() {
            return context;
        }

        public GiftDialog getGiftDialog() {
            return giftDialog;
        }

        public Map<String, String> getSendParams() {
            return sendParams;
        }

        public void showDiamond(String diamond) {
            // diamondView exists only after show builds the content; an earlier call is dropped.
            if (diamondView != null) diamondView.setText("钻石：" + diamond);
        }

        public void setGiftData(ArrayList<GiftBean> list) {
            gifts.clear();
            gifts.addAll(list);
            // Each new list resets the selection to the first gift, or to -1 for an empty list;
            // before show there is no adapter, so only the data is stored.
            selected = gifts.isEmpty() ? -1 : 0;
            if (adapter != null) adapter.notifyDataSetChanged();
        }

        /** Opens the panel for the receiver in params (pw_uid, optional nick) and loads the gifts. */
        public GiftDialog show(Map<String, String> params) {
            // Keys already present are overwritten, so a second show on the same builder updates
            // the receiver.
            sendParams.putAll(params);
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(createContent());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setGravity(Gravity.BOTTOM);
                // Full width and its own height, pinned to the bottom like a sheet.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Assigned before the dialog shows and before loading starts, so the provider can
            // reach it through getGiftDialog while it works.
            giftDialog = new GiftDialog(dialog);
            dialog.show();
            // Called after createContent so that the adapter and diamondView already exist when
            // results come back.
            provider.loadGiftList();
            return giftDialog;
        }

        private View createContent() {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GridView grid = new GridView(context);
            // Four columns in a grid fixed at 220dp high; more gifts scroll inside it.
            grid.setNumColumns(4);
            adapter = new GiftAdapter();
            grid.setAdapter(adapter);
            // Tapping a cell only moves the highlight; sending is done by the send button.
            grid.setOnItemClickListener((parent, view, position, id) -> {
                selected = position;
                adapter.notifyDataSetChanged();
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setPadding(dp(12), dp(8), dp(12), dp(8));
            diamondView = new TextView(context);
            // Width 0 with weight 1 lets the balance text take all the width that the count field
            // and button leave.
            bar.addView(diamondView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            numberView = new EditText(context);
            numberView.setInputType(InputType.TYPE_CLASS_NUMBER);
            numberView.setText("1");
            numberView.setMinWidth(dp(48));
            bar.addView(numberView);
            TextView send = new TextView(context);
            send.setText("赠送");
            send.setTextColor(Color.WHITE);
            send.setBackgroundColor(0xFFFF6A8B);
            send.setPadding(dp(16), dp(6), dp(16), dp(6));
            send.setOnClickListener(v -> send());
            bar.addView(send);
            root.addView(bar);
            return root;
        }

        private void send() {
            String number = numberView.getText().toString().trim();
            // Rejects a missing or out-of-range selection, an empty count and a count of exactly
            // "0". For example, selected 2 with two gifts loaded fails the size check.
            if (selected < 0 || selected >= gifts.size() || TextUtils.isEmpty(number) || "0".equals(number)) {
                Toast.makeText(context, "请选择礼物和数量", Toast.LENGTH_SHORT).show();
                return;
            }
            GiftBean gift = gifts.get(selected);
            // The token and gift fields are written on every send, so the map the provider reads
            // matches the current choice; the count is sent as typed text.
            sendParams.put("token", LoginUtils.getToken(context));
            sendParams.put("gift_id", gift.id);
            sendParams.put("gift_name", gift.name);
            sendParams.put("gift_path", iconOf(gift));
            sendParams.put("number", number);
            provider.sendGift();
        }

        private static String iconOf(GiftBean gift) {
            // Uses icon_path unless it is null or empty, otherwise icon.
            return TextUtils.isEmpty(gift.icon_path) ? gift.icon : gift.icon_path;
        }

        private int dp(int value) {
            // Rounds to the nearest pixel: 220dp at density 2.625 is 577.5, and adding 0.5 before
            // truncating gives 578.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        private class GiftAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return gifts.size();
            }

            @Override
            public Object getItem(int position) {
                return gifts.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Cells built here are reused; the code relies on child 0 being the image and
                // child 1 the label, in the order they are added below.
                LinearLayout item = (LinearLayout) convertView;
                if (item == null) {
                    item = new LinearLayout(context);
                    item.setOrientation(LinearLayout.VERTICAL);
                    item.setGravity(Gravity.CENTER);
                    item.setPadding(0, dp(6), 0, dp(6));
                    item.addView(new ImageView(context), new LinearLayout.LayoutParams(dp(48), dp(48)));
                    TextView name = new TextView(context);
                    name.setGravity(Gravity.CENTER);
                    item.addView(name);
                }
                GiftBean gift = gifts.get(position);
                Glide.with(context).load(iconOf(gift)).into((ImageView) item.getChildAt(0));
                ((TextView) item.getChildAt(1)).setText(gift.name + "\n" + gift.price + "钻石");
                // Every cell is rebound on notifyDataSetChanged, so only the selected position
                // keeps the tint.
                item.setBackgroundColor(position == selected ? 0x22FF6A8B : Color.TRANSPARENT);
                return item;
            }
        }
    }
}
