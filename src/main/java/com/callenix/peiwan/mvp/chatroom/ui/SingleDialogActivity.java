/*
 * Shows a full-window sheet for one room where the user posts a dispatch order (a category tab, a
 * sex value and a required remark) or reviews the order already posted there. initData asks the
 * presenter for the room's current order, and showOrderSuccess and showOrderFail both then request
 * the tab list, so the tab request starts only after the order lookup has answered. The tab, radio
 * and submit listeners share class_id and sex, which submit sends with the remark through
 * sendOrder. The success callbacks post a SendOrderSuccessEvent and close the screen, and a new
 * order is also announced over the web socket.
 */
package com.callenix.peiwan.mvp.chatroom.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.callenix.baselibrary.base.BaseMvpActivity;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.SendOrderBean;
import com.callenix.peiwan.mvp.chatroom.bean.SendOrderSuccessEvent;
import com.callenix.peiwan.mvp.chatroom.bean.ServiceBean;
import com.callenix.peiwan.mvp.chatroom.bean.ShowOrderBean;
import com.callenix.peiwan.mvp.chatroom.contract.SingleDialogContract;
import com.callenix.peiwan.mvp.chatroom.presenter.SingleDialogPresenter;
import com.callenix.peiwan.socket.WebSocketManage;
import com.callenix.peiwan.socket.request.BaseSocketRequest;
import com.callenix.peiwan.socket.requestbean.SendOrdersMsgBean;
import com.callenix.peiwan.util.LoginUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 派单弹窗：选择品类、性别并填写备注
 */
public class SingleDialogActivity extends BaseMvpActivity<SingleDialogPresenter> implements SingleDialogContract.View {
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rb_bx)
    RadioButton rbBx;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_olddetails)
    LinearLayout llOlddetails;
    @BindView(R.id.indicator_view)
    FixedIndicatorView indicatorView;
    /**
     * Tab data from getTab, null until the tab request answers; the tab listener and the submit
     * fallback index its game list by position.
     */
    private ServiceBean serviceBean;
    /**
     * Id of the chosen category as text; empty means no tab has been picked yet.
     */
    private String class_id = "";
    /**
     * Value sent as "sex": 0 for rb_bx, 1 for rb_man, 2 for rb_woman, as set by the radio
     * listener; it starts at 0, the same value rb_bx gives.
     */
    private int sex = 0;
    private ShowOrderBean showOrderBean;//显示下单信息
    private String roomid;
    @Override
    public int getLayoutId() {
        return R.layout.activity_singledialog;
    }
    @Override
    protected Boolean isHeader() {
        return false;
    }
    @Override
    public void initData() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Setting the window to the display's own size, e.g. 1080 by 1920 pixels times 1.0, makes
        // this activity fill the whole screen.
        attributes.height = (int) (defaultDisplay.getHeight() * 1.0);
        attributes.width = (int) (defaultDisplay.getWidth() * 1.0);
        getWindow().setAttributes(attributes);
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        // The room id comes from the "roomid" intent extra; the submit handler reads the same
        // extra again.
        map.put("room_id", getIntent().getStringExtra("roomid"));
        mPresenter.getShowOrder(map);
        //滚动条
        ColorBar colorBar = new ColorBar(mContext, mContext.getResources().getColor(R.color.redTheme), 5);
        // The bar under the selected tab has height 5 and width 40, in the red theme colour.
        colorBar.setWidth(40);
        indicatorView.setScrollBar(colorBar);
        //设置颜色渐变
        int selectColor = mContext.getResources().getColor(R.color.redTheme);
        int unSelectColor = mContext.getResources().getColor(R.color.black_content);
        // Both states use text size 13, so only the colour changes as the selection moves.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(13, 13));

    }

    @Override
    public void initListener() {
        llOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition must follow finish to apply this enter/out animation
                // pair to the closing of the screen.
                finish();
                overridePendingTransition(R.anim.anim_pop_bottom_enter, R.anim.anim_pop_bottom_out);
            }
        });
        //Tab选择监听
        indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // The indicator's tabs were built by getTab from this same game list, so select is
                // a valid index into it.
                class_id = serviceBean.getGame().get(select).getId() + "";
            }
        });
        //Radio选择性别监听
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_bx) {
                    sex = 0;
                } else if (checkedId == R.id.rb_man) {
                    sex = 1;
                } else if (checkedId == R.id.rb_woman) {
                    sex = 2;
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only remarks count as empty after trim and are refused with a toast.
                String trim = edContent.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    msgToast("请填写您的备注！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", LoginUtils.getToken());
                map.put("room_id", getIntent().getStringExtra("roomid"));
                // This fallback waits for serviceBean to be loaded and assumes its game list is
                // not empty. Otherwise the get(0) call throws.
                if ("".equals(class_id) || TextUtils.isEmpty(class_id)) {
                    if (serviceBean == null) {
                        return;
                    }
                    class_id = serviceBean.getGame().get(0).getId() + "";
                }
                map.put("class_id", class_id);
                map.put("sex", sex + "");
                map.put("remark", trim);
                mPresenter.sendOrder(map);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Cancel and OK send the same order id and differ only in the status value, 3 here
                // and 2 for OK; showOrderBean is set only when showOrderSuccess receives a
                // non-null order.
                map.put("id", showOrderBean.getId() + "");
                map.put("status", "3");
                mPresenter.modifySendOrder(map);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("id", showOrderBean.getId() + "");
                map.put("status", "2");
                mPresenter.modifySendOrder(map);
            }
        });
    }

    @Override
    protected SingleDialogPresenter createPresenter() {
        return new SingleDialogPresenter(this);
    }

    @Override
    public void getTab(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
        if (serviceBean != null) {
            // The tab list is stored even when it is null. The loop below only dereferences it
            // when it is not null and an existing order is shown.
            indicatorView.setAdapter(new TabAdapter(serviceBean.getGame(), mContext));
        }
        // If several tabs share the order's class id, the last match stays selected; false selects
        // it without animation.
        if (showOrderBean != null && this.serviceBean != null) {
            for (int i = 0; i < this.serviceBean.getGame().size(); i++) {
                if (showOrderBean.getClassId() == this.serviceBean.getGame().get(i).getId()) {
                    indicatorView.setCurrentItem(i, false);
                }
            }

        }
    }

    @Override
    public void showOrderSuccess(ShowOrderBean showOrderBean) {
        Map<String, String> map = new HashMap<>();
        // Type "1" is requested on both the success and failure paths, so the tab list loads
        // whether or not an order exists.
        map.put("type", "1");
        mPresenter.getTable(map);
        if (showOrderBean != null) {
            // An existing order turns the sheet into a review: the llOlddetails block is shown,
            // submit is hidden and the remark and sex are filled in.
            llOlddetails.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);
            this.showOrderBean = showOrderBean;
            edContent.setText(this.showOrderBean.getRemark());
            // getSex must be digits; 0, 1 and 2 check the matching button, other numbers leave the
            // buttons as they were, and non-numeric text makes parseInt throw. A button checked
            // here also fires the group listener, so sex follows the shown order.
            if (Integer.parseInt(this.showOrderBean.getSex()) == 0) {
                rbBx.setChecked(true);
                rbMan.setChecked(false);
                rbWoman.setChecked(false);
            } else if (Integer.parseInt(this.showOrderBean.getSex()) == 1) {
                rbBx.setChecked(false);
                rbMan.setChecked(true);
                rbWoman.setChecked(false);
            } else if (Integer.parseInt(this.showOrderBean.getSex()) == 2) {
                rbBx.setChecked(false);
                rbMan.setChecked(false);
                rbWoman.setChecked(true);
            }
        }
    }

    @Override
    public void showOrderFail() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        mPresenter.getTable(map);
    }

    @Override
    public void sendOrderSuccess(SendOrderBean sendOrderBean) {
        // A null reply leaves the screen open with nothing sent.
        if (sendOrderBean != null) {
            List uids = sendOrderBean.getUids();
            String sendOrderid = sendOrderBean.getSendOrderid();
            // Other clients learn of the new order through the web socket, carrying its id and the
            // uid list from the reply, before local listeners get event code 1.
            WebSocketManage.getInstance(mContext).send(new BaseSocketRequest("send_orders_message", new SendOrdersMsgBean(sendOrderid, uids)));
            EventBus.getDefault().post(new SendOrderSuccessEvent(1));
            finish();
        }
    }

    @Override
    public void modifySendOrderSuccess() {
        // Code 2 marks a changed order, against the 1 posted after a new one.
        EventBus.getDefault().post(new SendOrderSuccessEvent(2));
        finish();
    }

    //----------------------适配器--------------------------------------------------------------
    public class TabAdapter extends Indicator.IndicatorAdapter {
        private List<ServiceBean.GameEntity> list;
        private Context mContext;

        public TabAdapter(List<ServiceBean.GameEntity> list, Context mContext) {
            this.list = list;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused as is; only its text and padding are set again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_top_textview, parent, false);
            }
            // The cast requires the root of tab_top_textview to be a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).getName());
            // dimen comes from the enclosing activity; the tab gets dp_10 on each side and no top
            // or bottom padding.
            int dp_10 = dimen(R.dimen.dp_10);
            textView.setPadding(dp_10, 0, dp_10, 0);
            return convertView;
        }
    }
}
