/**
 * Overlap test for the foods' rectangles.
 */
public class CollisionTest {

    /**
     * True where the rectangle at a, aw wide and ah high, overlaps the one at b, bw wide and bh
     * high. Rectangles that only touch at an edge do not overlap.
     */
    static boolean haveCollision(Food a, int aw, int ah, Food b, int bw, int bh) {
        // Strict < keeps touching boxes apart: a at x 40, 32 wide, ends at 71, so b at 72 misses.
        return a.getFood_x() < b.getFood_x() + bw && b.getFood_x() < a.getFood_x() + aw
                && a.getFood_y() < b.getFood_y() + bh && b.getFood_y() < a.getFood_y() + ah;
    }
}
