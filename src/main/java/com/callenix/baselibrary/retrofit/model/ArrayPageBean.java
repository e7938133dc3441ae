package com.callenix.baselibrary.retrofit.model;

/**
 * 分页数据：data 为当前页的列表。
 */
public class ArrayPageBean<T> {
    private int total;
    private int current_page;
    private int last_page;
    private T data;

    public int getTotal() {
        return total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ArrayPageBean{total=" + total + ", current_page=" + current_page + ", data=" + data + '}';
    }
}
