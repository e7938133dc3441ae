/*
 * Picks random values with a fresh Random on each call: a color from a fixed set of seven hex
 * colors, a drawable from seven round backgrounds, or an integer below a given bound.
 */
package com.callenix.peiwan.util;

import android.content.Context;
import android.graphics.Color;

import com.callenix.peiwan.R;

import java.util.Random;

public class RandomUtils{

    //随机颜色
    public static int getRandomColor(){
        int[] mColorArr = new int[]{Color.parseColor("#f59b58")
                ,Color.parseColor("#58c0f5")
                ,Color.parseColor("#f56358")
                ,Color.parseColor("#a472ff")
                ,Color.parseColor("#7279ff")
                ,Color.parseColor("#fe69af")
                ,Color.parseColor("#ff5c73")};

       // nextInt(7) yields an index from 0 to 6, so every entry in the array can be picked.
       int index= new Random().nextInt(mColorArr.length);

        return mColorArr[index];
    }

    //随机头像背景
    public static int getRandomRoundBg(Context context){
        int[] mRoundBgs = new int[]{R.drawable.round_random_one
                ,R.drawable.round_random_two
                ,R.drawable.round_random_three
                ,R.drawable.round_random_four
                ,R.drawable.round_random_five
                ,R.drawable.round_random_sex
               ,R.drawable.round_random_seven
        };

        int index= new Random().nextInt(mRoundBgs.length);
        return mRoundBgs[index];
    }

    //随机一个数字
    public  static  int getRandomInt(int range){
        // Returns a value from 0 to range minus 1; Random.nextInt throws IllegalArgumentException
        // when range is zero or negative.
        return new Random().nextInt(range);
    }
}
