/**
 * A food at its top-left corner on the screen.
 */
public class Food {
    private int food_x;
    private int food_y;

    /**
     * Any int is kept as given; nothing here keeps it on screen.
     */
    public Food(int x, int y) {
        food_x = x;
        food_y = y;
    }

    public int getFood_x() {
        return food_x;
    }

    public int getFood_y() {
        return food_y;
    }
}
