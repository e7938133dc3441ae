/*
 * Builds Android drawables and color state lists from color strings and integer sizes. Every color
 * string goes through Color.parseColor, which throws IllegalArgumentException when the string
 * cannot be parsed. Every radius and stroke width goes through dimen, so the integers are dp
 * counts, not pixels. Each nested builder wraps one platform object that its chained calls change
 * in place. The gradient and state-list builders hand that object back from build. The color
 * builder records state and color pairs and turns them into arrays in build.
 */
package com.callenix.peiwan.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.callenix.peiwan.IApp;

import java.util.ArrayList;
import java.util.List;

public class DrawableUtils {

    //创建简单的PaintDrawable
    public static PaintDrawable buildPaintDrawable(String color, int radius) {
        PaintDrawable pd = new PaintDrawable(Color.parseColor(color));
        pd.setCornerRadius(dimen(radius));
        return pd;
    }

    /**
     * Fills corners in the order top-left, top-right, bottom-right, bottom-left, and values past
     * the fourth are ignored. A call with exactly one int binds to the fixed-arity overload above,
     * because Java tries non-varargs methods first. Example: ("#FFFFFF", 8, 8) rounds only the two
     * top corners by 8 dp, and the bottom corners stay 0.
     */
    public static PaintDrawable buildPaintDrawable(String color, int... radius) {
        PaintDrawable pd = new PaintDrawable(Color.parseColor(color));
        float[] rad = new float[8];
        // 最多取四个角
        for (int i = 0; i < radius.length && i != 4; i++) {
            // Corner i takes slots 2i and 2i+1, its x and y radii, so each corner is circular.
            rad[i * 2] = dimen(radius[i]);
            rad[i * 2 + 1] = dimen(radius[i]);
        }
        pd.setCornerRadii(rad);
        return pd;
    }

    public static Drawable buildDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Resolves the context from the IApp singleton on every call. getIdentifier returns 0 when no
     * resource matches, so dim 12 uses the pixel size of a "dp_12" dimen resource if the app
     * defines one, and otherwise SizeUtils.dp2px(12).
     */
    private static int dimen(int dim) {
        Context context = IApp.getInstance().getContext();
        String pck = context.getPackageName();
        Resources res = context.getResources();
        int resId = res.getIdentifier("dp_" + dim, "dimen", pck);
        if (resId > 0)
            return res.getDimensionPixelSize(resId);
        return SizeUtils.dp2px(dim);
    }

    public static class GradientDrawableBuilder {

        /**
         * build returns this same instance, so calling setters after build still changes the
         * drawable already handed out.
         */
        GradientDrawable drawable = new GradientDrawable();

        public GradientDrawable build() {
            return drawable;
        }

        public GradientDrawableBuilder solid(String color) {
            drawable.setColor(Color.parseColor(color));
            return this;
        }

        /**
         * Lays the colors out as a left-to-right gradient, in the order passed.
         */
        public GradientDrawableBuilder setColors(String... color) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            int[] colors = new int[color.length];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.parseColor(color[i]);
            }
            drawable.setColors(colors);
            return this;
        }

        public GradientDrawableBuilder stroke(int width, String color) {
            drawable.setStroke(dimen(width), Color.parseColor(color));
            return this;
        }

        public GradientDrawableBuilder corner(int radius) {
            drawable.setCornerRadius(dimen(radius));
            return this;
        }
    }

    public static class StateListDrawableBuilder {
        StateListDrawable stateListDrawable;

        public StateListDrawableBuilder() {
            stateListDrawable = new StateListDrawable();
        }

        /**
         * A null state only arrives when the caller passes an explicit null array. An empty state
         * set matches every view state, and StateListDrawable uses the first entry that matches,
         * so a default entry must be added after the specific ones.
         */
        public StateListDrawableBuilder addState(Drawable drawable, int... state) {
            if (state == null) {
                state = new int[]{};
            }
            stateListDrawable.addState(state, drawable);
            return this;
        }

        public StateListDrawable build() {
            return stateListDrawable;
        }

    }

    public static class ColorStateListBuilder {

        /**
         * Parallel lists: entry i of one pairs with entry i of the other, which addState keeps in
         * step by adding to both.
         */
        List<int[]> mStateList = new ArrayList<>();
        List<Integer> mColorList = new ArrayList<>();

        public ColorStateListBuilder addState(String color, int... state) {
            mColorList.add(Color.parseColor(color));
            if (state == null) {
                state = new int[]{};
            }
            mStateList.add(state);
            return this;
        }

        /**
         * ColorStateList also takes the first state set that matches, so the order of addState
         * calls decides priority, and an empty set belongs last.
         */
        public ColorStateList build() {
            int[][] states = new int[mStateList.size()][];
            for (int i = 0; i < mStateList.size(); i++) {
                states[i] = mStateList.get(i);
            }
            mStateList.toArray(states);
            int[] colorArray = new int[mColorList.size()];
            for (int i = 0; i < mColorList.size(); i++) {
                colorArray[i] = mColorList.get(i);
            }
            ColorStateList colorStateList = new ColorStateList(states, colorArray);
            return colorStateList;
        }
    }
}
