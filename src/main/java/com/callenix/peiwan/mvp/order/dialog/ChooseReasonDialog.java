/*
 * Bottom sheet that lets the user pick one of six reasons and reports the pick as a 1-based
 * number. The constructor inflates the layout and binds the views. It then gives every reason view
 * one shared listener that keeps a single reason checked and records its array index. Commit
 * passes index + 1 to the caller's Consumer and dismisses the sheet.
 */
package com.callenix.peiwan.mvp.order.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callenix.peiwan.R;
import com.callenix.peiwan.util.DrawableUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.functions.Consumer;

public class ChooseReasonDialog extends BottomSheetDialog {


    @BindView(R.id.tv_reason_1)
    CheckedTextView tvReason1;
    @BindView(R.id.tv_reason_2)
    CheckedTextView tvReason2;
    @BindView(R.id.tv_reason_3)
    CheckedTextView tvReason3;
    @BindView(R.id.tv_reason_4)
    CheckedTextView tvReason4;
    @BindView(R.id.tv_reason_5)
    CheckedTextView tvReason5;
    @BindView(R.id.tv_reason_6)
    CheckedTextView tvReason6;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.design_bottom_sheet)
    FrameLayout layoutReason;
    /**
     * Display order; a reason's position here plus one is the number reported.
     */
    private CheckedTextView[] textViewArray;
    private int index = -1;
    private Consumer<Integer> action;

    private CheckedTextView checkedTextView;

    public ChooseReasonDialog(Context context, Consumer<Integer> action) {
        super(context);
        // The content must be set before binding, so that the views ButterKnife looks up in the
        // window already exist.
        setContentView(R.layout.dialog_choose_reason);
        this.action = action;
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 数组查找
     */
    public static <T> int search(T[] array, T value) {

        //遍历循环查找
        for (int i = 0; i < array.length; i++) {
            // value must not be null, since equals is called on it; the first matching element
            // wins.
            if (value.equals(array[i])) {
                return i;
            }
        }
        //返回负数-1表示找不到
        return -1;
    }

    private void initView() {
        layoutReason.setBackground(DrawableUtils.buildPaintDrawable("#ffffff", 15, 15));
        textViewArray = new CheckedTextView[]{tvReason1, tvReason2, tvReason3, tvReason4, tvReason5, tvReason6};
        for (CheckedTextView view : textViewArray) {
            view.setOnClickListener(onReasonClickListener);
        }

    }

    private View.OnClickListener onReasonClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Re-tapping the checked reason does nothing, so a choice cannot be unchecked.
            if (checkedTextView == v) return;
            if (checkedTextView != null) {
                checkedTextView.setChecked(false);
            }
            checkedTextView = (CheckedTextView) v;
            checkedTextView.setChecked(true);
            // For example, tapping tvReason3 gives index 2, which is reported as 3 on commit.
            index = search(textViewArray, checkedTextView);
            btCommit.setEnabled(true);
        }
    };

    @OnClick(R.id.bt_commit)
    void clickCommit() {
        if (action != null) {
            try {
                // With no reason picked, index is still -1 and 0 is passed. accept may throw any
                // Exception; it is caught so the sheet still closes.
                action.accept(index + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }
}
