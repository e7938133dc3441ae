/*
 * Overlays a bottom input panel on an Activity's content frame for typing chat text or picking
 * emoji. In game mode it adds two PukeFragment pages. build attaches the footer to
 * android.R.id.content, opens the keyboard and builds the pager. show repeats build using the
 * activity and footer saved by the last build call, so build must run first. A spare area under
 * the input bar takes the keyboard's measured height, and that height is cached in
 * SharedPreferences for the next construction. Sends and EmojiClickEvent posts go to
 * CommentEventListener and then to dismiss, which unregisters from EventBus, hides the keyboard
 * and detaches the footer.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.callenix.baselibrary.util.LogUtils;
import com.callenix.baselibrary.util.ToastUtils;
import com.callenix.peiwan.R;
import com.callenix.peiwan.mvp.chatroom.bean.EmojiClickEvent;
import com.callenix.peiwan.mvp.chatroom.fragment.EmojiFragment;
import com.callenix.peiwan.mvp.chatroom.fragment.PukeFragment;
import com.callenix.peiwan.util.SharedPreferencesUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFooter extends LinearLayout implements View.OnClickListener {


    /**
     * The pager's pages, rebuilt on each build. The first page is always the emoji page. When
     * isGame is true, two PukeFragment pages with type "2" and "3" follow it.
     */
    List<Fragment> fragments ;

    private FixedIndicatorView indicatorView;
    private ViewPager viewPager;
    private Context mContext;
    private EditTextPreIme etInput;
    private ImageView ivEmoji;
    private TextView btnSend;

    private FrameLayout rootView;

    private View view;

    /**
     * Spare area below the input bar. Its height is set from the keyboard height, and it is shown
     * when the emoji toggle is selected.
     */
    private View extraView;

    /**
     * Zero means no height is known yet. In that case build registers a soft-input listener to
     * measure it.
     */
    private int keyboardHeight = 0;

    private LayoutParams extraLp;
    /**
     * The view that build attaches to the content frame, received as a parameter. isShowing and
     * dismiss look it up there.
     */
    private CommentFooter footer;


    public void show() {
        // initView registers unconditionally and dismiss unregisters, so this check is needed:
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.build(mActivity, footer);

    }



    public  Boolean isShowing(){
        // indexOfChild returns -1 when the footer is not attached. rootView stays null until build
        // runs.
        return rootView.indexOfChild(footer) != -1;

    }
    private Activity mActivity;
    private CommentEventListener listener;
    private Boolean isGame=false;


    /**
     * The XML constructor leaves isGame false, so only the emoji page is built.
     */
    public CommentFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CommentFooter(Context context,Boolean isGame) {
        super(context);
        this.isGame=isGame;
        initView(context);
    }

    public void build(Activity mActivity, CommentFooter footer) {
        this.footer = footer;
        this.mActivity = mActivity;
        rootView = (FrameLayout) this.mActivity.findViewById(android.R.id.content);
        // Fills the whole content frame with bottom gravity. Taps on other_layout dismiss the
        // footer. layout_bar gets an empty listener, which makes it clickable, so taps on it are
        // consumed there.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;
        footer.setGravity(Gravity.BOTTOM);
        footer.setLayoutParams(params);
        rootView.addView(footer);
        findViewById(R.id.other_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.layout_bar).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The soft-input listener is registered only while no height is known. After a height has
        // been cached, this branch is skipped.
        if (keyboardHeight == 0) {
            KeyboardUtils.registerSoftInputChangedListener(this.mActivity, new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    LogUtils.iTag("键盘高度=",height+"");
                    if (height > 0) {
                        keyboardHeight = height;
                        // The key "keyboard_heght" must match the one initView reads.
                        SharedPreferencesUtils.getInstance(mContext).put("keyboard_heght",keyboardHeight);
                        ivEmoji.setSelected(false);
                        extraLp = (LayoutParams) extraView.getLayoutParams();
                        // Heights below 200 are replaced by 831. For example, a reported 180
                        // becomes 831, while 900 stays 900.
                        extraLp.height = keyboardHeight<200?831:keyboardHeight;
                        extraLp.weight =  -1;
                        extraView.setLayoutParams(extraLp);
                    }
                }
            });
        }
        // Opens the keyboard 80 ms later, posted to the Looper of the thread that calls build.
        new Handler().postDelayed( new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(mActivity);
            }
        }, 80);
        // initEmoji casts mActivity to FragmentActivity, so build needs a FragmentActivity.
        initEmoji();
    }

    /**
     * 初始化控件
     */
    private void initView(Context context) {
        // Registers without checking. show checks before registering again.
        EventBus.getDefault().register(this);
        this.mContext = context;
        setFocusable(true);
        setOrientation(VERTICAL);
        view = LayoutInflater.from(this.mContext).inflate(R.layout.comment_footer, this, true);
        extraView = view.findViewById(R.id.extra_view);
        extraView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        etInput = (EditTextPreIme) view.findViewById(R.id.et_input);
        ivEmoji = (ImageView) view.findViewById(R.id.iv_left);
        btnSend = (TextView) view.findViewById(R.id.btn_send);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        indicatorView = (FixedIndicatorView) view.findViewById(R.id.indicator_view);
        etInput.setOnClickListener(this);
        ivEmoji.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        ivEmoji.setSelected(false);
        // Restores the cached height so the extra area has a size before the keyboard is measured
        // again. The same rule applies: values below 200 become 831.
        if (SharedPreferencesUtils.getInstance(mContext).get("keyboard_heght",0)!=0){
            keyboardHeight = SharedPreferencesUtils.getInstance(mContext).get("keyboard_heght",0);
            extraLp = (LayoutParams) extraView.getLayoutParams();
            extraLp.height = keyboardHeight<200?831:keyboardHeight;
            extraLp.weight =  -1;
            extraView.setLayoutParams(extraLp);
        }
        // dismiss runs on back before the IME handles the key. Returning false leaves the event
        // unconsumed, so normal back handling still takes place.
        etInput.setOnKeyBackListener(new EditTextPreIme.OnKeyBackListener() {
            @Override
            public boolean onKeyBack() {
                dismiss();
                return false;
            }
        });
        etInput.requestFocus();


    }

    /**
     * 初始化常用表情
     */
    private void initEmoji() {
        fragments = new ArrayList<Fragment>();
        EmojiFragment fragment=new EmojiFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isGame",isGame);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        if (isGame){
            PukeFragment fragment2 =new PukeFragment();
            Bundle bundle2=new Bundle();
            bundle2.putString("type","2");
            fragment2.setArguments(bundle2);
            PukeFragment fragment3 =new PukeFragment();
            Bundle bundle3=new Bundle();
            bundle3.putString("type","3");
            fragment3.setArguments(bundle3);
            fragments.add(fragment2);
            fragments.add(fragment3);
        }
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new ViewPagerAdapter(((FragmentActivity)mActivity).getSupportFragmentManager()));


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // setInputMode runs first so the window's adjust mode matches the current visibility of
        // extraView before the keyboard opens.
        if (id == R.id.et_input) {
            etInput.setCursorVisible(true);
            setInputMode();
            KeyboardUtils.showSoftInput(etInput);
            ivEmoji.setSelected(false);

        } else if (id == R.id.iv_left) {
            // Selecting the toggle shows extraView, switches to ADJUST_NOTHING and hides the
            // keyboard. Deselecting it leaves extraView visible and reopens the keyboard.
            ivEmoji.setSelected(!ivEmoji.isSelected());
            if (ivEmoji.isSelected()) {
                extraView.setVisibility(View.VISIBLE);
                setInputMode();
                KeyboardUtils.hideSoftInput(etInput);
            } else {
                setInputMode();
                KeyboardUtils.showSoftInput(etInput);
            }
        } else if (id == R.id.btn_send) {
            // Input that is only whitespace is rejected with a toast. For other input, the
            // untrimmed text is what gets sent.
            if (etInput.getText().toString().trim().length()==0){
                ToastUtils.show("请输入内容");
                return;
            }
            if (listener != null) {
                listener.onSendClick(etInput.getText().toString());
            }
            // After sending, the field is cleared and then the footer is dismissed.
            etInput.setText("");
            dismiss();


        }


    }

    private void setInputMode() {
        // Does nothing until build has set mActivity.
        if (mActivity != null) {
            if (extraView.getVisibility() == View.VISIBLE) {
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            } else {
                mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

        }
    }

    /**
     * 隐藏系统键盘
     */
    public void hideSoftInputFromWindow(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    /**
     * 弹出系统键盘
     */
    public void showSoftInputFromWindow(View v) {
        Log.d("tag", "keyboardHeight" + keyboardHeight);
        // extraView is kept, with ADJUST_NOTHING, only when it is visible and a keyboard height
        // above 200 is known. Otherwise it is hidden and the window resizes.
        if (extraView.getVisibility() == View.VISIBLE && keyboardHeight > 200) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            extraView.setVisibility(View.GONE);
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 判断是否有NavigationBar
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Looks up the framework bool resource config_showNavigationBar. An id of 0 means the
        // resource was not found, and the method returns false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        return hasNavigationBar;
    }


    public void setEventListener(CommentEventListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        EventBus.getDefault().unregister(this);
        KeyboardUtils.hideSoftInput(etInput);
        // Removal is guarded, so calling dismiss again only repeats the unregister and
        // keyboard-hide steps.
        if (rootView.indexOfChild(footer) != -1) {
            rootView.removeView(footer);
        }
    }



    /**
     * Delivered on the main thread. It forwards the event's type and emoji, then closes the
     * footer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void emojiClick(EmojiClickEvent event){
        if(listener!=null){
            listener.onEmojiClick(event.getType(),event.getEmoji());
        }
        dismiss();
    }
    public interface CommentEventListener {
        void onSendClick(CharSequence text);

        void onEmojiClick(String type,String str);
    }

    private int dimen(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }


    class ViewPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{

        public ViewPagerAdapter(FragmentManager fragmentManager){
            super(fragmentManager);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            ImageView imageView = new ImageView(mContext);
            // Each tab is dp_50 wide and as tall as its container.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dimen(R.dimen.dp_50), ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);

            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setBackgroundResource(R.drawable.indicator_room_game_background);
            // Tab icons are chosen by position. Any position past 2 falls back to the first icon.
            switch (position){
                case 0:
                    imageView.setImageResource(R.mipmap.bq);
                    break;
                case 1:
                    imageView.setImageResource(R.mipmap.shitou);
                    break;
                case 2:
                    imageView.setImageResource(R.mipmap.puke);
                    break;
                    default:
                        imageView.setImageResource(R.mipmap.bq);
                        break;
            }
            return imageView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same fragment instances held in fragments for each position.
            return fragments.get(position);
        }
    }


}
