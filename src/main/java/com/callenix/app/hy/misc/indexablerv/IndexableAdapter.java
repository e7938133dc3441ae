/*
 * Turns the caller's entity list into the sorted rows of an indexed list. getWrappers wraps each
 * entity with its place in the source list, hands the entity its pinyin key, sorts by index and
 * then text, and puts a title row before each new index. IndexableLayout installs the
 * onDataChanged hook and calls getWrappers on every rebuild. Until the adapter is set on a layout,
 * notifyDataSetChanged does nothing, and after that every change re-sorts the whole list.
 */
package com.callenix.app.hy.misc.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The indexed rows: entities sorted by the pinyin of their index text, with a title row opening
 * each letter.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    /**
     * originalPosition is the entity's place in the list given to setDatas. currentPosition is its
     * row in the layout's full list, which counts header rows and title rows too.
     */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private Runnable onDataChanged;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        // The list is kept rather than copied, so later edits to it show after
        // notifyDataSetChanged; null is replaced by an empty list.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return datas;
    }

    public void notifyDataSetChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    List<EntityWrapper<T>> getWrappers() {
        List<EntityWrapper<T>> sorted = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            EntityWrapper<T> wrapper = new EntityWrapper<>();
            wrapper.setIndexByField(entity.getFieldIndexBy());
            entity.setFieldPinyinIndexBy(wrapper.getPinyin());
            wrapper.setData(entity);
            wrapper.setOriginalPosition(i);
            sorted.add(wrapper);
        }
        // PinyinComparator orders the wrappers by index letter with "#" last, then by text;
        // originalPosition still records the order before sorting.
        Collections.sort(sorted, new PinyinComparator<T>());
        List<EntityWrapper<T>> list = new ArrayList<>();
        String lastIndex = null;
        for (EntityWrapper<T> wrapper : sorted) {
            // Sorting puts equal indexes next to each other, so each index gets exactly one title.
            // getIndex() must not be null here. Indexes A, A, B give: title A, row, row, title B,
            // row.
            if (!wrapper.getIndex().equals(lastIndex)) {
                lastIndex = wrapper.getIndex();
                EntityWrapper<T> title = new EntityWrapper<>();
                title.setIndex(lastIndex);
                title.setIndexTitle(lastIndex);
                title.setItemType(EntityWrapper.TYPE_TITLE);
                list.add(title);
            }
            list.add(wrapper);
        }
        return list;
    }
}
