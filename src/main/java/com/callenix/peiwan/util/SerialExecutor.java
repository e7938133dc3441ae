/*
 * Keeps one static queue of animations. The head stays queued while it plays, and its end callback
 * removes it and starts the next.
 */
package com.callenix.peiwan.util;

import com.callenix.peiwan.mvp.chatroom.anim.AnimSerialize;

import java.util.LinkedList;

/**
 * Plays the room's queued animations one after another: the head of the queue runs, and its end
 * starts the next.
 */
public class SerialExecutor {
    private static final LinkedList<AnimSerialize> queue = new LinkedList<>();

    public static void add(AnimSerialize anim) {
        if (anim == null) {
            return;
        }
        queue.add(anim);
        // A size of 1 after adding means nothing was playing, so this animation starts now;
        // otherwise the running head's end reaches it.
        if (queue.size() == 1) {
            next();
        }
    }

    private static void next() {
        final AnimSerialize head = queue.peek();
        if (head == null) {
            return;
        }
        head.start(() -> {
            // A deleteAll during the animation leaves nothing to advance.
            if (queue.peek() == head) {
                queue.poll();
                next();
            }
        });
    }

    public static void deleteAll() {
        // Clearing does not stop the playing animation; its later end finds a different head or
        // none, and does nothing.
        queue.clear();
    }
}
