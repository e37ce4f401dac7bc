/*
 * Keeps each side of the crop window as a mutable coordinate on its enum constant, shared by all
 * code that reads CropEdge. Moves, snaps and checks those sides against the picture's rectangle.
 * All of them work through overflow, the distance an edge lies past the picture's side, and
 * opposite, which pairs each edge with the one across the window.
 */
package app.cropper.view.overlay.edge;

import android.graphics.Rect;

/**
 * The four edges of the crop window, in view pixels: x for LEFT and RIGHT, y for TOP and BOTTOM.
 */
public enum CropEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    /**
     * The smallest width and height of the window.
     */
    public static final float MIN_LENGTH = 40f;

    public float coordinate;

    /**
     * Shifts the edge by d.
     */
    public void setCoordinate(float d) {
        coordinate += d;
    }

    /**
     * Moves the edge to the touch, x for LEFT and RIGHT and y for TOP and BOTTOM. Within
     * targetRadius of the image's side, or past it, the edge snaps onto that side, and it keeps
     * the window at least MIN_LENGTH wide and high once the ratio is applied.
     */
    public void moveEdge(float x, float y, Rect imageRect, float targetRadius, float aspectRatio) {
        coordinate = isVertical() ? x : y;
        if (isOutOfBounds(imageRect, targetRadius)) {
            getOutOfBoundsDistance(imageRect);
        }
        // The limit grows on the longer axis so the shorter one still gets 40. At ratio 2 a
        // vertical edge keeps the width at least 80, which keeps the height at least 40.
        float min = MIN_LENGTH * Math.max(1f, isVertical() ? aspectRatio : 1f / aspectRatio);
        if (isLeading()) {
            // With RIGHT at 300 and ratio 1, a LEFT dragged to 280 stops at 260. This clamp runs
            // after the snap, so it wins over the snap.
            coordinate = Math.min(coordinate, opposite().coordinate - min);
        } else {
            coordinate = Math.max(coordinate, opposite().coordinate + min);
        }
    }

    /**
     * Places the edge so that the window's width divided by its height is aspectRatio; the
     * opposite edge stays.
     */
    public void applyAspectRatio(float aspectRatio) {
        float width = RIGHT.coordinate - LEFT.coordinate;
        float height = BOTTOM.coordinate - TOP.coordinate;
        float length = isVertical() ? height * aspectRatio : width / aspectRatio;
        // Ratio 2 with TOP 0, BOTTOM 100 and LEFT 50 puts RIGHT at 250. The result is not checked
        // against the picture.
        coordinate = isLeading() ? opposite().coordinate - length
                : opposite().coordinate + length;
    }

    /**
     * True when the edge lies past the image's side or within targetRadius of it.
     */
    public boolean isOutOfBounds(Rect imageRect, float targetRadius) {
        // With the image's left side at 0 and a radius of 48, LEFT at 30 has overflow -30, which
        // counts as out of bounds.
        return overflow(imageRect) > -targetRadius;
    }

    /**
     * Snaps the edge onto the image's side and returns the shift, the new coordinate less the old.
     */
    public float getOutOfBoundsDistance(Rect imageRect) {
        // The snap works from inside as well as outside: LEFT at -10 shifts by 10 to 0, and LEFT
        // at 30 shifts by -30 to 0. RIGHT and BOTTOM use the negated overflow.
        float shift = isLeading() ? overflow(imageRect) : -overflow(imageRect);
        coordinate += shift;
        return shift;
    }

    /**
     * True when snapping edge onto the image's side, with its opposite edge moved in by as much,
     * and then applying the ratio to this edge would put this edge past the image's side.
     */
    public boolean isRatioOutOfBounds(CropEdge edge, Rect imageRect, float aspectRatio) {
        float length = Math.abs(edge.opposite().coordinate - edge.coordinate)
                - 2 * edge.overflow(imageRect);
        float size = isVertical() ? length * aspectRatio : length / aspectRatio;
        float old = coordinate;
        coordinate = isLeading() ? opposite().coordinate - size
                : opposite().coordinate + size;
        boolean out = overflow(imageRect) > 0;
        // The trial coordinate is put back, so the check leaves every edge as it found it.
        coordinate = old;
        return out;
    }

    /**
     * How far the edge lies past the image's side; negative when it lies inside.
     */
    private float overflow(Rect imageRect) {
        switch (this) {
            case LEFT:
                return imageRect.left - coordinate;
            case TOP:
                return imageRect.top - coordinate;
            case RIGHT:
                return coordinate - imageRect.right;
            default:
                return coordinate - imageRect.bottom;
        }
    }

    /**
     * True for the edges at the low end of their axis, LEFT and TOP.
     */
    private boolean isLeading() {
        return this == LEFT || this == TOP;
    }

    private boolean isVertical() {
        return this == LEFT || this == RIGHT;
    }

    private CropEdge opposite() {
        // Relies on the declaration order LEFT, TOP, RIGHT, BOTTOM. Adding 2 modulo 4 pairs LEFT
        // with RIGHT and TOP with BOTTOM, so reordering the constants breaks every opposite
        // lookup.
        return values()[(ordinal() + 2) % 4];
    }
}
