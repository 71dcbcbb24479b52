/*
 * Checks that rotateImage turns an image clockwise by right angles, returns it as is at 0 and
 * throws at other angles, and that haveCollision counts shared pixels but not shared edges.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class RulesTest {

    /** The colour of the pixel at x, y of the image. */
    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        // A scan length of 1 reads the single pixel.
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    @Test
    public void rotateImageTurnsClockwiseByRightAnglesOnly() throws Exception {
        Game.start();
        // 3 wide and 2 high, with one red pixel at (0, 0).
        int red = 0xFFFF0000;
        Image src = Image.createRGBImage(new int[] {red, -1, -1, -1, -1, -1}, 3, 2, true);
        Image turned = RetCanvas.rotateImage(src, 90);
        assertEquals(2, turned.getWidth());
        assertEquals(3, turned.getHeight());
        // A quarter turn clockwise takes the top-left pixel to the top-right: x = old height - 1 =
        // 1, y = 0.
        assertEquals(red, pixel(turned, 1, 0));
        turned = RetCanvas.rotateImage(src, 180);
        assertEquals(3, turned.getWidth());
        assertEquals(red, pixel(turned, 2, 1));
        turned = RetCanvas.rotateImage(src, 270);
        assertEquals(2, turned.getWidth());
        // Three quarters take it to the bottom-left of the 2 by 3 image.
        assertEquals(red, pixel(turned, 0, 2));
        assertSame(src, RetCanvas.rotateImage(src, 0));
        try {
            RetCanvas.rotateImage(src, 45);
            fail("45 turned");
        } catch (Exception expected) {
        }
    }

    @Test
    public void foodsCollideOnlyWhereTheyOverlap() {
        Food a = new Food(40, 40);
        // This one spans 71 to 102 and a spans 40 to 71, so they share the pixel at 71 on each
        // axis.
        assertTrue(CollisionTest.haveCollision(a, 32, 32, new Food(71, 71), 32, 32));
        assertTrue(CollisionTest.haveCollision(a, 32, 32, new Food(9, 9), 32, 32));
        // Touching at each edge, and well apart.
        int[][] others = {{72, 40}, {8, 40}, {40, 72}, {40, 8}, {120, 50}};
        for (int[] b : others) {
            // At 72 = 40 + 32 the strict test 72 < 72 fails.
            assertFalse(CollisionTest.haveCollision(a, 32, 32, new Food(b[0], b[1]), 32, 32));
        }
    }
}
