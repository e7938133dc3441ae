/*
 * Shows personality items on a data card. setNewData(typeName, data) stores the item type before
 * it hands the list to BaseQuickAdapter, and both getDefItemViewType and convert read that type.
 * Each cell shows an image tag from prop_tag or a text level tag from right_tag, then the item
 * image and the title. The "头衔" type resizes the cell and shows the logged-in user's head, with
 * the item image as a left tag. Selection changes the background, and clicks on the container go
 * to the child-click listener.
 */
package com.callenix.peiwan.mvp.peiwan.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean;
import com.callenix.peiwan.util.LoginUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 陪玩个性数据卡
 */
public class PersonalityDataCardAdapter extends BaseQuickAdapter<PersonalityListBean, BaseViewHolder> {
    /**
     * Starts empty. Until setNewData is called with a type, every row uses the default view type
     * and the plain layout.
     */
    private String typeName = "";

    public PersonalityDataCardAdapter() {
        super(R.layout.item_personality_data_card);
    }

    /**
     * typeName is set before setNewData(data), so the view-type lookups and binds caused by the
     * new list already see the new type.
     */
    public void setNewData(String typeName, List<PersonalityListBean> data) {
        this.typeName = typeName;
        setNewData(data);
    }

    /**
     * Rows of the "头衔" type are resized in convert, so they get their own view type and are never
     * reused for another type.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return typeName.equals("头衔") ? 1 : super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalityListBean item) {
        GifImageView personality_iv = helper.getView(R.id.personality_iv);
        RelativeLayout item_personality_rl = helper.getView(R.id.item_personality_rl);
        RelativeLayout personality_tag_rl = helper.getView(R.id.personality_tag_rl);
        ImageView personality_tag_iv = helper.getView(R.id.personality_tag_iv);
        ImageView personality_left_tag_iv = helper.getView(R.id.personality_left_tag_iv);
        LinearLayout personality_tag_ll = helper.getView(R.id.personality_tag_ll);
        TextView personlity_tag_leve_tv = helper.getView(R.id.personlity_tag_leve_tv);
        TextView personality_tv = helper.getView(R.id.personality_tv);
        // All tag views start hidden, so a recycled cell shows only the tag this item chooses.
        personality_tag_rl.setVisibility(View.INVISIBLE);
        personality_tag_ll.setVisibility(View.INVISIBLE);
        personality_tag_iv.setVisibility(View.INVISIBLE);
        // prop_tag comes first. If it is non-empty, the image tag is shown and right_tag is
        // ignored. Otherwise right_tag is shown only when it is non-empty and not "活动专属".
        if (!item.getProp_tag().isEmpty()) {
            personality_tag_rl.setVisibility(View.VISIBLE);
            personality_tag_iv.setVisibility(View.VISIBLE);
            DFImage.getInstance().display(personality_tag_iv, item.getProp_tag());
        } else {
            if (!item.getRight_tag().isEmpty() && !item.getRight_tag().equals("活动专属")) {
                personality_tag_rl.setVisibility(View.VISIBLE);
                personality_tag_ll.setVisibility(View.VISIBLE);
                // "3/10" is shown as a highlighted "3" followed by a plain "/10". Splitting with
                // -1 keeps trailing empty parts, so "3/" gives ["3", ""] and types[1] exists
                // whenever a slash is present. Only the first two parts are shown, so "a/b/c"
                // displays "a/b".
                if (item.getRight_tag().contains("/")) {
                    String[] types = item.getRight_tag().split("/", -1);
                    String level = types[0];
                    SpannableStringBuilder span = new SpannableStringBuilder(level);
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD971")), 0, level.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.append("/" + types[1]);
                    personlity_tag_leve_tv.setText(span);
                } else {
                    // With no slash, the whole tag is shown without highlighting.
                    personlity_tag_leve_tv.setText(item.getRight_tag());
                }
            }
        }

        // Because the view type is 1 for this type, cells resized here are kept apart from the
        // default type when views are recycled.
        if (typeName.equals("头衔")) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimen(R.dimen.dp_160), dimen(R.dimen.dp_159));
            layoutParams.gravity = Gravity.CENTER;
            item_personality_rl.setLayoutParams(layoutParams);
            item_personality_rl.setPadding(dimen(R.dimen.dp_1), dimen(R.dimen.dp_2), dimen(R.dimen.dp_1), dimen(R.dimen.dp_0));
            personality_left_tag_iv.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(dimen(R.dimen.dp_150), dimen(R.dimen.dp_150));
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.setMargins(dimen(R.dimen.dp_10), 0, 0, 0);
            personality_iv.setLayoutParams(layoutParams1);
            // An empty path leaves the left tag image unloaded.
            if (!item.getPath().equals("")) {
                DFImage.getInstance().display(personality_left_tag_iv, item.getPath());
            }
            // The head comes from LoginUtils, so every "头衔" cell shows the same user picture, with
            // rounded corners.
            DFImage.getInstance().displayRoundImg(personality_iv, LoginUtils.getHead(), 8);
        } else {
            DFImage.getInstance().display(personality_iv, item.getPath());
        }

        // Clears the background first. Only selected items then get the hover background.
        item_personality_rl.setBackgroundResource(0);
        // Only unselected items set the title color to black_word. Selected items keep whatever
        // color the title view already had.
        if (item.getIsselect() == 1) {
            item_personality_rl.setBackgroundResource(R.mipmap.gexing_fangkuai_hover_datacard);
        } else {
            personality_tv.setTextColor(mContext.getResources().getColor(R.color.black_word));
        }
        personality_tv.setText(item.getTitle());

        // Routes container clicks to BaseQuickAdapter's item child click callback.
        helper.addOnClickListener(R.id.item_personality_rl);
    }

    /**
     * Reads a dimension resource as whole pixels for this context's display.
     */
    private int dimen(int resid) {
        return mContext.getResources().getDimensionPixelSize(resid);
    }
}
