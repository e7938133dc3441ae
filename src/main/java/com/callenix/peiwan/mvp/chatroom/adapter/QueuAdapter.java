/*
 * Shows members waiting in a queue as numbered rows with nickname, avatar and a sex-and-age tag.
 * The tag is styled blue for sex "1", red for "2", and shown plain otherwise. type is fixed at
 * construction, and only type 3 shows the per-row button, which is wired as a child click target
 * for the adapter's item child click listener.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.MemberInfo;

import java.util.List;

public class QueuAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {

    /**
     * Only the value 3 makes the button visible in each row.
     */
    private int type;

    public QueuAdapter(List<MemberInfo> data, int type) {


        super(R.layout.queu_item, data);


        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfo item) {

        // The click is registered on every row, although the view is only visible when type is 3.
        helper.addOnClickListener(R.id.tv_upmai);

        helper.setText(R.id.tv_name, item.nickname);
        // The queue number is the holder's position plus one, so the first row reads "1".
        helper.setText(R.id.tv_pos, String.valueOf(helper.getPosition() + 1));

        // A switch on a String requires a non-null sex. For any other value the tag gets a leading
        // space in place of a symbol, and its background is not set in this method.
        switch (item.sex) {
            case "1":
                helper.setText(R.id.tv_sex, "♂" + item.age);
                helper.setBackgroundRes(R.id.tv_sex, R.drawable.blue_queu_corner_bg);
                break;
            case "2":
                helper.setText(R.id.tv_sex, "♀" + item.age);
                helper.setBackgroundRes(R.id.tv_sex, R.drawable.red_queu_corner_bg);
                break;
            default:
                helper.setText(R.id.tv_sex, " " + item.age);
                break;
        }

        DFImage.getInstance().displayCircleImg((ImageView) helper.getView(R.id.cir_head), item.avatar);

        // Visibility is set in both branches so that recycled rows do not keep the state they had
        // before.
        if (type == 3) {
            helper.getView(R.id.tv_upmai).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_upmai).setVisibility(View.GONE);
        }

    }


}
