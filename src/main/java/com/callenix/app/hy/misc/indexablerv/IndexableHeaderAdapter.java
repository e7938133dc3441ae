/*
 * Adds a fixed block of rows above the sorted list under a single index. getWrappers gives an
 * optional title row, then one wrapper per item. Every wrapper carries this block's index, and
 * each content wrapper points back to this adapter so IndexableLayout creates and binds its rows
 * here. The list is kept by reference and is only re-read when the layout rebuilds.
 */
package com.callenix.app.hy.misc.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows shown above the indexed list, under their own index entry (e.g. "hot" items).
 */
public abstract class IndexableHeaderAdapter<T> {
    private final String index;
    private final String indexTitle;
    private final List<T> datas;

    /**
     * @param index      the entry shown on the index bar
     * @param indexTitle the title row above the rows, or null for none
     */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * IndexableLayout picks the creator of a row by this value. It must therefore differ from
     * EntityWrapper.TYPE_TITLE, TYPE_CONTENT and the other headers' types; the first header with a
     * matching type wins.
     */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public String getIndex() {
        return index;
    }

    List<EntityWrapper<T>> getWrappers() {
        List<EntityWrapper<T>> list = new ArrayList<>();
        // A header's title row is created and bound by the main IndexableAdapter, like every other
        // title.
        if (indexTitle != null) {
            EntityWrapper<T> title = new EntityWrapper<>();
            title.setIndex(index);
            title.setIndexTitle(indexTitle);
            title.setItemType(EntityWrapper.TYPE_TITLE);
            list.add(title);
        }
        for (int i = 0; i < datas.size(); i++) {
            EntityWrapper<T> wrapper = new EntityWrapper<>();
            // Every row gets the same index, so a touch on the bar jumps to the first row of this
            // block: the title, or else the first item.
            wrapper.setIndex(index);
            wrapper.setData(datas.get(i));
            wrapper.setOriginalPosition(i);
            wrapper.setItemType(getItemViewType());
            wrapper.headerAdapter = this;
            list.add(wrapper);
        }
        return list;
    }
}
