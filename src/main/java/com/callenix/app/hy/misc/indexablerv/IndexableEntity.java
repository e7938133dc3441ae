/*
 * Lets the indexed adapter read each item's index text and hand back the pinyin sort key it
 * derives from that text.
 */
package com.callenix.app.hy.misc.indexablerv;

/**
 * An item of an indexable list: it names the text it is sorted and indexed by.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /**
     * Receives the pinyin worked out for the index text.
     */
    void setFieldPinyinIndexBy(String pinyin);
}
