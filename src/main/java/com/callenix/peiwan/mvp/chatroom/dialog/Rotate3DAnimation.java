/*
 * Each frame, rotates the view on one axis from fromDegrees toward toDegrees and moves it along Z.
 * It then shifts the result so the turn happens about the given centre and not the view's top-left
 * corner.
 */
package com.callenix.peiwan.mvp.chatroom.dialog;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view in 3D about its centre, on the X or Y axis, moving it depthZ away and back
 * (reverse) or toward the viewer.
 */
public class Rotate3DAnimation extends Animation {
    public static final int ROTATE_X_AXIS = 0;
    public static final int ROTATE_Y_AXIS = 1;

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final int axis;
    private final boolean reverse;
    /**
     * Created in initialize, which the framework calls before any frame is applied.
     */
    private Camera camera;

    public Rotate3DAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
                             float depthZ, int axis, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.axis = axis;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear blend: from 0 to 90 at interpolatedTime 0.5 gives 45 degrees.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        // save and restore stop each frame's translate and rotate from piling up on the camera.
        camera.save();
        // With reverse, depth grows from 0 to depthZ over the run and pushes the view away;
        // without it, depth starts at depthZ and shrinks to 0.
        camera.translate(0, 0, reverse ? depthZ * interpolatedTime : depthZ * (1 - interpolatedTime));
        if (axis == ROTATE_X_AXIS) {
            camera.rotateX(degrees);
        } else {
            camera.rotateY(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // The pre-translation moves the centre to the origin before the 3D matrix, and the
        // post-translation moves it back, so the pivot is (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
