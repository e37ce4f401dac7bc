/*
 * Moves one corner of the crop box while holding a fixed aspect ratio. handleMove builds the box
 * the drag would produce and compares its width-to-height ratio with the target. It then records
 * in the inherited edgePair which of its two edges leads. The leading edge follows the touch, and
 * the other edge is fitted to the ratio from it.
 */
package app.cropper.handler;

import android.graphics.Rect;

import app.cropper.view.overlay.edge.CropEdge;

public class AspectEdgeHandler extends EdgeHandler {
    /**
     * firstEdge is only tested against TOP and BOTTOM and secondEdge only against LEFT and RIGHT,
     * so a pair given in the other order leaves the trial box at its current coordinates.
     */
    public AspectEdgeHandler(CropEdge firstEdge, CropEdge secondEdge) {
        super(firstEdge, secondEdge);
    }

    @Override
    public void handleMove(float x, float y, float aspectRatio, Rect imageRect, float targetRadius) {
        float left, top, right, bottom, originalAspectRatio;
        left = CropEdge.LEFT.coordinate;
        if (secondEdge == CropEdge.LEFT) {
            left = x;
        }

        // Only the dragged edges take the touch point; the other two sides of the trial box keep
        // the shared coordinates as they are.
        top = CropEdge.TOP.coordinate;
        if (firstEdge == CropEdge.TOP) {
            top = y;
        }

        right = CropEdge.RIGHT.coordinate;
        if (secondEdge == CropEdge.RIGHT) {
            right = x;
        }

        bottom = CropEdge.BOTTOM.coordinate;
        if (firstEdge == CropEdge.BOTTOM) {
            bottom = y;
        }

        // the edge that drives the move depends on how the dragged ratio compares to the target
        originalAspectRatio = (right - left) / (bottom - top);
        // Example: a trial box 400 wide and 200 high gives 2.0, which is above a target of 1.0, so
        // secondEdge (LEFT or RIGHT) leads. A zero height makes the ratio Infinity, which takes
        // this branch, or NaN for 0/0, which falls to else.
        if (originalAspectRatio > aspectRatio) {
            // edgePair is rewritten on every call, so the base updateEdges later works in the
            // order chosen by the most recent move.
            edgePair.firstEdge = secondEdge;
            edgePair.secondEdge = firstEdge;
        } else {
            edgePair.firstEdge = firstEdge;
            edgePair.secondEdge = secondEdge;
        }
        CropEdge primaryEdge = edgePair.firstEdge;
        CropEdge secondaryEdge = edgePair.secondEdge;
        primaryEdge.moveEdge(x, y, imageRect, targetRadius, aspectRatio);
        secondaryEdge.applyAspectRatio(aspectRatio);
        // Only when the fitted edge ends up out of bounds is the leading edge refit to the ratio
        // as well.
        if (secondaryEdge.isOutOfBounds(imageRect, targetRadius)) {
            secondaryEdge.getOutOfBoundsDistance(imageRect);
            primaryEdge.applyAspectRatio(aspectRatio);
        }
    }
}
