// Stand-in for XhsEmoticonsKeyboard: the panel area under the input bar, showing at most one function view by key.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class FuncLayout extends LinearLayout {
    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    private static final int NONE = Integer.MIN_VALUE;
    private final SparseArray<View> funcViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> keyBoardListeners = new ArrayList<>();
    private OnFuncChangeListener onFuncChangeListener;
    private int currentKey = NONE;
    private final int height;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Fixed at 250 dp here; in the library the panel takes the soft keyboard's measured height
        // from the keyboard view.
        height = (int) (250 * getResources().getDisplayMetrics().density);
    }

    public void addFuncView(int key, View view) {
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        keyBoardListeners.add(listener);
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        onFuncChangeListener = listener;
    }

    /** Shows the view of this key, or, when it is already shown, hides it and gives the input back to the soft keyboard. */
    public void toggleFuncView(int key, EditText editText) {
        if (currentKey == key) {
            hideAllFuncView();
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
            return;
        }
        View view = funcViews.get(key);
        if (view == null) return;
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        for (int i = 0; i < funcViews.size(); i++) funcViews.valueAt(i).setVisibility(GONE);
        view.setVisibility(VISIBLE);
        currentKey = key;
        if (onFuncChangeListener != null) onFuncChangeListener.onFuncChange(key);
        for (OnFuncKeyBoardListener l : keyBoardListeners) l.OnFuncPop(height);
    }

    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) funcViews.valueAt(i).setVisibility(GONE);
        if (currentKey != NONE) {
            currentKey = NONE;
            for (OnFuncKeyBoardListener l : keyBoardListeners) l.OnFuncClose();
        }
    }

    public boolean isFuncShown() {
        return currentKey != NONE;
    }
}
