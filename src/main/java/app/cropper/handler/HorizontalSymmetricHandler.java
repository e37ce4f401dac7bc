/*
 * Moves one anchor edge to the touch, then resizes the box horizontally by equal amounts on both
 * sides until its width equals height times the ratio. If a side then falls outside the image, the
 * anchor edge is asked whether the ratio can still fit. If it can, the opposite side takes the
 * negated overshoot and the anchor is refit to the ratio.
 */
package app.cropper.handler;

import android.graphics.Rect;

import app.cropper.view.overlay.edge.CropEdge;

public class HorizontalSymmetricHandler extends EdgeHandler {
    public CropEdge anchorEdge;

    public HorizontalSymmetricHandler(CropEdge anchorEdge) {
        // The anchor fills the first slot of the base pair, so the base updateEdges moves only
        // this edge.
        super(anchorEdge, null);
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

        // widen or narrow both sides equally to keep the ratio
        float newWidth = right - left;
        float newHeight = bottom - top;
        float targetWidth = newHeight * aspectRatio;
        // Example: left 100, right 300, top 0, bottom 300 and ratio 1.0 give targetWidth 300 and
        // newWidth 200, so dx is 50. Left becomes 50 and right 350. A negative dx narrows the box
        // instead.
        float dx = (targetWidth - newWidth) / 2f;

        // coordinate is assigned directly here, while the corrections below go through
        // setCoordinate.
        leftEdge.coordinate = left - dx;
        rightEdge.coordinate = right + dx;

        boolean reverse;
        if (leftEdge.isOutOfBounds(imageRect, targetRadius)) {
            // When isRatioOutOfBounds returns true, no correction is made and the edge stays where
            // the resize put it.
            reverse = anchorEdge.isRatioOutOfBounds(leftEdge, imageRect, aspectRatio);
            if (!reverse) {
                float imgDx = leftEdge.getOutOfBoundsDistance(imageRect);
                rightEdge.setCoordinate(-imgDx);
                anchorEdge.applyAspectRatio(aspectRatio);
            }
        }

        // This is not an else-if: both sides can be corrected in one move, and this check sees the
        // values left by the left-side correction.
        if (rightEdge.isOutOfBounds(imageRect, targetRadius)) {
            reverse = anchorEdge.isRatioOutOfBounds(rightEdge, imageRect, aspectRatio);
            if (!reverse) {
                float imgDx = rightEdge.getOutOfBoundsDistance(imageRect);
                leftEdge.setCoordinate(-imgDx);
                anchorEdge.applyAspectRatio(aspectRatio);
            }
        }
    }
}
