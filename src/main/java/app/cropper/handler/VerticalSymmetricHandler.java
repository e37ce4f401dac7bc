/*
 * Moves one anchor edge to the touch, then resizes the box vertically by equal amounts on top and
 * bottom until its height equals width divided by the ratio. If the top or bottom then leaves the
 * image, the anchor edge is asked whether the ratio can still fit. If it can, the opposite edge
 * takes the negated overshoot and the anchor is refit to the ratio.
 */
package app.cropper.handler;

import android.graphics.Rect;

import app.cropper.view.overlay.edge.CropEdge;

public class VerticalSymmetricHandler extends EdgeHandler {
    public CropEdge anchorEdge;

    public VerticalSymmetricHandler(CropEdge anchorEdge) {
        // The anchor fills the second slot of the base pair, so the base updateEdges moves only
        // this edge.
        super(null, anchorEdge);
        this.anchorEdge = anchorEdge;
    }

    @Override
    public void handleMove(float x, float y, float aspectRatio, Rect imageRect, float targetRadius) {
        anchorEdge.moveEdge(x, y, imageRect, targetRadius, aspectRatio);

        CropEdge leftEdge = CropEdge.LEFT;
        CropEdge rightEdge = CropEdge.RIGHT;
        CropEdge topEdge = CropEdge.TOP;
        CropEdge bottomEdge = CropEdge.BOTTOM;

        float left = leftEdge.coordinate;
        float top = topEdge.coordinate;
        float right = rightEdge.coordinate;
        float bottom = bottomEdge.coordinate;

        // grow or shrink top and bottom equally to keep the ratio
        float newWidth = right - left;
        float newHeight = bottom - top;
        float targetHeight = newWidth / aspectRatio;
        // Example: left 0, right 300, top 100, bottom 300 and ratio 1.0 give targetHeight 300 and
        // newHeight 200, so dy is 50. Top becomes 50 and bottom 350. A ratio of 0 would make
        // targetHeight infinite under float division.
        float dy = (targetHeight - newHeight) / 2f;

        topEdge.coordinate = top - dy;
        bottomEdge.coordinate = bottom + dy;

        boolean reverse;
        if (topEdge.isOutOfBounds(imageRect, targetRadius)) {
            // A true result skips the correction, leaving the top edge where the resize placed it.
            reverse = anchorEdge.isRatioOutOfBounds(topEdge, imageRect, aspectRatio);
            if (!reverse) {
                float imgDy = topEdge.getOutOfBoundsDistance(imageRect);
                bottomEdge.setCoordinate(-imgDy);
                anchorEdge.applyAspectRatio(aspectRatio);
            }
        }

        // The bottom is checked even after a top correction, and it reads the coordinates that
        // correction produced.
        if (bottomEdge.isOutOfBounds(imageRect, targetRadius)) {
            reverse = anchorEdge.isRatioOutOfBounds(bottomEdge, imageRect, aspectRatio);
            if (!reverse) {
                float imgDy = bottomEdge.getOutOfBoundsDistance(imageRect);
                topEdge.setCoordinate(-imgDy);
                anchorEdge.applyAspectRatio(aspectRatio);
            }
        }
    }
}
