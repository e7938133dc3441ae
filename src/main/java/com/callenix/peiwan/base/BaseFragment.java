/*
 * Base fragment that inflates the subclass layout, binds it with ButterKnife and hands it to
 * initView(), then unbinds it when the view is destroyed. On destroy it looks up a field named
 * presenter by reflection and calls its cancelHttp(), so pending requests tagged with that
 * presenter stop. It also offers a plain form POST, view lookup inside its own layout, dimension
 * and keyboard helpers, and a lazily built error toast.
 */
package com.callenix.peiwan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.callenix.app.libbase.template.widget.ErrorToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    protected View contentView;
    private Unbinder unbinder;
    protected Context mContext;
    protected Activity mActivity;
    private ErrorToast errorToast;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    /**
     * 子类获得布局ID
     *
     * @return 布局ID
     */

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to container.
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initView(contentView, savedInstanceState);
        return contentView;
    }

    /**
     * View 创建完成后回调
     *
     * @param view               not null
     * @param savedInstanceState maybe null
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Class mClass = getClass();
            // getDeclaredField searches only the concrete subclass, so a presenter field declared
            // in a superclass, or a missing one, throws and is only printed. Only cancelHttp() is
            // called, not the presenter's onDestroy(), so its disposables are not cleared on this
            // path.
            Field field = mClass.getDeclaredField("presenter");
            field.setAccessible(true);
            Object obj = field.get(this);
            if (obj != null) {
                Class c = obj.getClass();
                Method m = c.getMethod("cancelHttp");
                m.setAccessible(true);
                m.invoke(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the parameters as a form with none of the extra headers that BasePresenter.okHttpPost
     * adds; param must not be null.
     */
    public void okHttpPost(String url, Map<String, String> param, Callback Callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (Map.Entry<String, String> entry : param.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.build().execute(Callback);
    }

    public View findViewById(int id) {
        // Searches only this fragment's layout and returns null until onCreateView has assigned
        // contentView.
        return contentView != null ? contentView.findViewById(id) : null;
    }

    protected int dimen(@DimenRes int dimen) {
        return this.getResources().getDimensionPixelSize(dimen);
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(mActivity);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, so this relies on that method having run.
        unbinder.unbind();
    }

    public void showErrorToast(String toastContent) {
        // Created once on first use and reused for later messages; it needs mActivity, so it works
        // only after onAttach.
        if (errorToast == null) {
            errorToast = new ErrorToast(mActivity);
        }
        errorToast.show(toastContent);
    }
}
