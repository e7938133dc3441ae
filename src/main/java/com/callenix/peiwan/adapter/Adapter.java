/*
 * Binds a fixed grid of eight cards, where each position modulo 4 chooses one of four categories:
 * love, rich, charm or guard. The category picks the card's background, label background, label
 * text and which avatar group is shown. Avatars come from a RoomListGiftRankBean supplied through
 * setBean, and a placeholder image is used where an avatar is missing. Tapping a card reports the
 * click, opens ChatRoomLoveWallActivity with the category index as the "type" extra, and then
 * calls the optional onItemClick callback.
 */
package com.callenix.peiwan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callenix.app.libbase.report.Reporter;
import com.callenix.baselibrary.DFImage;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.RoomListGiftRankBean;
import com.callenix.peiwan.mvp.chatroom.ui.ChatRoomLoveWallActivity;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    /**
     * Holds four avatar groups; onBindViewHolder makes at most one of them visible per card.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView nameTextView;

        //爱情
        ConstraintLayout loveConstraintLayout;
        ImageView roomLoveZajzGirl;
        ImageView roomLoveZajzBoy;
        //守护
        ConstraintLayout shConstraintLayout;
        ImageView roomLoveShBoy;
        ImageView roomLoveShGirl;

        //土豪
        ConstraintLayout thConstraintLayout;
        ImageView avatarFuhao;

        //魅力
        ConstraintLayout mlConstraintLayout;
        ImageView avatarMeili;

        ImageView selectCrown;
        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            nameTextView = itemView.findViewById(R.id.nameTextView);

            loveConstraintLayout = itemView.findViewById(R.id.loveConstraintLayout);
            roomLoveZajzGirl = itemView.findViewById(R.id.room_love_zajz_girl);
            roomLoveZajzBoy = itemView.findViewById(R.id.room_love_zajz_boy);

            shConstraintLayout = itemView.findViewById(R.id.shConstraintLayout);
            roomLoveShBoy = itemView.findViewById(R.id.room_love_sh_boy);
            roomLoveShGirl = itemView.findViewById(R.id.room_love_sh_girl);


            thConstraintLayout = itemView.findViewById(R.id.thConstraintLayout);
            avatarFuhao = itemView.findViewById(R.id.avatar_fuhao);

            mlConstraintLayout = itemView.findViewById(R.id.mlConstraintLayout);
            avatarMeili = itemView.findViewById(R.id.avatar_meili);

            selectCrown = itemView.findViewById(R.id.iv_select_crown);
        }
    }

    //背景
    private int[] mBgResArray = new int[]{
            R.mipmap.yellow_bg,
            R.mipmap.red_bg,
            R.mipmap.purple_bg,
            R.mipmap.green_bg,
    };

    //文字标签背景
    private int[] mTextBgResArray = new int[]{
            R.mipmap.room_love_zajz,
            R.mipmap.room_love_th_icon,
            R.mipmap.room_love_ml_icon,
            R.mipmap.room_love_sh_icon
    };

    /**
     * Indexed by the same category value as the two arrays above, so all three must keep the same
     * order (love, rich, charm, guard) and a length of 4. That order must also match the branches
     * in onBindViewHolder.
     */
    private int[] mTextResArray = new int[]{
            R.string.square_top_list_love,
            R.string.square_top_list_rich,
            R.string.square_top_list_charm,
            R.string.square_top_list_guard
    };
    private Context mContext;
    private onItemClick clickCb;
    /**
     * Null until setBean is called. While it is null, cards show only the background and label,
     * with every avatar group hidden.
     */
    private RoomListGiftRankBean bean;

    /**
     * Refreshes every card, because each category's card reads a different part of the bean.
     */
    public void setBean(RoomListGiftRankBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    public Adapter( Context mContext ) {
        this.mContext = mContext;
    }

    public Adapter( Context mContext, onItemClick clickCb ) {
        this.mContext = mContext;
        this.clickCb = clickCb;
    }

    public void setOnClickLstn( onItemClick clickCb ) {
        this.clickCb = clickCb;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View v = LayoutInflater.from( mContext ).inflate( R.layout.item_love_wall, parent, false );
        return new ViewHolder( v );
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position ) {
        // Maps the position to a category. For example, position 5 gives 5 % 4 = 1, the rich card,
        // and position 7 gives 3, the guard card.
        final int typePosition = position % 4;
        Glide.with(mContext).load(mBgResArray[typePosition]).into(holder.img);
        holder.nameTextView.setBackgroundResource(mTextBgResArray[typePosition]);
        holder.nameTextView.setText(mTextResArray[typePosition]);

        // All four groups are hidden first because view holders are recycled. Without this, a
        // group shown for a card's earlier category would stay visible.
        holder.loveConstraintLayout.setVisibility(View.GONE);
        holder.shConstraintLayout.setVisibility(View.GONE);
        holder.thConstraintLayout.setVisibility(View.GONE);
        holder.mlConstraintLayout.setVisibility(View.GONE);


        if (bean != null){
            if (typePosition == 0){
                holder.loveConstraintLayout.setVisibility(View.VISIBLE);
                // If getLove() is null, the group is made visible but its two image views are left
                // unchanged.
                if (bean.getLove() != null) {
                    if (!TextUtils.isEmpty(bean.getLove().getUser_avatar())) {
                        DFImage.getInstance().displayCircleImg(holder.roomLoveZajzBoy, bean.getLove().getUser_avatar());
                    } else {
                        holder.roomLoveZajzBoy.setImageResource(R.mipmap.room_love_avatar);
                    }
                    if (!TextUtils.isEmpty(bean.getLove().getPw_avatar())) {
                        DFImage.getInstance().displayCircleImg(holder.roomLoveZajzGirl, bean.getLove().getPw_avatar());
                    } else {
                        holder.roomLoveZajzGirl.setImageResource(R.mipmap.room_love_avatar);
                    }
                }
            }else if(typePosition == 1){
                holder.thConstraintLayout.setVisibility(View.VISIBLE);
                // The null check runs before getAvatar, thanks to short-circuiting; a missing
                // section or an empty avatar both fall back to the placeholder.
                if (bean.getContribute() != null && !TextUtils.isEmpty(bean.getContribute().getAvatar())){
                    DFImage.getInstance().displayCircleImg(holder.avatarFuhao, bean.getContribute().getAvatar());
                }else {
                    holder.avatarFuhao.setImageResource(R.mipmap.room_love_avatar);
                }
            }else if(typePosition == 2){
                holder.mlConstraintLayout.setVisibility(View.VISIBLE);
                if (bean.getCharm() != null && !TextUtils.isEmpty(bean.getCharm().getAvatar())){
                    DFImage.getInstance().displayCircleImg(holder.avatarMeili, bean.getCharm().getAvatar());
                }else {
                    holder.avatarMeili.setImageResource(R.mipmap.room_love_avatar);
                }
            }else {
                holder.shConstraintLayout.setVisibility(View.VISIBLE);
                if (bean.getGuard() != null) {
                    if (!TextUtils.isEmpty(bean.getGuard().getUser_avatar())) {
                        DFImage.getInstance().displayCircleImg(holder.roomLoveShBoy, bean.getGuard().getUser_avatar());
                    } else {
                        holder.roomLoveShBoy.setImageResource(R.mipmap.room_love_avatar);
                    }
                    if (!TextUtils.isEmpty(bean.getGuard().getPw_avatar())) {
                        DFImage.getInstance().displayCircleImg(holder.roomLoveShGirl, bean.getGuard().getPw_avatar());
                    } else {
                        holder.roomLoveShGirl.setImageResource(R.mipmap.room_love_avatar);
                    }
                }
            }
        }

        // The click reports the category as a string together with the label's current text. It
        // starts the activity before calling the optional callback, and the callback receives the
        // category (0–3), not the adapter position.
        holder.itemView.setOnClickListener(v -> {
            Reporter.getInstance().onPwSquareListClick(typePosition + "",
                    holder.nameTextView.getText().toString());
            Intent intent=new Intent();
            intent.setClass(mContext,ChatRoomLoveWallActivity.class);
            intent.putExtra("type",typePosition);
            mContext.startActivity(intent);
            if ( clickCb != null ) {
                clickCb.clickItem( typePosition );
            }
        } );
    }

    @Override
    public int getItemCount() {
        // Fixed at eight whatever the bean holds, so positions 0–7 give categories 0,1,2,3,0,1,2,3
        // and each category card appears twice.
        return 8;
    }

    public interface onItemClick {
        void clickItem( int position );
    }
}
