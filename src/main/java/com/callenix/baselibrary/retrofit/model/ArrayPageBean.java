/*
 * Read-only holder of a total count and a data value; it has no setters or constructor arguments,
 * so its fields are meant to be filled by a JSON deserializer.
 */
package com.callenix.baselibrary.retrofit.model;

/**
 * 分页数据：data 为当前页的列表。
 */
public class ArrayPageBean<T> {
    private int total;
    private T data;

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ArrayPageBean{total=" + total + ", data=" + data + '}';
    }
}
