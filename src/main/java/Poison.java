/**
 * A poison at its top-left corner on the screen.
 */
public class Poison {
    private int poison_x;
    private int poison_y;

    /**
     * Coordinates are kept as given; nothing here keeps them on screen.
     */
    public Poison(int x, int y) {
        poison_x = x;
        poison_y = y;
    }

    public int getPoison_x() {
        return poison_x;
    }

    public int getPoison_y() {
        return poison_y;
    }
}
