/*
 * Drives the Main Menu by keys on one running game: the cursor stops at rows 0 and 5, rows 1 to 4
 * open their own screens, Levels sets where Start begins, and Sound switches sound_on. Each test
 * returns to the menu with the right soft key.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
    static RetCanvas c;

    @BeforeClass
    public static void start() throws Exception {
        c = Game.start();
    }

    /** Up moves every cursor, so five presses put each on its top row. */
    @Before
    public void onMenuTop() throws Exception {
        Game.backToMenu();
        for (int i = 0; i < 5; i++) {
            Game.press(Game.UP);
        }
    }

    @Test
    public void cursorStopsAtBothEndsAndOpensEachScreen() throws Exception {
        // Rows 1 to 4 in turn; after the right soft key the cursor is still on that row, so one
        // Down reaches the next.
        for (int screen : new int[] {10, 13, 9, 14}) {
            Game.press(Game.DOWN);
            Game.hold(Game.LEFT_SOFT, () -> Constant.current_state == screen);
            Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
        }
        // Four Downs so far and these two make six, one past the last row, so the cursor stops at
        // 5.
        Game.press(Game.DOWN);
        Game.press(Game.DOWN);
        assertEquals(5, c.menu_no);
        // Six Ups from row 5, again one too many, stop it at 0.
        for (int i = 0; i < 6; i++) {
            Game.press(Game.UP);
        }
        assertEquals(0, c.menu_no);
    }

    @Test
    public void levelsChoosesTheLevelThatStartBegins() throws Exception {
        for (int i = 0; i < 4; i++) {
            Game.press(Game.DOWN);
        }
        // Row 4 opens Levels, state 14.
        Game.hold(Game.LEFT_SOFT, () -> Constant.current_state == 14);
        Game.press(Game.UP);
        // Up then the left soft key there sets level 2 as the one Start begins.
        Game.hold(Game.LEFT_SOFT, () -> c.level_start_number == 2);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
        for (int i = 0; i < 3; i++) {
            Game.press(Game.UP);
        }
        // Any state but the menu ends the wait; the assertion then shows it is level 2's.
        Game.hold(Game.LEFT_SOFT, () -> Constant.current_state != 3);
        assertEquals(5, Constant.current_state);
        // A score of 0 leaves level 2 short of its target, so it ends on Game Over, state 7.
        Game.endLevel(2, 0, 7);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
    }

    @Test
    public void soundTurnsOffAndOn() throws Exception {
        Game.press(Game.DOWN);
        Game.press(Game.DOWN);
        // Row 2 opens Sound; its Up row turns sound on and its Down row off.
        Game.hold(Game.LEFT_SOFT, () -> Constant.current_state == 13);
        Game.press(Game.UP);
        Game.hold(Game.LEFT_SOFT, () -> c.sound_on);
        Game.press(Game.DOWN);
        Game.hold(Game.LEFT_SOFT, () -> !c.sound_on);
        Game.press(Game.UP);
        Game.hold(Game.LEFT_SOFT, () -> c.sound_on);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
    }
}
