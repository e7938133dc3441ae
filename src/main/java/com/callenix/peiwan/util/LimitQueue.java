/*
 * Wraps a LinkedList; offer caps it at limit by polling the oldest element first, and the other
 * methods pass straight through.
 */
package com.callenix.peiwan.util;

import java.util.LinkedList;

/**
 * 限长队列：offer 超过上限时丢掉最早的一个。
 */
public class LimitQueue<E> {
    private final int limit;
    private final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public boolean offer(E e) {
        // With limit 3, offering a, b, c, d leaves b, c, d; a limit of 0 or less still keeps the
        // newest element.
        if (queue.size() >= limit) {
            queue.poll();
        }
        return queue.offer(e);
    }

    public E getFirst() {
        // Throws NoSuchElementException on an empty queue, as getLast and removeLast do.
        return queue.getFirst();
    }

    public E getLast() {
        return queue.getLast();
    }

    public E removeLast() {
        return queue.removeLast();
    }

    public int size() {
        return queue.size();
    }

    public void clear() {
        queue.clear();
    }
}
