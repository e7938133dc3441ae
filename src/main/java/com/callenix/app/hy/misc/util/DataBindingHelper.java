/*
 * Static adapters for data binding: they fill a ViewPager from a list of image URLs, pass image
 * loads on to ImageUtil, and turn fractional numbers or strings into whole percentages for
 * progress values and text.
 */
package com.callenix.app.hy.misc.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.InverseMethod;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.app.hy.R;
import com.callenix.app.libbase.widget.RatioImageView;
import com.callenix.app.libcommon.utils.LOG;

import java.util.List;

import kotlin.jvm.JvmStatic;

public class DataBindingHelper {

    private static final String TAG = DataBindingHelper.class.getSimpleName();

    private DataBindingHelper() {

    }

    /**
     * Installs a new adapter on every call, replacing any earlier one; nothing is set when the
     * pager has no context.
     */
    public static void bindImages(ViewPager viewPager, List<String> images) {
        Context context = viewPager.getContext();

        if (context != null) {
            viewPager.setAdapter(new MatchParentImagePagerAdapter(context, images));
        }
    }

    /**
     * Each page is a square RatioImageView with a fixed 300×300 layout size and a background
     * drawable; the URL list decides only how many pages there are.
     */
    private static class MatchParentImagePagerAdapter extends PagerAdapter {

        private Context mContext;
        private List<String> mImages;
        /**
         * The no-argument Handler binds to the looper of the thread that builds the adapter, so
         * posted runnables run on that thread.
         */
        private Handler mHandler = new Handler();

        public MatchParentImagePagerAdapter(Context context, List<String> images) {
            mContext = context;
            mImages = images;
        }

        @Override
        public int getCount() {
            return mImages == null ? 0 : mImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final RatioImageView iv = new RatioImageView(mContext);
            iv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_green_bg));
            iv.setRatio(1.0f);
            container.addView(iv, new ViewGroup.LayoutParams(300, 300));
            // Posting defers the size log until after the current message, by which point the new
            // view may have been measured and laid out.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LOG.d("test", "iv width = " + iv.getWidth());
                    LOG.d("test", "iv height = " + iv.getHeight());
                }
            });

            // The page view itself serves as the key object, which is why isViewFromObject
            // compares by identity.
            return iv;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            if (obj != null && obj instanceof View) {
                container.removeView((View) obj);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public static void bindImage(ImageView imageView, String url) {
        ImageUtil.displayImage(imageView.getContext(), imageView, url);
    }

    /**
     * 头像显示专用
     */
    public static void bindAvatarImage(ImageView imageView, String url) {
        ImageUtil.displayAvatarImageView(imageView.getContext(), imageView, url);
    }

    /**
     * 将百分比数值转换为 int 来显示
     *
     * @param percentage 0.01
     * @return 1
     */
    @InverseMethod("percentageToInt")
    @JvmStatic
    public static int percentageToInt(Double percentage) {
        // Truncates toward zero after scaling: 0.01 gives 1, while 0.29 × 100 is
        // 28.999999999999996 in double arithmetic and gives 28; a null argument throws
        // NullPointerException on unboxing.
        return Double.valueOf(percentage * 100).intValue();
    }

    @InverseMethod("percentageToProgress")
    @JvmStatic
    public static int percentageToProgress(String percentage) {
        double p = 0;
        try {
            // Non-numeric text and null both throw here and fall through to a result of 0; "0.5"
            // gives 50.
            p = Double.parseDouble(percentage);
            LOG.d(TAG, "percentageToProgress() text = " + percentage);

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return (int) (p * 100);
    }

    /**
     * 将百分比数值转换为 int 来显示
     *
     * @param percentage 0.01
     * @return 1%
     */
    @JvmStatic
    public static String percentageText(String percentage) {

        String result = percentage;
        try {
            double p = Double.parseDouble(percentage);
            // "0.01" becomes "1%", and "0.5" becomes "50%"; if parsing fails, the original text is
            // returned unchanged, including null.
            result = Double.valueOf(p * 100).intValue() + "%";

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
