/*
 * Shares one API service taken from RetrofitEngine at class load and records observers in a
 * caller's list.
 */
package com.callenix.peiwan.mvp.main.presenter;

import com.callenix.peiwan.net.ApiService;
import com.callenix.peiwan.net.RetrofitEngine;

import io.reactivex.observers.DisposableObserver;

import java.util.LinkedList;

public class AssistantGiftPresenter {
    public static ApiService apiService = RetrofitEngine.getInstence().API();
    /**
     * Adds t to list and returns it unchanged, so an observer is recorded and passed on in one
     * expression.
     */
    public static <T extends DisposableObserver> T apply(LinkedList<DisposableObserver> list, T t) {
        list.add(t);
        return t;
    }
}
