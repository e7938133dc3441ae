/*
 * Previews one room background picked from a list and applies it. initData reads the background
 * list, the chosen index and the room id from intent extras, then shows that entry's local file.
 * Tapping Ok sends the entry's pos to the server through RoomSettingPresenter.settingRoom. The
 * server's success reply arrives in settingSuccess, which broadcasts the change over the web
 * socket and closes both this screen and SetBgMapActivity.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.BgMapBean;
import com.callenix.peiwan.mvp.chatroom.contract.RoomSettingContract;
import com.callenix.peiwan.mvp.chatroom.presenter.RoomSettingPresenter;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.RoomBgBean;
import com.callenix.peiwan.util.LoginUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomBgEntryActivity extends BaseMvpActivity<RoomSettingPresenter>implements RoomSettingContract.RoomSettingView{

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Background entries passed in the "pic" extra; position is an index into this list.
     */
    private List<BgMapBean> listbg;
    private int position;
    private String roomid;
    /**
     * Starts at 1, but the Ok handler overwrites it before any request; settingSuccess reads it,
     * so the socket message carries the value sent in the last request.
     */
    private  int  pos=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_roombgentry;
    }

    @Override
    protected RoomSettingPresenter createPresenter() {
        return  new RoomSettingPresenter(this);
    }

    @Override
    public void initData() {
        mTitleBar.setTitle("背景图预览");
        // The "pic" extra is cast without a check; a value of another type fails only when it is
        // used.
        listbg= (List<BgMapBean>) getIntent().getExtras().get("pic");
        // Falls back to the first entry when no "pos" extra is present.
        position=getIntent().getIntExtra("pos",0);
        roomid=getIntent().getStringExtra("roomid");
        // Decodes the entry's local file into a bitmap synchronously on the UI thread.
        imgBg.setImageBitmap(ImageUtils.getBitmap(listbg.get(position).getFile()));
    }

    @Override
    public void initListener() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server receives the entry's own pos value, not the list index position.
                pos=listbg.get(position).getPos();
                Map<String, String> params = new HashMap<>();
                params.put("token", LoginUtils.getToken());
                params.put("room_id", roomid);
                // The pos is sent as its decimal string form.
                params.put("room_backgroundimg", pos + "");

                ((RoomSettingPresenter) mPresenter).settingRoom(params);
            }
        });
    }

    @Override
    public void settingSuccess() {
        // Runs only after the server accepts the setting; it tells the room about the change with
        // type "change_room_info", the literal "5" and the same pos.
        WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("user_defined", new RoomBgBean(roomid, "change_room_info", "5", "" + pos)));
       finish();
        // Also closes the picker screen through its static instance field, so the user returns
        // past both screens.
        SetBgMapActivity.instance.finish();
    }
}
