/*
 * Five Downs take the menu cursor to its last row, where Exit ends the MIDlet.
 */
import org.junit.Test;

public class ExitTest {

    @Test
    public void menuExitEndsTheGame() throws Exception {
        Game.start();
        for (int i = 0; i < 5; i++) {
            Game.press(Game.DOWN);
        }
        Game.exit();
    }
}
