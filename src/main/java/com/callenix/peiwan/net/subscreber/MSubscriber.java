/*
 * Minimal RxJava observer. onStart runs onBefore, each item goes to onSuccess, and completion
 * disposes the observer and then runs onAfter. Subclasses supply onError.
 */
package com.callenix.peiwan.net.subscreber;

import io.reactivex.observers.DisposableObserver;

public abstract class MSubscriber<T> extends DisposableObserver<T> {


    protected void onStart() {
        super.onStart();
        onBefore();
    }

    public void onNext(T response) {
        onSuccess(response);
    }

    public abstract void onSuccess(T response);

    @Override
    public void onComplete() {
        dispose();
        onAfter();
    }

    public void onBefore() {

    }

    public void onAfter() {

    }

}
