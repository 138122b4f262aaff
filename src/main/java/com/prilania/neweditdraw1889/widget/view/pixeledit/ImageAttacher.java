/*
 * The displayed transform is baseMatrix followed by suppMatrix. baseMatrix is the fit-and-centre,
 * rebuilt from the view and canvas sizes on every getDisplayMatrix call. suppMatrix holds the
 * user's zoom and pan. onTouch changes suppMatrix, and checkBounds then shifts it so the canvas is
 * centred when smaller than the view and otherwise leaves no gap at either edge. mapTouchToImage
 * inverts the combined matrix to turn screen points into canvas coordinates.
 */
package com.prilania.neweditdraw1889.widget.view.pixeledit;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Fits the PixelEditView's base canvas into the view and keeps the user's zoom and pan on top of
 * that fit: two fingers zoom, one finger pans while move is enabled.
 */
public class ImageAttacher {
    /**
     * Limits on suppMatrix's scale, so 1 means the plain fit and 8 means eight times the fit.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 8f;

    private final PixelEditView view;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private boolean moveEnabled;
    private boolean pinching;
    private float lastX, lastY, lastDist;

    public ImageAttacher(ImageView imageView) {
        this.view = (PixelEditView) imageView;
    }

    public void setMoveEnabled(boolean moveEnabled) {
        this.moveEnabled = moveEnabled;
    }

    /**
     * baseMatrix is rebuilt before composing, so a change of view or canvas size takes effect on
     * the next call without any notification.
     */
    public Matrix getDisplayMatrix() {
        updateBaseMatrix();
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * A new inverse is built on every call. If the display matrix cannot be inverted, invert
     * leaves the inverse as it was, and the point is returned unchanged.
     */
    public float[] mapTouchToImage(float x, float y) {
        Matrix inverse = new Matrix();
        getDisplayMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    /**
     * Reads only the x scale of suppMatrix. This holds because the only scaling here is uniform
     * postScale, with no rotation.
     */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void update() {
        checkBounds();
        view.invalidate();
    }

    /**
     * Clears zoom and pan without calling checkBounds, because the base fit alone is already
     * centred.
     */
    public void reset() {
        suppMatrix.reset();
        view.invalidate();
    }

    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pinching = false;
        }
        // Any event with two or more pointers counts as a pinch, even while move is disabled. Only
        // pointers 0 and 1 are used.
        if (event.getPointerCount() >= 2) {
            float fx = (event.getX(0) + event.getX(1)) / 2f;
            float fy = (event.getY(0) + event.getY(1)) / 2f;
            float dist = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            // lastDist > 0 skips the first move after a pointer goes down or up, because no
            // distance has been recorded for that pair yet.
            if (action == MotionEvent.ACTION_MOVE && pinching && lastDist > 0) {
                float scale = getScale();
                // Example: at scale 2, with fingers going from 100 px to 150 px apart, the target
                // is 3. It is then clamped to the range 1 to 8 and applied as a ratio about the
                // midpoint.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * dist / lastDist));
                suppMatrix.postScale(target / scale, target / scale, fx, fy);
                // Moving the midpoint pans along with the zoom.
                suppMatrix.postTranslate(fx - lastX, fy - lastY);
                checkBounds();
                v.invalidate();
            }
            if (action == MotionEvent.ACTION_POINTER_UP) {
                // On a two-finger lift this finds the finger still down. The next one-finger move
                // then starts from that finger with no jump. lastDist 0 blocks scaling until a new
                // pair is measured.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                lastDist = 0;
            } else {
                lastX = fx;
                lastY = fy;
                lastDist = dist;
            }
            pinching = true;
            return true;
        }
        // With move disabled, the rest of a gesture that pinched is still consumed. Otherwise this
        // returns false.
        if (!moveEnabled) {
            return pinching;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                suppMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                checkBounds();
                v.invalidate();
                break;
        }
        return true;
    }

    private void updateBaseMatrix() {
        float cw = view.getCanvasWidth();
        float ch = view.getCanvasHeight();
        float vw = view.getWidth();
        float vh = view.getHeight();
        baseMatrix.reset();
        if (cw <= 0 || ch <= 0) return;
        // Example: a 1000x620 canvas in a 720x1000 view gives scale min(0.72, 1.61) = 0.72 and a
        // height of 446.4. The x offset is 0 and the y offset is (1000 - 446.4) / 2 = 276.8.
        float scale = Math.min(vw / cw, vh / ch);
        baseMatrix.setScale(scale, scale);
        baseMatrix.postTranslate((vw - cw * scale) / 2f, (vh - ch * scale) / 2f);
    }

    private void checkBounds() {
        RectF rect = new RectF(0, 0, view.getCanvasWidth(), view.getCanvasHeight());
        getDisplayMatrix().mapRect(rect);
        float vw = view.getWidth();
        float vh = view.getHeight();
        suppMatrix.postTranslate(boundDelta(rect.left, rect.right, vw), boundDelta(rect.top, rect.bottom, vh));
    }

    /**
     * Content narrower than the view is centred: start 10 and width 200 in 300 gives 40. Otherwise
     * a leading gap is pulled back (start 20 gives -20), and a trailing gap is pushed out (end 250
     * in 300 gives +50).
     */
    private float boundDelta(float start, float end, float size) {
        if (end - start <= size) return (size - (end - start)) / 2f - start;
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }
}
