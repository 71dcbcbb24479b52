import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each test begins and ends on the Main Menu, with its cursor on Start. */
public class LevelTest {
    static RetCanvas c;

    @BeforeClass
    public static void start() throws Exception {
        c = Game.start();
    }

    @Before
    public void onMenu() throws Exception {
        // Every test starts on the menu, even after one before it failed midway.
        Game.backToMenu();
    }

    /** Starts level 1 from the menu and waits for its reset to be done. */
    static void startLevelOne() throws InterruptedException {
        Game.hold(Game.LEFT_SOFT, () -> Constant.current_state == 4);
        // Positions and lives are read only once the reset is done.
        Game.await(() -> !c.level_1_inter);
        Game.sync();
    }

    /** Puts the mouse on the poison; tells whether the dead mouse was shown before it came back. */
    static boolean touchPoison() throws InterruptedException {
        Poison p = (Poison) c.poisons.elementAt(0);
        // x, y is the poison's centre, 8 into its 16 by 16 box.
        int x = p.getPoison_x() + 8, y = p.getPoison_y() + 8, lives = c.mouse_life;
        // Watches a 4 by 4 square for black; done when mouse_life has gone up by one and the mouse
        // is back at 88, 209.
        return Game.shows(0x000000, x - 2, y - 2, 4, 4, () -> {
            Constant.mouse_x = x;
            Constant.mouse_y = y;
        }, () -> c.mouse_life == lives + 1 && Constant.mouse_x == 88 && Constant.mouse_y == 209);
    }

    /** Puts the mouse's box over an edge or the middle of the food, clear of the poison. */
    static void reachFood(Food f) {
        Poison p = (Poison) c.poisons.elementAt(0);
        Food poison = new Food(p.getPoison_x(), p.getPoison_y());
        // The box is 24 wide and 14 high at 90 or 270 degrees, otherwise 14 by 24.
        int w = c.angle == 90 || c.angle == 270 ? 24 : 14, h = 38 - w;
        // Boxes run from w - 1 left of the food to 15 past it, so each overlaps the 16-pixel food;
        // step 7 + w / 2 is 19 for w 24.
        for (int x = f.getFood_x() + 1 - w; x <= f.getFood_x() + 15; x += 7 + w / 2) {
            for (int y = f.getFood_y() + 1 - h; y <= f.getFood_y() + 15; y += 7 + h / 2) {
                // The first box clear of the poison is used; where none is, the mouse stays put.
                if (!CollisionTest.haveCollision(new Food(x, y), w, h, poison, 16, 16)) {
                    // Constant holds the centre, so half the box is added to its corner.
                    Constant.mouse_x = x + w / 2;
                    Constant.mouse_y = y + h / 2;
                    return;
                }
            }
        }
    }

    /**
     * Has the mouse eat the food. Holding the foods back, the mouse is moved below the screen,
     * where no food is placed, before the next food exists. It runs on the event thread, which
     * paints, so no paint waits on the foods meanwhile with the lock that the game loop needs.
     */
    static void eat(Food food) throws InterruptedException {
        int score = c.score;
        Display.getDisplay(Game.midlet).callSerially(() -> {
            synchronized (c.foods) {
                reachFood(food);
                try {
                    // A changed score shows the food was eaten; key presses queue behind this
                    // wait.
                    Game.await(() -> c.score != score);
                } catch (InterruptedException e) {
                }
                // Moved before the lock is released, so the next food is not eaten at once.
                Constant.mouse_y = 300;
            }
        });
        // Returns only after the runnable above has finished.
        Game.sync();
    }

    @Test
    public void levelOneMovesTheMouseFeedsItAndTakesItsLives() throws Exception {
        startLevelOne();
        assertEquals(88, Constant.mouse_x);
        assertEquals(209, Constant.mouse_y);
        // 3 pixels a step from 88 while the key is held, until the wall clears the flag.
        Game.hold(Game.LEFT, () -> Constant.mouse_x < 88 && !c.left_press);
        // 88 less 19 steps of 3 is 31.
        assertEquals(31, Constant.mouse_x);
        Game.hold(Game.RIGHT, () -> Constant.mouse_x > 31 && !c.right_press);
        // 31 plus 38 steps of 3 is 145.
        assertEquals(145, Constant.mouse_x);

        Game.await(() -> c.food_to_mouse_collision);
        Food food = (Food) c.foods.elementAt(c.index);
        int score = c.score;
        eat(food);
        // Done when a single new food has replaced the eaten one.
        Game.await(() -> c.food_to_mouse_collision && c.foods.size() == 1 && !c.foods.contains(food));
        // Each food is worth 10.
        assertEquals(score + 10, c.score);

        assertTrue("dead mouse shown", touchPoison());
        // One poison takes mouse_life from 1 to 2.
        assertEquals(2, c.mouse_life);
        touchPoison();
        touchPoison();
        // The fourth poison of the level ends it on state 7.
        Game.await(() -> Constant.current_state == 7);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
    }

    @Test
    public void foodIsPlacedInsideTheWallsWhereTheMouseCanReachIt() throws Exception {
        startLevelOne();
        for (int i = 0; i < 20; i++) {
            Game.await(() -> c.food_to_mouse_collision && c.foods.size() == 1);
            Food food = (Food) c.foods.elementAt(c.index);
            assertTrue(food.getFood_x() >= 22 && food.getFood_y() >= 48);
            eat(food);
            Game.await(() -> !c.foods.contains(food));
        }
        // A score of 0 fails level 1, so the test leaves through state 7.
        Game.endLevel(1, 0, 7);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
    }

    @Test
    public void levelsEndAfterSixtySecondsOnTheirTargets() throws Exception {
        Game.hold(Game.LEFT_SOFT, () -> Constant.current_state == 4);
        // 80 is short of the 100 that level 1 needs.
        Game.endLevel(1, 80, 7);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
        Game.hold(Game.LEFT_SOFT, () -> Constant.current_state == 4);
        Game.endLevel(1, 100, 8);
        // Next Level carries the score, so level 2 needs 150.
        Game.hold(Game.LEFT_SOFT, () -> Constant.current_state == 5);
        // 130 is short of the 150 that level 2 needs.
        Game.endLevel(2, 130, 7);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
        Game.passAllLevels();
        // Looks for yellow in the score's area on Level Three Complete.
        assertTrue("score shown", Game.shows(0xFFFF00, 88, 110, 20, 12, () -> { }, () -> true));
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
    }

    @Test
    public void gameOverMainMenuClearsScoreAndLives() throws Exception {
        startLevelOne();
        // Loses a life that the Main Menu must restore.
        touchPoison();
        Game.endLevel(1, 50, 7);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
        assertEquals(0, c.score);
        assertEquals(1, c.mouse_life);
    }

    @Test
    public void nextLevelStartsLevelsTwoAndThreeAfreshInASecondGame() throws Exception {
        // A second pass makes endLevel check that levels 2 and 3 start afresh again.
        Game.passAllLevels();
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
        Game.passAllLevels();
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
    }

    @Test
    public void startRestoresLivesLostInALevelThatWasPassed() throws Exception {
        startLevelOne();
        touchPoison();
        Game.endLevel(1, 100, 8);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
        startLevelOne();
        // Back at 1, though the level was passed with a life lost.
        assertEquals(1, c.mouse_life);
        Game.endLevel(1, 0, 7);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
    }

    @Test
    public void poisonMovesInsideItsBoundsAfterMoreThanHundredSteps() throws Exception {
        startLevelOne();
        Poison first = c.poison;
        // At most 8 sweeps between the walls, stopping once the poison object has been replaced.
        for (int i = 0; i < 8 && c.poison == first; i++) {
            int x = Constant.mouse_x;
            Game.hold(i % 2 == 0 ? Game.LEFT : Game.RIGHT,
                    () -> Constant.mouse_x != x && !c.left_press && !c.right_press);
        }
        assertNotSame(first, c.poison);
        assertEquals(1, c.poisons.size());
        Poison p = (Poison) c.poisons.elementAt(0);
        assertTrue(p.getPoison_x() >= 52 && p.getPoison_x() <= 116);
        assertTrue(p.getPoison_y() >= 66 && p.getPoison_y() <= 153);
        Game.endLevel(1, 0, 7);
        Game.hold(Game.RIGHT_SOFT, () -> Constant.current_state == 3);
    }
}
