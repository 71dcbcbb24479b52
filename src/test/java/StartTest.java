/*
 * Checks that the first frames show states 1, 2 and 3, in that order, unaided.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

    @Test
    public void showsSplashThenFrontPageThenMenuByItself() throws Exception {
        Game.start();
        assertEquals("123", Game.states.toString());
    }
}
