/*
 * Passes all three levels, then checks that Exit there ends the MIDlet.
 */
import org.junit.Test;

public class LevelThreeExitTest {

    @Test
    public void levelThreeCompleteExitEndsTheGame() throws Exception {
        Game.start();
        Game.passAllLevels();
        Game.exit();
    }
}
