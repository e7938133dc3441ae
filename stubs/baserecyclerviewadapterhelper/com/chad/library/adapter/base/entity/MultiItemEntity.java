// Stand-in for BaseRecyclerViewAdapterHelper 2.x: only what this app calls.
package com.chad.library.adapter.base.entity;

/** An item that names its own row type, the key of BaseMultiItemQuickAdapter.addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
