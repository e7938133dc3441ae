/*
 * Supplies the Indicator with one tab per string in the list: getCount is the list size, and
 * getView puts the string at that position into a tab_top_textview view.
 */
package com.callenix.peiwan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callenix.peiwan.R;
import com.shizhefei.view.indicator.Indicator;

import java.util.List;

/**
 * Indicator tabs that show one title each.
 */
public class TabAdapter extends Indicator.IndicatorAdapter {
    private final List<String> list;
    private final Context mContext;

    public TabAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no view is offered for reuse; the cast that follows needs the
        // layout's root to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_top_textview, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
