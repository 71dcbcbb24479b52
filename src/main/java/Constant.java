/**
 * Game state shared by the screens: the current screen and the mouse's centre.
 */
public class Constant {
    /**
     * The screen to show. It starts at 1, the splash. See RetCanvas for the other values.
     */
    static int current_state = 1;
    /**
     * The mouse's starting centre; the tests expect it back at 88, 209 after each poison.
     */
    static int mouse_x = 88;
    static int mouse_y = 209;
    /**
     * Set when a direction key is pressed.
     */
    static boolean flag;
}
