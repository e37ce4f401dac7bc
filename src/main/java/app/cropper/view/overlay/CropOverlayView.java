/*
 * Draws a shaded frame around a crop window over the picture's rectangle and lets touches move
 * that window. The window's sides live in the static CropEdge constants, so every overlay shares
 * them, and they only make sense after fitWindow has run for a bitmap rectangle. A down event
 * picks an edge handler and an offset. Each move passes the offset touch to that handler, which
 * changes the CropEdge coordinates, and onDraw reads them back. Up or cancel drops the handler.
 */
package app.cropper.view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.cropper.handler.AspectEdgeHandler;
import app.cropper.handler.CenterEdgeHandler;
import app.cropper.handler.EdgeHandler;
import app.cropper.handler.HorizontalSymmetricHandler;
import app.cropper.handler.VerticalSymmetricHandler;
import app.cropper.view.overlay.edge.CropEdge;

/**
 * The crop window over the picture. A touch near a corner, near an edge or inside the window
 * picks the handler that moves it while the finger drags.
 */
public class CropOverlayView extends View {

    public Rect bitmapRect;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixedAspectRatio = false;
    /**
     * Set on down and cleared when the gesture ends. Null means the current gesture moves nothing.
     */
    public EdgeHandler handler;
    /**
     * How far from an edge a touch still takes it, and within how far edges snap to the picture.
     */
    public final float targetRadius;
    /**
     * Added to every move's touch. They are zero for edge handlers and, for a centre drag, the
     * distance from the grab point to the window centre.
     */
    public float offsetX, offsetY;
    public final Paint borderPaint = new Paint();
    public final Paint shadePaint = new Paint();

    public CropOverlayView(Context context) {
        super(context);
        // 24 dp in pixels, so at density 2 this is 48 px.
        targetRadius = 24 * getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0xB0000000);
    }

    /**
     * Where the picture lies in the view. A new place sets the window anew.
     */
    public void setBitmapRect(Rect rect) {
        // Rect.equals compares values, so a relayout that gives the same place keeps the user's
        // window. A first call, with bitmapRect still null, always fits.
        if (!rect.equals(bitmapRect)) {
            bitmapRect = rect;
            fitWindow();
        }
    }

    public void setAspectRatioX(int aspectRatioX) {
        // Changing a ratio part does not refit the window. The new ratio takes hold at the next
        // fitWindow or at the next drag under a fixed ratio.
        this.aspectRatioX = aspectRatioX;
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }

    /**
     * A fixed ratio fits the window to it at once; a freed window stays as it is.
     */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        if (fixedAspectRatio) {
            fitWindow();
        }
    }

    public float getAspectRatio() {
        return (float) aspectRatioX / aspectRatioY;
    }

    /**
     * The window becomes the whole picture or, under a fixed ratio, the largest window of that
     * ratio centred on it.
     */
    public void fitWindow() {
        if (bitmapRect == null) {
            return;
        }
        float width = bitmapRect.width();
        float height = bitmapRect.height();
        if (fixedAspectRatio) {
            // A 400 by 300 picture at ratio 1 gives width min(400, 300) = 300 and height 300, so
            // the window runs from x 50 to 350 and from y 0 to 300.
            width = Math.min(width, height * getAspectRatio());
            height = width / getAspectRatio();
        }
        CropEdge.LEFT.coordinate = bitmapRect.exactCenterX() - width / 2;
        CropEdge.RIGHT.coordinate = bitmapRect.exactCenterX() + width / 2;
        CropEdge.TOP.coordinate = bitmapRect.exactCenterY() - height / 2;
        CropEdge.BOTTOM.coordinate = bitmapRect.exactCenterY() + height / 2;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmapRect == null) {
            return;
        }
        float left = CropEdge.LEFT.coordinate;
        float top = CropEdge.TOP.coordinate;
        float right = CropEdge.RIGHT.coordinate;
        float bottom = CropEdge.BOTTOM.coordinate;
        // Four shade strips cover the picture outside the window without overlapping: above and
        // below at full width, and left and right only between top and bottom.
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, top, shadePaint);
        canvas.drawRect(bitmapRect.left, bottom, bitmapRect.right, bitmapRect.bottom, shadePaint);
        canvas.drawRect(bitmapRect.left, top, left, bottom, shadePaint);
        canvas.drawRect(right, top, bitmapRect.right, bottom, shadePaint);
        canvas.drawRect(left, top, right, bottom, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler = bitmapRect == null ? null : pickHandler(x, y);
                // Returning false when nothing was hit makes Android send no further events of
                // this gesture to this view.
                return handler != null;
            case MotionEvent.ACTION_MOVE:
                if (handler == null) {
                    return false;
                }
                // Under a fixed ratio the handler receives the ratio so it can keep it; otherwise
                // it moves its edges freely.
                if (fixedAspectRatio) {
                    handler.handleMove(x + offsetX, y + offsetY, getAspectRatio(), bitmapRect,
                            targetRadius);
                } else {
                    handler.updateEdges(x + offsetX, y + offsetY, bitmapRect, targetRadius);
                }
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end the drag. A second finger's pointer actions
                // also land here, because getAction keeps their pointer bits.
                handler = null;
                return true;
        }
    }

    /**
     * A corner takes its two edges, an edge itself and the inside the whole window. Under a fixed
     * ratio a dragged edge keeps the window centred on the other axis.
     */
    public EdgeHandler pickHandler(float x, float y) {
        float left = CropEdge.LEFT.coordinate;
        float top = CropEdge.TOP.coordinate;
        float right = CropEdge.RIGHT.coordinate;
        float bottom = CropEdge.BOTTOM.coordinate;
        CropEdge vertical = nearest(x, CropEdge.LEFT, CropEdge.RIGHT);
        CropEdge horizontal = nearest(y, CropEdge.TOP, CropEdge.BOTTOM);
        // inX and inY widen the window by targetRadius, so an edge is taken only near its own span
        // and not anywhere along its line.
        boolean inX = x > left - targetRadius && x < right + targetRadius;
        boolean inY = y > top - targetRadius && y < bottom + targetRadius;
        offsetX = 0;
        offsetY = 0;
        // With the window at x 50 to 350 and y 0 to 300 and a 48 px radius, a touch at (60, 10)
        // takes the TOP and LEFT corner and (200, 5) takes TOP alone. A touch at (180, 120) drags
        // the centre with offsets 20 and 30.
        if (vertical != null && horizontal != null) {
            return new AspectEdgeHandler(horizontal, vertical);
        } else if (horizontal != null && inX) {
            return new HorizontalSymmetricHandler(horizontal);
        } else if (vertical != null && inY) {
            return new VerticalSymmetricHandler(vertical);
        } else if (x > left && x < right && y > top && y < bottom) {
            offsetX = (left + right) / 2 - x;
            offsetY = (top + bottom) / 2 - y;
            return new CenterEdgeHandler();
        }
        return null;
    }

    /**
     * The nearer of the two edges when the touch lies within targetRadius of it, else null.
     */
    private CropEdge nearest(float position, CropEdge first, CropEdge second) {
        float toFirst = Math.abs(position - first.coordinate);
        float toSecond = Math.abs(position - second.coordinate);
        if (Math.min(toFirst, toSecond) > targetRadius) {
            return null;
        }
        // A tie goes to the first edge.
        return toFirst <= toSecond ? first : second;
    }
}
