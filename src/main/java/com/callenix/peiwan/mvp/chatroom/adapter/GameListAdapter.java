/*
 * Single-choice list of game names in which only the row at checkPostion shows a check mark.
 */
package com.callenix.peiwan.mvp.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.GameBean;

public class GameListAdapter extends BaseQuickAdapter<GameBean ,BaseViewHolder > {

    /**
     * Starts at 0, so the first row appears checked before any selection is made.
     */
    private int checkPostion = 0;
    public GameListAdapter() {
        super(R.layout.item_accusation);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        helper.setText(R.id.tv_content,item.getGame_name());
        ImageView view = helper.getView(R.id.iv_check);
        if(checkPostion == helper.getPosition()){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    public void setCheckPostion(int checkPostion) {
        this.checkPostion = checkPostion;
        // Redraws the whole list so that both the old and the new checked rows update.
        notifyDataSetChanged();
    }

    public int getCheckPostion() {
        return checkPostion;
    }
}
