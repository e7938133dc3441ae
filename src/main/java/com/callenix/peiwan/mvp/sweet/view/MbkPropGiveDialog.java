/*
 * Lets the user give a prop to another user, found by searching. Each edit or search action in the
 * search field queries the user search endpoint with the current text; the first match's nickname
 * is shown and its uid is kept in toUid. The commit button does nothing but toast while toUid is
 * empty. Otherwise sweetExchange sends the token, prop id and recipient uid. Both outcomes fill
 * one shared ExchangeSuccessDialog, show it through a fragment manager captured before the
 * request, and then close this dialog. The prop id travels through the fragment arguments: the
 * two-argument constructor sets it and convertView reads it back.
 */
package com.callenix.peiwan.mvp.sweet.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.callenix.app.libbase.template.widget.ToastUtil;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.main.bean.SearchBean;
import com.callenix.peiwan.mvp.main.presenter.AssistantGiftPresenter;
import com.callenix.peiwan.net.RetrofitEngine;
import com.callenix.peiwan.net.SchedulerTransformer;
import com.callenix.peiwan.net.subscreber.ArrayPageSubscriber;
import com.callenix.peiwan.net.subscreber.ModelSubscriber;
import com.callenix.peiwan.util.LoginUtils;
import com.callenix.peiwan.widget.PowerfulEditText;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 道具赠送
 */

public class MbkPropGiveDialog extends BaseNiceDialog {
    @BindView(R.id.my_prize_record_close)
    ImageView myPrizeRecordClose;
    @BindView(R.id.my_prize_record_commit)
    TextView myPrizeRecordCommit;
    @BindView(R.id.sweet_et_search)
    PowerfulEditText etSearch;
    @BindView(R.id.prop_give_name)
    TextView propGiveName;

    /**
     * No code in this class changes page, so every search asks for page 1 with a page size of 15.
     */
    private int page = 1;
    /**
     * Set only by the two-argument constructor; nothing in this class reads it.
     */
    private Context mContext;

    /**
     * Stays 0 until convertView copies the "prop_id" argument into it.
     */
    private int propId = 0;
    /**
     * An empty string means no recipient is chosen; the commit click checks for exactly this
     * value.
     */
    private String toUid = "";//被赠送人id
    /**
     * Created once with the dialog and reused for both the success and the failure message.
     */
    private ExchangeSuccessDialog propDialog = new ExchangeSuccessDialog();//赠送成功/失败弹框

    /**
     * The framework calls this no-argument form when it recreates the fragment. Size and arguments
     * come only from the other constructor.
     */
    public MbkPropGiveDialog() {
    }

    public MbkPropGiveDialog(Context context, int prop_id) {
        mContext = context;
        // Kept in the arguments, so the dialog that the framework recreates gives the same prop.
        Bundle args = new Bundle();
        args.putInt("prop_id", prop_id);
        setArguments(args);
        // Screen width in pixels is converted to dp and scaled by 0.8. For example, 1080 px at 3x
        // density gives 360 dp, so the width is 288. The height is a fixed 265.
        setWidth((int) (SizeUtils.px2dp(ScreenUtils.getScreenWidth()) * 0.8));
        setHeight(265);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sweetheart_propgive;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        ButterKnife.bind(this, holder.getConvertView());
        // Binding has to come first, because the listeners below use etSearch.
        propId = getArguments().getInt("prop_id");

        // Every edit fires a search, so typing a name sends one request per keystroke. Replies can
        // arrive in any order; only a reply for the text as it stands sets the recipient.
        etSearch.addTextListener(new PowerfulEditText.TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                getHttpRecordInfo();
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }
        });

        // The keyboard's search action re-runs the same query as an edit. Returning false leaves
        // the action to the editor's default handling as well.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getHttpRecordInfo();
                }
                return false;
            }
        });
    }

    /**
     * 查询用户信息
     */
    private void getHttpRecordInfo() {
        Map<String, String> params = new HashMap<>();
        // The text is captured here so the callbacks can compare it with the field when the reply
        // arrives. Typing "a" then "ab" sends two requests; if the "a" reply lands last, the field
        // reads "ab" and that reply is ignored.
        String key = etSearch.getText().toString();
        params.put("key", key);
        params.put("page", page + "");
        params.put("page_size", 15 + "");
        ArrayPageSubscriber<SearchBean> subscriber = new ArrayPageSubscriber<SearchBean>() {
            @Override
            public void onSuccess(List<SearchBean> searchBeans) {
                // A non-empty list replaces the recipient. An empty list here leaves the previous
                // one untouched. A reply for text that has since changed is dropped.
                if (!key.equals(etSearch.getText().toString())) return;
                if (searchBeans.size() > 0) {
                    // Only the first match is used, even when the search returns several users.
                    propGiveName.setText("被赠送人昵称:" + searchBeans.get(0).getNickname());
                    toUid = searchBeans.get(0).getUid();
                }
            }

            @Override
            public void onNoData() {
                if (!key.equals(etSearch.getText().toString())) return;
                // A search with no result clears the recipient, so commit is blocked again until a
                // later search finds someone.
                toUid = "";
                propGiveName.setText("被赠送人昵称:");
            }

            @Override
            public void onCodeError(int code, String msg) {
                // Toasts only while the fragment is attached, because getActivity() is null once
                // it is detached.
                if (getActivity() != null) {
                    ToastUtil.showErrorToast(getActivity(), msg);
                }
            }

            @Override
            public void onHttpError(ApiException e) {
                if (getActivity() != null) {
                    ToastUtil.showErrorToast(getActivity(), "网络异常");
                }
            }
        };
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can update views directly.
        RetrofitEngine.getInstence()
                .API().searchList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @OnClick({R.id.my_prize_record_close, R.id.my_prize_record_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_prize_record_commit:
                // Blocks the exchange until a search has set a recipient uid.
                if (toUid.equals("")) {
                    ToastUtils.show("请先输入赠送人");
                    return;
                }
                sweetExchange();
                break;
            case R.id.my_prize_record_close:
                dismiss();
                break;
        }
    }

    //道具赠送
    public void sweetExchange() {
        // All values are sent as strings; propId is converted to its decimal text.
        Map<String, String> params = new HashMap<>();
        params.put("token", LoginUtils.getToken());
        params.put("id", propId + "");
        params.put("giveToId", toUid);
        // Read now, while this dialog is still attached: the user may close it before the reply,
        // and the result dialog still needs a manager to show in.
        FragmentManager manager = getFragmentManager();
        // This request goes through AssistantGiftPresenter's shared apiService, not through
        // RetrofitEngine as the search does.
        AssistantGiftPresenter.apiService.sweetExchange(params)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onHttpError(ApiException e) {
                        // A network failure only toasts and leaves this dialog open, so the user
                        // can press commit again.
                        if (getActivity() != null) {
                            ToastUtil.showErrorToast(getActivity(), "网络异常");
                        }
                    }

                    @Override
                    public void onSuccess(String bean) {
                        propDialog.setSuccess(true);
                        propDialog.setTitle("赠送成功");
                        propDialog.setMsg("甜心喵已将装扮传送至TA的个人中心-个性装扮中，快通知TA查看使用吧~");
                        // The result dialog is shown before this one is dismissed, and it uses the
                        // manager captured above.
                        propDialog.show(manager);
                        dismiss();
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        // A server-side error uses the same result dialog, flagged as a failure,
                        // with the server's message as its text.
                        propDialog.setSuccess(false);
                        propDialog.setTitle("赠送失败");
                        propDialog.setMsg(msg);
                        propDialog.show(manager);
                        dismiss();
                    }
                });
    }
}
