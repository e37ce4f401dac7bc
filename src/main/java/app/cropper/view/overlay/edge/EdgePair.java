/*
 * Holds the edges one handle moves, in two public fields that callers read and set directly.
 */
package app.cropper.view.overlay.edge;

/**
 * The two edges a handle moves. Either may be null.
 */
public class EdgePair {
    public CropEdge firstEdge, secondEdge;

    public EdgePair(CropEdge firstEdge, CropEdge secondEdge) {
        this.firstEdge = firstEdge;
        this.secondEdge = secondEdge;
    }
}
