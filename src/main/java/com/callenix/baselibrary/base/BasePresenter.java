/*
 * Keeps the view reference and a list of observers that subclasses add as they subscribe.
 * onDestroy disposes each one that is still live and empties the list, so no later results are
 * delivered to them.
 */
package com.callenix.baselibrary.base;

import com.callenix.baselibrary.base.ibase.IBasePresenter;

import io.reactivex.observers.DisposableObserver;

import java.util.LinkedList;

/**
 * Presenter 基类：持有 view，登记发出的请求，销毁时一并取消。
 */
public class BasePresenter<V> implements IBasePresenter {
    protected V mView;
    protected LinkedList<DisposableObserver> linkedList = new LinkedList<>();

    public BasePresenter(V mView) {
        this.mView = mView;
    }

    @Override
    public void onDestroy() {
        for (DisposableObserver observer : linkedList) {
            if (!observer.isDisposed()) {
                observer.dispose();
            }
        }
        linkedList.clear();
    }
}
