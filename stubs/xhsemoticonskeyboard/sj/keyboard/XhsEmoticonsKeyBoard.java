// Stand-in for XhsEmoticonsKeyboard 2.x: a chat input bar (voice/text toggle, input, face, more, send) over a panel of function views.
package sj.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.keyboard.view.R;

import sj.keyboard.adapter.PageSetAdapter;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

public class XhsEmoticonsKeyBoard extends LinearLayout implements View.OnClickListener, FuncLayout.OnFuncChangeListener {
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPS = -2;

    protected LayoutInflater mInflater;
    protected ImageView mBtnVoiceOrText;
    protected Button mBtnVoice;
    protected EmoticonsEditText mEtChat;
    protected ImageView mBtnFace;
    protected ImageView mBtnMultimedia;
    protected Button mBtnSend;
    protected FuncLayout mLyKvml;
    protected ViewPager mEmoticonsPager;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mInflater = LayoutInflater.from(context);
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    /** Puts the bar and the function panel into this view; a subclass may inflate its own layout with the same ids. */
    protected void inflateKeyboardBar() {
        // Builds the bar in code from bare views with no icons or text, where the library inflates
        // a layout resource for it.
        Context c = getContext();
        LinearLayout bar = new LinearLayout(c);
        bar.addView(withId(new ImageView(c), R.id.btn_voice_or_text));
        Button voice = withId(new Button(c), R.id.btn_voice);
        voice.setVisibility(GONE);
        bar.addView(voice, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(withId(new EmoticonsEditText(c), R.id.et_chat), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(withId(new ImageView(c), R.id.btn_face));
        bar.addView(withId(new ImageView(c), R.id.btn_multimedia));
        bar.addView(withId(new Button(c), R.id.btn_send));
        addView(bar);
        addView(withId(new FuncLayout(c), R.id.ly_kvml));
    }

    private static <V extends View> V withId(V view, int id) {
        view.setId(id);
        return view;
    }

    protected void initView() {
        mBtnVoiceOrText = findViewById(R.id.btn_voice_or_text);
        mBtnVoice = findViewById(R.id.btn_voice);
        mEtChat = findViewById(R.id.et_chat);
        mBtnFace = findViewById(R.id.btn_face);
        mBtnMultimedia = findViewById(R.id.btn_multimedia);
        mBtnSend = findViewById(R.id.btn_send);
        mLyKvml = findViewById(R.id.ly_kvml);
        mBtnVoiceOrText.setOnClickListener(this);
        mBtnFace.setOnClickListener(this);
        if (mBtnMultimedia != null) mBtnMultimedia.setOnClickListener(this);
        // Touching the input while a panel is open closes the panel so the soft keyboard takes over.
        mEtChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && mLyKvml.isFuncShown()) mLyKvml.hideAllFuncView();
            return false;
        });
        // The send button replaces the "more" button while there is text to send.
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                mBtnSend.setVisibility(empty ? GONE : VISIBLE);
                if (mBtnMultimedia != null) mBtnMultimedia.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        mBtnSend.setVisibility(TextUtils.isEmpty(mEtChat.getText()) ? GONE : VISIBLE);
    }

    protected void initFuncView() {
        mEmoticonsPager = new ViewPager(getContext());
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, mEmoticonsPager);
        mLyKvml.setOnFuncChangeListener(this);
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        mEmoticonsPager.setAdapter(pageSetAdapter);
    }

    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    protected void toggleFuncView(int key) {
        showText();
        mLyKvml.toggleFuncView(key, mEtChat);
    }

    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        mLyKvml.hideAllFuncView();
        mBtnFace.setSelected(false);
    }

    @Override
    public void onFuncChange(int key) {
        mBtnFace.setSelected(key == FUNC_TYPE_EMOTION);
        checkVoice();
    }

    protected void showText() {
        mEtChat.setVisibility(VISIBLE);
        mBtnFace.setVisibility(VISIBLE);
        mBtnVoice.setVisibility(GONE);
    }

    protected void showVoice() {
        mEtChat.setVisibility(GONE);
        mBtnFace.setVisibility(GONE);
        mBtnVoice.setVisibility(VISIBLE);
        reset();
    }

    protected void checkVoice() {
        mBtnVoiceOrText.setSelected(mBtnVoice.isShown());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_voice_or_text) {
            if (mEtChat.isShown()) {
                showVoice();
            } else {
                showText();
                EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
            }
            checkVoice();
        } else if (id == R.id.btn_face) {
            toggleFuncView(FUNC_TYPE_EMOTION);
        } else if (id == R.id.btn_multimedia) {
            toggleFuncView(FUNC_TYPE_APPS);
        }
    }

    public Button getBtnVoice() {
        return mBtnVoice;
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }
}
