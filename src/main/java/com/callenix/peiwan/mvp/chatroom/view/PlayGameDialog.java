/*
 * A bottom dialog whose grid shows either an emoji panel or one of three game panels (0 dice, 1
 * rock-paper-scissors, 2 poker). The icon row switches panels through setType, which swaps the
 * grid's adapter and column count and highlights the chosen icon. A grid tap reports to the
 * listener, either an emoji code or a game type with a 1-based cell number, and then closes the
 * dialog. When isPlay is false the game icons are hidden and the dialog starts on the emoji panel.
 */
package com.callenix.peiwan.mvp.chatroom.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.adapter.EmojiAdapter;
import com.callenix.peiwan.mvp.chatroom.adapter.PlayGameAdapter;

public class PlayGameDialog extends Dialog implements View.OnClickListener {

    private GridView gridPlay;
    private ImageView ivBiaoqing;
    private ImageView ivSezi;
    private ImageView ivShitou;
    private ImageView ivPuke;
    private PlayGameAdapter playGameAdapter;
    private Context mContext;
    PlayGameClickListener listener;
    /**
     * Unboxed in init, so it must not be null.
     */
    private Boolean isPlay; //是否显示游戏选项
    /**
     * Panel shown first: -1 emoji, 0–2 a game. Other values leave the grid without an adapter.
     */
    private int type;
    ///type  0骰子 1石头剪刀布 2 扑克


    public PlayGameDialog(Context context,Boolean isPlay,int type) {
        // init runs before the window is sized, so the content view is already set when width and
        // height are applied.
        super(context, R.style.custom_dialog_type);
        mContext = context;
        this.isPlay=isPlay;
        this.type=type;
        init();
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        //获取当前对话框的参数值
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full display width, fixed height from dp_210, docked at the bottom.
        layoutParams.width = d.getWidth();
        layoutParams.height = dimen(R.dimen.dp_210);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);       //设置布局位于底部
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_playroom_game, null);
        gridPlay = (GridView) view.findViewById(R.id.grid_seat);
        ivBiaoqing = (ImageView) view.findViewById(R.id.iv_biaoqing);
        ivSezi = (ImageView) view.findViewById(R.id.iv_sezi);
        ivShitou = (ImageView) view.findViewById(R.id.iv_shitou);
        ivPuke = (ImageView) view.findViewById(R.id.iv_puke);
        ivSezi.setOnClickListener(this);
        ivShitou.setOnClickListener(this);
        ivPuke.setOnClickListener(this);
        ivBiaoqing.setOnClickListener(this);
        if(isPlay){
            ivSezi.setVisibility(View.VISIBLE);
            ivShitou.setVisibility(View.VISIBLE);
            ivPuke.setVisibility(View.VISIBLE);
        }else {
            // Forced to -1 so that only the emoji panel can be shown.
            type=-1;
            ivSezi.setVisibility(View.GONE);
            ivShitou.setVisibility(View.GONE);
            ivPuke.setVisibility(View.GONE);
        }
        setType(type);
        gridPlay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The column count tells the panels apart: 5 means emoji and 4 means a game.
                // Changing a count in setType means changing this check too.
                if(gridPlay.getNumColumns()==5){  //表情面板
                    if (listener != null){
                        listener.onEmojiClick(gridPlay.getAdapter().getItem(position).toString());
                    }


                }else {

                    if (listener != null) {
                        // The position is turned into a 1-based number, so the third cell gives 3.
                        // The type comes from the last game adapter that setType built.
                        listener.onItemClick(playGameAdapter.getType(),position + 1);
                    }
                }
                // Closes after every tap, even when no listener is set.
                dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * Maps each icon to its panel type; the emoji icon is -1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_biaoqing:
                setType(-1);
                break;
            case R.id.iv_sezi:
                setType(0);
                break;
            case R.id.iv_shitou:
                setType(1);
                break;
            case R.id.iv_puke:
                setType(2);
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a fresh adapter and sets the matching column count. The chosen icon gets
     * the select colour and the others the background colour. The emoji case leaves
     * playGameAdapter as it was, and that adapter is only read in the 4-column branch.
     */
    private void setType(int type) {
        switch (type) {

            case -1:
                EmojiAdapter adapter = new EmojiAdapter(mContext);

                gridPlay.setNumColumns(5);
                gridPlay.setAdapter(adapter);
                ivSezi.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                ivShitou.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                ivPuke.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                ivBiaoqing.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_select_color));
                break;
            case 0:
                playGameAdapter = new PlayGameAdapter(mContext, 0);
                gridPlay.setNumColumns(4);
                gridPlay.setAdapter(playGameAdapter);
                ivSezi.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_select_color));
                ivShitou.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                ivPuke.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                ivBiaoqing.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                break;
            case 1:
                playGameAdapter = new PlayGameAdapter(mContext, 1);
                gridPlay.setNumColumns(4);
                gridPlay.setAdapter(playGameAdapter);
                ivSezi.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                ivShitou.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_select_color));
                ivPuke.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                ivBiaoqing.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                break;
            case 2:
                playGameAdapter = new PlayGameAdapter(mContext, 2);
                gridPlay.setNumColumns(4);
                gridPlay.setAdapter(playGameAdapter);
                ivSezi.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                ivShitou.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                ivPuke.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_select_color));
                ivBiaoqing.setBackgroundColor(mContext.getResources().getColor(R.color.emoji_background_color));
                break;
            default:
                break;
        }
    }

    public void setListener(PlayGameClickListener listener) {
        this.listener = listener;
    }

    /**
     * Converts a dimension resource to whole pixels.
     */
    private int dimen(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * onItemClick receives the game type and the 1-based cell number; onEmojiClick receives the
     * emoji item's string form.
     */
    public interface PlayGameClickListener {
        void onItemClick(int type, int size);
        void onEmojiClick(String emojiCode);
         }
}
