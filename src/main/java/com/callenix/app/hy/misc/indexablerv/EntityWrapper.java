/*
 * Wraps one row for an indexable RecyclerView: a title row or a content row, told apart by
 * itemType, with the text it is sorted by, its pinyin and index letter, and its position in the
 * source list. setIndexByField fills pinyin and index from PinyinComparator in one step.
 */
package com.callenix.app.hy.misc.indexablerv;

/**
 * One row of an indexable list: an index title (data null) or an entity with the letter it is
 * filed under.
 */
public class EntityWrapper<T> {
    /**
     * The two largest int values; isTitle checks only TYPE_TITLE, so any other itemType counts as
     * content.
     */
    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private String index;
    private String indexTitle;
    private String indexByField;
    private String pinyin;
    private T data;
    /**
     * Stays -1 until setOriginalPosition is called.
     */
    private int originalPosition = -1;
    private int itemType = TYPE_CONTENT;
    /**
     * Package-private, with no accessor in this class.
     */
    IndexableHeaderAdapter<?> headerAdapter;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public String getIndexByField() {
        return indexByField;
    }

    /**
     * Also files the wrapper under the first letter of the text's pinyin.
     */
    public void setIndexByField(String indexByField) {
        // A later setIndex replaces only index and leaves pinyin as computed here; another
        // setIndexByField recomputes both.
        this.indexByField = indexByField;
        this.pinyin = PinyinComparator.getPinyin(indexByField);
        this.index = PinyinComparator.getIndexLetter(indexByField);
    }

    public String getPinyin() {
        return pinyin;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isTitle() {
        return itemType == TYPE_TITLE;
    }
}
