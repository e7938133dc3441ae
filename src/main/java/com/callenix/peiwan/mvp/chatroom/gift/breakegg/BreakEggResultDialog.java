/*
 * Shows the prizes from one egg-breaking round in a dimmed dialog. The prize list and the round's
 * count travel through the fragment arguments bundle, are read back in onCreate, and are laid out
 * in a grid once the activity is created. The repeat button's label follows the count; pressing it
 * dismisses the dialog and posts a repeat event on the default EventBus, while the close and OK
 * buttons only dismiss. setPrizeList lets a caller reuse an instance, redrawing in place when it
 * is visible and rewriting the arguments otherwise.
 */
package com.callenix.peiwan.mvp.chatroom.gift.breakegg;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.util.dialog.FixNiceDialog;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 砸蛋结果弹窗
 */
public class BreakEggResultDialog extends FixNiceDialog {

    public static final String ARG_NUM = "arg_num";

    /*中奖列表*/
    private List<BreakEggPresenter.Prize> prizeList;
    /*次数*/
    private int num;
    @BindView(R.id.rv_egg)
    RecyclerView rvEgg;
    /*再来一次*/
    @BindView(R.id.bt_repeat)
    Button btRepeat;

    public static BreakEggResultDialog newInstance(List<BreakEggPresenter.Prize> prizeList, int num) {
        BreakEggResultDialog dialog = new BreakEggResultDialog();
        dialog.setArguments(prizeList, num);
        return dialog;
    }

    public BreakEggResultDialog() {
        setDimAmount(0.9f);
        setMargin(20);
    }

    /**
     * Writes under the same key string that ARG_PRIZE_LIST holds, so onCreate reads the list back.
     * The cast means the list's concrete type must implement Serializable.
     */
    private void setArguments(List<BreakEggPresenter.Prize> prizeList, int num) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_prize_list", (Serializable) prizeList);
        bundle.putInt(ARG_NUM, num);
        setArguments(bundle);
    }

    private static final String ARG_PRIZE_LIST = "arg_prize_list";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        prizeList = (List<BreakEggPresenter.Prize>) arguments.getSerializable(ARG_PRIZE_LIST);
        num = arguments.getInt(ARG_NUM);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_break_egg_result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showBreakEggResult();
    }

    /**
     * 显示砸蛋结果
     */
    private void showBreakEggResult() {
        int size = prizeList.size();
        // Uses at most three columns: 2 prizes give 2 columns in one row, and 5 prizes give 3
        // columns over 2 rows.
        int col = size > 2 ? 3 : size;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), col) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Measures normally, then clamps the height to the dp_330 dimension, so a long
                // result list scrolls inside the dialog instead of growing it.
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
                /*列表高度不超过 dp_330*/
                int measuredHeight = rvEgg.getMeasuredHeight();
                int dimension = dimen(R.dimen.dp_330);
                measuredHeight = measuredHeight > dimension ? dimension : measuredHeight;
                setMeasuredDimension(rvEgg.getMeasuredWidth(), measuredHeight);
            }
        };
        rvEgg.setLayoutManager(layoutManager);
        PrizeAdapter adapter = new PrizeAdapter(prizeList);
        rvEgg.setAdapter(adapter);
        showRepeatNum();
    }

    private void showRepeatNum() {
        // The counts 1 and 10 get their own labels, and any other nonzero count falls to the
        // hundred-times label. A count of 0 hides the repeat button entirely.
        if (num != 0) {
            String text;
            switch (num) {
                case 1:
                    text = "再砸一次";
                    break;
                case 10:
                    text = "再砸十次";
                    break;
                default:
                    text = "再砸一百次";
                    break;
            }
            btRepeat.setText(text);
        } else {
            btRepeat.setVisibility(View.GONE);
        }
    }

    /**
     * When the dialog is visible, the grid is rebuilt at once with a fresh layout manager and
     * adapter. Otherwise the arguments are rewritten, so the next onCreate picks up the new data.
     */
    public void setPrizeList(List<BreakEggPresenter.Prize> prizeList, int num) {
        this.prizeList = prizeList;
        this.num = num;
        if (isVisible()) {
            showBreakEggResult();
        } else {
            setArguments(prizeList, num);
        }
    }

    @OnClick({R.id.ib_close, R.id.bt_ok})
    void clickClose() {
        dismiss();
    }

    @OnClick(R.id.bt_repeat)
    void clickRepeat() {
        //重复砸蛋
        dismiss();
        // Posted after dismissing; a subscriber matching this plain string starts the repeat.
        EventBus.getDefault().post("action_repeat");
    }

    class PrizeAdapter extends BaseQuickAdapter<BreakEggPresenter.Prize, BaseViewHolder> {
        public PrizeAdapter(List<BreakEggPresenter.Prize> prizes) {
            super(R.layout.item_break_egg, prizes);
        }

        @Override
        protected void convert(BaseViewHolder helper, BreakEggPresenter.Prize item) {
            DFImage.getInstance().display((ImageView) helper.getView(R.id.iv_prize), item.getIcon_path());
            helper.setText(R.id.tv_prize, item.getName());
            helper.setText(R.id.tv_number, "X  " + item.getTotal_num());
        }
    }

}
