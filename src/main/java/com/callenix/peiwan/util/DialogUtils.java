/*
 * Builds two full-width dialogs docked at the bottom: a sort menu and a filter sheet with tag
 * grids for sex and game. A sort choice is reported to a listener as a key plus a display title; a
 * filter choice is reported as the chosen FlowBean items. State lives on the instance. sortBuild
 * creates the PopSortHolder that setListener then writes into, so sortBuild must run first, and
 * the filter sheet keeps the chosen indexes in sexSelect and gameSelect.
 */
package com.callenix.peiwan.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.peiwan.IApp;
import com.callenix.peiwan.R;
import com.callenix.peiwan.bean.FlowBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Objects;

public class DialogUtils {

    //物品排序
    public Dialog sortBuild(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.popwindow_sort, null);
        Dialog dialog = new Dialog(context, R.style.custom_dialog_type);
        // The holder is created and bound here. setListener relies on it, and initListener further
        // down needs the bound fields, so binding must come first.
        popSortHolder = new PopSortHolder(context, dialog);
        ButterKnife.bind(popSortHolder, view);
        TextView sort = view.findViewById(R.id.tv_sort);
        TextView tvMore = view.findViewById(R.id.tv_more);
        TextView tvHigh = view.findViewById(R.id.tv_high);
        // The default-order view starts as the checked one, so singleCheck has a previous view to
        // reset.
        popSortHolder.lastCheckTV =sort;
        // Each of the three top options paints itself black_word and the other two light_black.
        // singleCheck then applies the highlight when the choice changed and closes the dialog.
        // The key passed on is empty for the default order, orders or scoring, and the outer
        // listener must be set before any tap.
        sort.setOnClickListener(v -> {
            sort.setTextColor(context.getResources().getColor(R.color.black_word));
            tvMore.setTextColor(context.getResources().getColor(R.color.light_black));
            tvHigh.setTextColor(context.getResources().getColor(R.color.light_black));
            popSortHolder.singleCheck(sort);
            listener.onSeclec("", sort.getText().toString());
                }
        );
        tvMore.setOnClickListener(v -> {
            tvMore.setTextColor(context.getResources().getColor(R.color.black_word));
            sort.setTextColor(context.getResources().getColor(R.color.light_black));
            tvHigh.setTextColor(context.getResources().getColor(R.color.light_black));
            popSortHolder.singleCheck(tvMore);
            listener.onSeclec("orders", tvMore.getText().toString());
        });

        tvHigh.setOnClickListener(v -> {
            tvHigh.setTextColor(context.getResources().getColor(R.color.black_word));
            tvMore.setTextColor(context.getResources().getColor(R.color.light_black));
            sort.setTextColor(context.getResources().getColor(R.color.light_black));

            popSortHolder.singleCheck(tvHigh);
            listener.onSeclec("scoring", tvHigh.getText().toString());

        });

        // Wires the four bound options, with keys orders7, orders30, newer and price, to the
        // holder's copy of the listener.
        popSortHolder.initListener();
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Stretches the window to the display width and pins it to the bottom; without a window
        // the dialog keeps its default size.
        Window window = dialog.getWindow();
        if (window != null) {
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = d.getWidth();
            window.setAttributes(p);
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    static class PopSortHolder {
        OnSelectListener onSelectListener;
        private Context context;
        private Dialog mDialog;

        @BindView(R.id.tv_new)
        TextView tvNew;
        @BindView(R.id.tv_seven_day)
        TextView tvSevenDay;
        @BindView(R.id.tv_thirty_day)
        TextView tvThirtyDay;
        @BindView(R.id.tv_low_price)
        TextView tvLowPrice;

        ImageView lastCheckIV;
        /**
         * The option currently highlighted; it starts as the default-order view and singleCheck
         * replaces it.
         */
        TextView lastCheckTV;

        PopSortHolder(Context context, Dialog dialog) {
            this.context = context;
            mDialog = dialog;
        }

        void singleCheck(TextView textView) {
            // Only a change of selection recolors: the new view turns #FF3263 and the previous one
            // #333333. The dialog is dismissed either way, even when the same option is tapped
            // again.
            if (textView != this.lastCheckTV) {
                textView.setTextColor(Color.parseColor("#FF3263"));
                this.lastCheckTV.setTextColor(Color.parseColor("#333333"));
                this.lastCheckTV = textView;
            }

            mDialog.dismiss();
        }

        /**
         * Must run after ButterKnife.bind, because the four fields are null until then; a tap also
         * needs onSelectListener to be set.
         */
        void initListener() {

            tvSevenDay.setOnClickListener(v -> {
                singleCheck(tvSevenDay);
                onSelectListener.onSeclec("orders7", context.getString(R.string.seven_day_list));
            });

            tvThirtyDay.setOnClickListener(v -> {
                singleCheck(tvThirtyDay);
                onSelectListener.onSeclec("orders30", context.getString(R.string.thirty_day_list));
            });

            tvNew.setOnClickListener(v -> {
                singleCheck(tvNew);
                onSelectListener.onSeclec("newer", context.getString(R.string.newbie_first));
            });

            tvLowPrice.setOnClickListener(v -> {
                singleCheck(tvLowPrice);
                onSelectListener.onSeclec("price", context.getString(R.string.low_price_first));
            });

        }
    }

    private PopSortHolder popSortHolder;
    private OnSelectListener listener;

    /**
     * Stores the listener for the three top options and copies it into the holder for the four
     * bound ones; calling this before sortBuild hits a null holder.
     */
    public void setListener(OnSelectListener listener) {
        this.listener = listener;
        popSortHolder.onSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSeclec(String str, String title);
    }

    //用户筛选
    private TagFlowLayout flowSex, flowGame, flowDistance;
    private List<FlowBean> sexList, gameList;
    /**
     * Indexes of the highlighted sex and game tags. They start at 0, so the first item of each
     * list is preselected, and they carry over if filterBuild runs again on the same instance.
     */
    private int sexSelect = 0;
    private int gameSelect = 0;

    /**
     * Each call returns a new instance, so no selection or listener state is shared between
     * callers.
     */
    public static DialogUtils getInstance() {
        return new DialogUtils();
    }

    /**
     * Both lists must be non-empty, because the confirm button reads the item at the stored index
     * from each. Unlike sortBuild, this throws through requireNonNull when the dialog has no
     * window.
     */
    public Dialog filterBuild(final Context context, List<FlowBean> sexList, List<FlowBean> gameList) {
        this.sexList = sexList;
        this.gameList = gameList;
        View view = LayoutInflater.from(context).inflate(
                R.layout.popwindow_filter, null);
        ButterKnife.bind((this), view);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        flowSex = (TagFlowLayout) view.findViewById(R.id.flow_sex);
        flowGame = (TagFlowLayout) view.findViewById(R.id.flow_game);
        flowDistance = (TagFlowLayout) view.findViewById(R.id.flow_distance);


        Dialog dialog = new Dialog(context, R.style.custom_dialog_type);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        Display d = Objects.requireNonNull(window).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);

        //流布局
        int width = ((p.width - dimen(R.dimen.dp_45)) / 3);

        // Each tag is a third of the window width after subtracting the dp_45 inset; a 1080 px
        // window with a 120 px inset gives 320 px tags. getView inflates flow_item, applies that
        // width, and gives the item at sexSelect the select background and check icon, hiding the
        // icon on all others.
        flowSex.setAdapter(new TagAdapter<FlowBean>(sexList) {
            @Override
            public View getView(FlowLayout parent, int position, FlowBean flowBean) {
                ConstraintLayout itemLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.flow_item, flowSex, false);
                //设置子项宽度
                ViewGroup.LayoutParams lp = itemLayout.getLayoutParams();
                lp.width = width;
                itemLayout.setLayoutParams(lp);
                TextView tvBg = itemLayout.findViewById(R.id.tv);
                ImageView ivSel = itemLayout.findViewById(R.id.iv);
                tvBg.setText(flowBean.name);
                if (position == sexSelect) {
                    tvBg.setBackgroundResource(R.drawable.flow_select);
                    ivSel.setVisibility(View.VISIBLE);
                } else {
                    tvBg.setBackgroundResource(R.drawable.flow_unselect);
                    ivSel.setVisibility(View.GONE);
                }
                return itemLayout;
            }
        });
        //流布局点击
        flowSex.setOnTagClickListener((view1, position, parent) -> {
            // A tap only records the index; onChanged makes the layout rebuild its views, so
            // getView moves the highlight.
            sexSelect = position;
            flowSex.onChanged();
            return false;
        });

        // Same width and highlight rules as the sex tags, with gameSelect choosing the highlighted
        // item.
        flowGame.setAdapter(new TagAdapter<FlowBean>(gameList) {
            @Override
            public View getView(FlowLayout parent, int position, FlowBean flowBean) {
                ConstraintLayout itemLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.flow_item, flowGame, false);
                //设置子项宽度
                ViewGroup.LayoutParams lp = itemLayout.getLayoutParams();
                lp.width = width;
                itemLayout.setLayoutParams(lp);
                TextView tvBg = itemLayout.findViewById(R.id.tv);
                ImageView ivSel = itemLayout.findViewById(R.id.iv);
                tvBg.setText(flowBean.name);
                if (position == gameSelect) {
                    tvBg.setBackgroundResource(R.drawable.flow_select);
                    ivSel.setVisibility(View.VISIBLE);
                } else {
                    tvBg.setBackgroundResource(R.drawable.flow_unselect);
                    ivSel.setVisibility(View.GONE);
                }
                return itemLayout;
            }
        });
        //流布局点击
        flowGame.setOnTagClickListener((view1, position, parent) -> {
            // Records the tapped game index and redraws, so only that tag shows as selected.
            gameSelect = position;
            flowGame.onChanged();
            return false;
        });


        //点击 筛选
        tvSure.setOnClickListener(v -> {
            // Reports the chosen sex and game items with null for distance, then closes the
            // dialog; filterListener must be set before this tap.
            filterListener.onSelect(sexList.get(sexSelect), gameList.get(gameSelect), null);
            dialog.dismiss();
        });
        return dialog;
    }

    private OnFilterListener filterListener;

    public void setFilterListener(OnFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface OnFilterListener {
        public void onSelect(FlowBean sex, FlowBean game, FlowBean distance);
    }

    /**
     * 获取dimens值
     *
     * @param id
     * @return
     */
    private int dimen(int id) {
        // Uses the application context, so callers need no Context to resolve a dimension to
        // pixels.
        return IApp.getInstance().getContext()
                .getResources().getDimensionPixelSize(id);
    }

    /**
     * The tag text is shown in the tv view inside the inflated flow_item, the same layout that
     * filterBuild uses. selectPosition defaults to 0.
     */
    public class FlowAdapter extends TagAdapter<FlowBean> {
        List<FlowBean> datas;
        Context context;
        int selectPosition;

        public FlowAdapter(List<FlowBean> datas, Context context) {
            super(datas);
            this.datas = datas;
            this.context = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, FlowBean flowBean) {
            // Inflates flow_item against the parent without attaching it; unlike the tags in
            // filterBuild, no width is set here.
            View itemView = LayoutInflater.from(context).inflate(
                    R.layout.flow_item, parent, false);
            TextView tv = itemView.findViewById(R.id.tv);
            tv.setText(flowBean.name);
            // Only the item at selectPosition gets the select background and #FB638F text; every
            // other item keeps the layout's defaults.
            if (position == selectPosition) {
                tv.setBackgroundResource(R.drawable.flow_select);
                tv.setTextColor(Color.parseColor("#FB638F"));
            }
            return itemView;
        }

        /**
         * Returns the item at selectPosition, so the list must hold at least selectPosition + 1
         * items.
         */
        FlowBean getSelectData() {
            return datas.get(selectPosition);
        }
    }

}
