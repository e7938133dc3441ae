/*
 * Draws a combo count as a row of images: an "x" followed by each decimal digit of the number.
 * setNumber turns the number into a character array, picks a low, middle or high image set from
 * its size, loads one drawable per character and plays a brief pop. onMeasure sizes the view from
 * the character count, computeEveryNumberRect places one box per character, and onDraw draws
 * drawable i into box i. numbers, numberDrawables and rectList are parallel by index, so a change
 * in character count must be followed by a new box pass before drawing.
 */
package com.callenix.peiwan.mvp.chatroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.callenix.peiwan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 连击的数字
 */

public class GiftDoubleHitNumberView extends View {

    /**
     * Image tiers chosen by computeLevel: below 30 is low, 30 to 99 is middle, and 100 and above
     * is high.
     */
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MIDDLE = 1;
    public static final int LEVEL_HIGH = 2;

    /**
     * Characters drawn, with 'x' first; stays null until a setNumber call gets past its equality
     * check.
     */
    private char[] numbers;
    /**
     * Starts at 0, so a first setNumber(0) returns early and leaves the view empty, measured at
     * zero size unless the parent gives an exact one.
     */
    private int number;
    private int level;

    public GiftDoubleHitNumberView(Context context) {
        this(context, null);
    }

    public GiftDoubleHitNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftDoubleHitNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            // The layout editor gets a sample number so the preview is not empty; setNumber also
            // returns before its animation there.
            setNumber(1233);
        }
    }

    /**
     * One box per character, rebuilt by computeEveryNumberRect; onDraw draws nothing while it is
     * empty.
     */
    private List<Rect> rectList = new ArrayList<>();
    private List<Drawable> numberDrawables = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // With no number the view asks for zero size; otherwise the height comes from a dimension
        // resource and the width from computerWidth.
        if (numbers != null) {
            width = computerWidth(heightMeasureSpec);
            height = dimen(R.dimen.dp_40);
        }
        // resolveSize lets an exact parent size override the wanted size and an at-most size cap
        // it.
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Uses the same 22 and 28 units per 40 of height as computeEveryNumberRect, so the measured
     * width matches the boxes drawn. For an exact height of 80 px the scale is 2, and "x12" (three
     * characters) gives 56 * 2 + 44 = 156 px, raised to the minimum width if that is larger.
     */
    private int computerWidth(int heightMeasureSpec) {
        int widthResult;
        int heightResult = 40;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            float size = MeasureSpec.getSize(heightMeasureSpec) / ((float) heightResult);
            widthResult = (int) (28 * size) * (numbers.length - 1) + (int) (22 * size);
            return Math.max(getMinimumWidth(), widthResult);
        } else {
            // An AT_MOST or UNSPECIFIED height has no fixed size to scale from, so dp values are used instead.
            int x = dimen(R.dimen.dp_22);
            return dimen(R.dimen.dp_28) * (numbers.length - 1) + x;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before any number is set there are no characters to place.
        if (numbers == null) {
            return;
        }
        computeEveryNumberRect(h);
    }

    private void computeEveryNumberRect(int height) {
        // 以高40为基准按比例缩放，首位 x 宽22，其余数字宽28
        float v = height / 40f;
        int x = (int) (22 * v);
        int singleWidth = (int) (28 * v);
        rectList.clear();
        for (int i = 0; i < numbers.length; i++) {
            Rect rect = new Rect();
            // Box 0 holds the "x"; digit box i starts after the "x" box plus i - 1 digit widths.
            rect.left = i == 0 ? 0 : x + (i - 1) * singleWidth;
            rect.right = i == 0 ? x : rect.left + singleWidth;
            rect.top = i == 0 ? (int) (21 * v) : 0;
            rect.bottom = i == 0 ? height - dimen(R.dimen.dp_2) : height;
            rectList.add(rect);
        }
    }

    public void setNumber(int number) {
        // The same number again does nothing, so repeated calls don't restart the pop.
        if (this.number == number) {
            return;
        }
        // Saved before numbers is replaced, to tell whether the width must change.
        int oldLength = numbers == null ? 0 : numbers.length;
        this.number = number;
        this.numbers = splitNumber(number);

        // computeLevel must run before initDrawables, because number2ResId reads level to pick
        // each image.
        computeLevel(number);
        initDrawables();
        invalidate();
        // A new character count changes the width and needs one box per character. The boxes are
        // rebuilt now from the current measured height so onDraw can index them, and onSizeChanged
        // rebuilds them if the new layout changes the size.
        if (oldLength != numbers.length || rectList.isEmpty()) {
            requestLayout();
            computeEveryNumberRect(getMeasuredHeight());
        }
        if (isInEditMode()) {
            return;
        }
        // Pops from 1.5 times the size back to normal around the centre, over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 1, 1.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        startAnimation(scaleAnimation);

    }

    private void computeLevel(int number) {
        // Example: 29 stays low, 30 becomes middle and 100 becomes high.
        if (number >= 100) {
            level = LEVEL_HIGH;
        } else if (number >= 30) {
            level = LEVEL_MIDDLE;
        } else {
            level = LEVEL_LOW;
        }
    }

    private void initDrawables() {
        // Rebuilds the whole list, so it keeps the same length and order as numbers.
        numberDrawables.clear();
        for (char c : numbers) {
            numberDrawables.add(getResources().getDrawable(number2ResId(c)));
        }
    }

    private char[] splitNumber(int number) {
        // Prefixing "x" puts the multiplier sign at index 0, so 12 becomes 'x', '1', '2'.
        return ("x" + number).toCharArray();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (numbers == null) {
            return;
        }
        // The boxes can be missing before the first size pass.
        if (rectList.isEmpty()) {
            return;
        }
        for (int i = 0; i < numbers.length; i++) {
            // Relies on the drawables and boxes having one entry per character, in the same order.
            Drawable drawable = numberDrawables.get(i);
            drawable.setBounds(rectList.get(i));
            drawable.draw(canvas);
        }
    }

    /**
     * Maps one character and the current level to an image resource.
     */
    private int number2ResId(char c) {
        int resId;
        switch (c) {
            // Any character other than a digit, such as '-' from a negative number, falls through
            // to the "x" images.
            default:
            case 'x':
                // Each inner default uses the low image.
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_x_low;
                        break;
                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_x_middle;
                        break;
                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_x_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_x_low;
                        break;
                }
                break;

            case '1':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_1_low;
                        break;
                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_1_middle;
                        break;
                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_1_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_1_low;
                }
                break;
            case '2':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_2_low;
                        break;
                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_2_middle;
                        break;
                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_2_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_2_low;
                        break;
                }
                break;
            case '3':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_3_low;
                        break;

                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_3_middle;
                        break;

                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_3_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_3_low;
                        break;

                }
                break;
            case '4':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_4_low;
                        break;
                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_4_middle;
                        break;
                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_4_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_4_low;
                        break;
                }
                break;
            case '5':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_5_low;
                        break;
                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_5_middle;
                        break;
                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_5_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_5_low;
                        break;
                }
                break;
            case '6':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_6_low;
                        break;

                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_6_middle;
                        break;

                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_6_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_6_low;
                        break;
                }
                break;
            case '7':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_7_low;
                        break;

                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_7_middle;
                        break;
                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_7_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_7_low;
                        break;

                }
                break;
            case '8':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_8_low;
                        break;

                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_8_middle;
                        break;

                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_8_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_8_low;
                        break;

                }
                break;
            case '9':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_9_low;
                        break;
                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_9_middle;
                        break;
                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_9_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_9_low;
                        break;
                }
                break;
            case '0':
                switch (level) {
                    case LEVEL_LOW:
                        resId = R.mipmap.gift_combo_number_0_low;
                        break;
                    case LEVEL_MIDDLE:
                        resId = R.mipmap.gift_combo_number_0_middle;
                        break;
                    case LEVEL_HIGH:
                        resId = R.mipmap.gift_combo_number_0_high;
                        break;
                    default:
                        resId = R.mipmap.gift_combo_number_0_low;
                        break;
                }
                break;
        }
        return resId;
    }

    /**
     * Converts a dimension resource to whole pixels for the measurements above.
     */
    protected int dimen(int res) {
        return this.getResources().getDimensionPixelSize(res);
    }

}
