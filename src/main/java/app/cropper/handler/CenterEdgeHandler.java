/*
 * Drags the whole crop box without resizing it. The touch point is compared with the box's current
 * centre, and the same offset is passed to all four shared edges. Each axis is then checked
 * against the image rectangle and corrected on at most one side.
 */
package app.cropper.handler;

import android.graphics.Rect;

import app.cropper.view.overlay.edge.CropEdge;

public class CenterEdgeHandler extends EdgeHandler {
    public CenterEdgeHandler() {
        // The base pair holds two nulls; this class never reads it, because updateEdges is
        // overridden to work on all four edges directly.
        super(null, null);
    }

    @Override
    public void handleMove(float x, float y, float aspectRatio, Rect imageRect, float targetRadius) {
        // aspectRatio is not used; the move goes straight to updateEdges.
        updateEdges(x, y, imageRect, targetRadius);
    }

    @Override
    public void updateEdges(float x, float y, Rect imageRect, float targetRadius) {
        CropEdge leftEdge = CropEdge.LEFT;
        CropEdge topEdge = CropEdge.TOP;
        CropEdge rightEdge = CropEdge.RIGHT;
        CropEdge bottomEdge = CropEdge.BOTTOM;
        float centerX = (leftEdge.coordinate + rightEdge.coordinate) / 2f;
        float centerY = (topEdge.coordinate + bottomEdge.coordinate) / 2f;
        // Example: LEFT 100 and RIGHT 300 give centreX 200, so a touch at x 250 gives dx 50, the
        // value passed to both vertical edges.
        float dx = x - centerX;
        float dy = y - centerY;
        leftEdge.setCoordinate(dx);
        topEdge.setCoordinate(dy);
        rightEdge.setCoordinate(dx);
        bottomEdge.setCoordinate(dy);
        // This is an else-if, so when the left edge is out the right edge is not tested in this
        // call. The value the left edge reports is handed to the right edge, so both edges of the
        // axis take their correction from a single check.
        if (leftEdge.isOutOfBounds(imageRect, targetRadius)) {
            float delta = leftEdge.getOutOfBoundsDistance(imageRect);
            rightEdge.setCoordinate(delta);
        } else if (rightEdge.isOutOfBounds(imageRect, targetRadius)) {
            float delta = rightEdge.getOutOfBoundsDistance(imageRect);
            leftEdge.setCoordinate(delta);
        }
        // The vertical axis is handled the same way, independently of the horizontal result.
        if (topEdge.isOutOfBounds(imageRect, targetRadius)) {
            float delta = topEdge.getOutOfBoundsDistance(imageRect);
            bottomEdge.setCoordinate(delta);
        } else if (bottomEdge.isOutOfBounds(imageRect, targetRadius)) {
            float delta = bottomEdge.getOutOfBoundsDistance(imageRect);
            topEdge.setCoordinate(delta);
        }
    }

}
