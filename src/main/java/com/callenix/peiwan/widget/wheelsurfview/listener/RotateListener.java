/*
 * Callbacks that WheelSurfView fires in order: rotateBefore on a go tap, rotating on every
 * animation frame, and rotateEnd when the wheel stops.
 */
package com.callenix.peiwan.widget.wheelsurfview.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Wheel events: the go button was tapped, each animation step, and where the wheel stopped.
 */
public interface RotateListener {
    void rotateBefore(ImageView goImg);

    void rotating(ValueAnimator valueAnimator);

    /**
     * des is the position as text, e.g. "3" for sector 3.
     */
    void rotateEnd(int position, String des);
}
