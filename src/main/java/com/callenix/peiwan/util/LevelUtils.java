/*
 * Converts level and noble-rank values, passed in as strings, into Android mipmap resource IDs,
 * display labels and yes/no thresholds. getDrawable and getText accept a level number from "1" to
 * "13" or a rank name. getLevelDrawable, getJueDrawable and getNolbeName accept numeric codes
 * whose mappings are shifted, with "1" meaning no badge or the first name. Every method is static
 * and stateless, so they can be called in any order. Each one switches on or calls a method on its
 * argument, so a null argument throws NullPointerException.
 */
package com.callenix.peiwan.util;

import com.callenix.peiwan.R;

public class LevelUtils {
    /**
     * Matches exact strings only: "1" to "13" pick dengji_1 to dengji_13, and each rank name picks
     * its own image. Anything else, such as "0", "14", " 5" or "05", returns 0, which is not a
     * valid Android resource ID.
     */
    public static int getDrawable(String model) {
        switch (model) {
            case "1":
                return R.mipmap.dengji_1;
            case "2":
                return R.mipmap.dengji_2;
            case "3":
                return R.mipmap.dengji_3;
            case "4":
                return R.mipmap.dengji_4;
            case "5":
                return R.mipmap.dengji_5;
            case "6":
                return R.mipmap.dengji_6;
            case "7":
                return R.mipmap.dengji_7;
            case "8":
                return R.mipmap.dengji_8;
            case "9":
                return R.mipmap.dengji_9;
            case "10":
                return R.mipmap.dengji_10;
            case "11":
                return R.mipmap.dengji_11;
            case "12":
                return R.mipmap.dengji_12;
            case "13":
                return R.mipmap.dengji_13;

            // These rank names are the same strings getNolbeName returns, so its output can be
            // passed straight in. Its fallback name "平民" is not listed here and yields 0.
            case "勋爵":
                return R.mipmap.xunjue;//勋爵
            case "骑士":
                return R.mipmap.qishi;//骑士
            case "男爵":
                return R.mipmap.nanjue;//男爵
            case "子爵":
                return R.mipmap.zijue;//子爵
            case "伯爵":
                return R.mipmap.bojue;//伯爵
            case "侯爵":
                return R.mipmap.houjue;//侯爵
            case "公爵":
                return R.mipmap.gongjue;//公爵
            case "国王":
                return R.mipmap.guowang;//国王
            case "皇帝":
                return R.mipmap.huangdi;// 皇帝
            case "大帝":
                return R.mipmap.dadi;//大帝
            case "天仙":
                return R.mipmap.tianxian;//天仙
            case "金仙":
                return R.mipmap.jinxian;//金仙
            case "玄仙":
                return R.mipmap.xuanxian;//玄仙
            case "仙君":
                return R.mipmap.xianjun;//仙君
            case "仙帝":
                return R.mipmap.xiandi;//仙帝
            case "天神":
                return R.mipmap.tianshen;//天神
            case "主神":
                return R.mipmap.zhushen;//主神
            case "神王":
                return R.mipmap.shenwang;//神王
            case "神话":
                return R.mipmap.shenhua;//神话
            case "主宰":
                return R.mipmap.zhuzai;//主宰
            case "天尊":
                return R.mipmap.tianzun;//天尊
            case "传说":
                return R.mipmap.chuanshuo;//传说
            case "创世":
                return R.mipmap.chuangshi;//创世
            default:
                return 0;

        }

    }

    /**
     * Numeric strings "0" through "13" come back with a "Lv." prefix, so "7" gives "Lv.7". Every
     * other string, including rank names, "14" and "-1", is returned unchanged, whether through an
     * explicit case or the default, so a non-null argument never gives null.
     */
    public static String getText(String model) {
        switch (model) {
            case "0":
                return "Lv." + model;
            case "1":
                return "Lv." + model;
            case "2":
                return "Lv." + model;
            case "3":
                return "Lv." + model;
            case "4":
                return "Lv." + model;
            case "5":
                return "Lv." + model;
            case "6":
                return "Lv." + model;
            case "7":
                return "Lv." + model;
            case "8":
                return "Lv." + model;
            case "9":
                return "Lv." + model;
            case "10":
                return "Lv." + model;
            case "11":
                return "Lv." + model;
            case "12":
                return "Lv." + model;
            case "13":
                return "Lv." + model;
            // Each rank-name case returns the argument unchanged, the same result the default
            // gives.
            case "勋爵":
                return model;
            case "骑士":
                return model;
            case "男爵":
                return model;
            case "子爵":
                return model;
            case "伯爵":
                return model;
            case "侯爵":
                return model;
            case "公爵":
                return model;
            case "国王":
                return model;
            case "皇帝":
                return model;
            case "大帝":
                return model;
            case "天仙":
                return model;
            case "金仙":
                return model;
            case "玄仙":
                return model;
            case "仙君":
                return model;
            case "仙帝":
                return model;
            case "天神":
                return model;
            case "主神":
                return model;
            case "神王":
                return model;
            case "神话":
                return model;
            case "主宰":
                return model;
            case "天尊":
                return model;
            case "传说":
                return model;
            case "创世":
                return model;
            default:
                return model;

        }

    }

    /**
     * Shifted by one against getDrawable: a code n from "2" to "14" picks dengji_(n-1), so "2"
     * gives dengji_1 and "14" gives dengji_13. "1" and any unmatched string give 0, so the same
     * string passed to both methods yields different images.
     */
    public static int getLevelDrawable(String model) {
        switch (model) {
            case "1":
                return 0;
            case "2":
                return R.mipmap.dengji_1;
            case "3":
                return R.mipmap.dengji_2;
            case "4":
                return R.mipmap.dengji_3;
            case "5":
                return R.mipmap.dengji_4;
            case "6":
                return R.mipmap.dengji_5;
            case "7":
                return R.mipmap.dengji_6;
            case "8":
                return R.mipmap.dengji_7;
            case "9":
                return R.mipmap.dengji_8;
            case "10":
                return R.mipmap.dengji_9;
            case "11":
                return R.mipmap.dengji_10;
            case "12":
                return R.mipmap.dengji_11;
            case "13":
                return R.mipmap.dengji_12;
            case "14":
                return R.mipmap.dengji_13;
            default:
                return 0;

        }

    }


    /**
     * Uses the same numbering as getNolbeName. "1" returns 0, so the first name has no image, and
     * each code from "2" to "24" returns the image whose trailing comment matches the name
     * getNolbeName gives that code. For example, "9" pairs guowang with "国王". Codes "2" and "3"
     * pick qishi then xunjue, which is the reverse of their order in getDrawable.
     */
    public static int getJueDrawable(String s) {
        switch (s) {
            case "1":
                return 0;//平民
            case "2":
                return R.mipmap.qishi;//骑士
            case "3":
                return R.mipmap.xunjue;//勋爵
            case "4":
                return R.mipmap.nanjue;//男爵
            case "5":
                return R.mipmap.zijue;//子爵
            case "6":
                return R.mipmap.bojue;//伯爵
            case "7":
                return R.mipmap.houjue;//侯爵
            case "8":
                return R.mipmap.gongjue;//公爵
            case "9":
                return R.mipmap.guowang;//国王
            case "10":
                return R.mipmap.huangdi;//皇帝
            case "11":
                return R.mipmap.dadi;//大帝
            case "12":
                return R.mipmap.tianxian;//天仙
            case "13":
                return R.mipmap.jinxian;//金仙
            case "14":
                return R.mipmap.xuanxian;//玄仙
            case "15":
                return R.mipmap.xianjun;//仙君
            case "16":
                return R.mipmap.xiandi;//仙帝
            case "17":
                return R.mipmap.tianshen;//天神
            case "18":
                return R.mipmap.zhushen;//主神
            case "19":
                return R.mipmap.shenwang;//神王
            case "20":
                return R.mipmap.shenhua;//神话
            case "21":
                return R.mipmap.zhuzai;//主宰
            case "22":
                return R.mipmap.tianzun;//天尊
            case "23":
                return R.mipmap.chuanshuo;//传说
            case "24":
                return R.mipmap.chuangshi;//创世
            default:
                return 0;

        }
    }


    /**
     * Unknown codes such as "0", "25" and "" return the same name as "1", so the result is never
     * null and never flags an invalid code.
     */
    public static String getNolbeName(String s) {
        switch (s) {
            case "1":
                return "平民";
            case "2":
                return "骑士";
            case "3":
                return "勋爵";
            case "4":
                return "男爵";
            case "5":
                return "子爵";
            case "6":
                return "伯爵";
            case "7":
                return "侯爵";
            case "8":
                return "公爵";
            case "9":
                return "国王";
            case "10":
                return "皇帝";
            case "11":
                return "大帝";
            case "12":
                return "天仙";
            case "13":
                return "金仙";
            case "14":
                return "玄仙";
            case "15":
                return "仙君";
            case "16":
                return "仙帝";
            case "17":
                return "天神";
            case "18":
                return "主神";
            case "19":
                return "神王";
            case "20":
                return "神话";
            case "21":
                return "主宰";
            case "22":
                return "天尊";
            case "23":
                return "传说";
            case "24":
                return "创世";
            default:
                return "平民";
        }
    }

    /**
     * An empty string returns false before any parsing. Otherwise the string is parsed as a
     * decimal int, so non-numeric text, padding such as " 9", or a value beyond int range throws
     * NumberFormatException. Only codes above 8 return true: "8" gives false and "9" gives true,
     * and on the getNolbeName scale "9" is the first passing code.
     */
    public static Boolean nolbeService(String nobleLevel) {
        if (nobleLevel.equals("")) {
            return false;
        }
        if (Integer.valueOf(nobleLevel) > 8) {
            return true;
        }
        return false;
    }
    /**
     * Works like nolbeService but with a cutoff of 7: "" and "7" give false, while "8" gives true.
     * The check has no upper bound, so "14" and "100" also give true, and non-numeric input throws
     * NumberFormatException.
     */
    public static Boolean levelService(String level) {
        if (level.equals("")) {
            return false;
        }
        if (Integer.valueOf(level) > 7) {
            return true;
        }
        return false;
    }
}
