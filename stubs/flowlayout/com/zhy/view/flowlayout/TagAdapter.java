// Stand-in for flowlayout (com.zhy): makes one tag view per item for a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * No selection hooks here; the library's TagAdapter also has onSelected, unSelected and
 * setSelectedList.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChangedListener != null) onDataChangedListener.onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
