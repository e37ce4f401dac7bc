/*
 * Base for the drag handlers. It keeps the two edges a handle controls and an EdgePair built from
 * them. Subclasses implement handleMove, and updateEdges moves whichever of the pair's edges is
 * present.
 */
package app.cropper.handler;

import android.graphics.Rect;

import app.cropper.view.overlay.edge.CropEdge;
import app.cropper.view.overlay.edge.EdgePair;

public abstract class EdgeHandler {
    public CropEdge firstEdge, secondEdge;
    /**
     * Subclasses may reorder this pair during handleMove, and updateEdges reads its current order
     * rather than the constructor arguments.
     */
    public EdgePair edgePair;

    public EdgeHandler(CropEdge firstEdge, CropEdge secondEdge) {
        this.firstEdge = firstEdge;
        this.secondEdge = secondEdge;
        edgePair = new EdgePair(firstEdge, secondEdge);
    }

    public abstract void handleMove(float x, float y, float aspectRatio, Rect imageRect, float targetRadius);

    public void updateEdges(float x, float y, Rect imageRect, float targetRadius) {
        EdgePair pair = this.edgePair;
        CropEdge p0 = pair.firstEdge;
        CropEdge p1 = pair.secondEdge;

        if (p0 != null) {
            // Passes 1 as the ratio argument instead of a caller's value; a null slot is skipped.
            p0.moveEdge(x, y, imageRect, targetRadius, 1);
        }

        if (p1 != null) {
            p1.moveEdge(x, y, imageRect, targetRadius, 1);
        }
    }
}
