import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It shows the game screen and runs the game loop on a thread of its
 * own. The canvas ends the game through this MIDlet, the one the phone runs.
 */
public class MyMidlet extends MIDlet {
    private RetCanvas canvas;

    /** Also called when the phone resumes the game after pauseApp; the game under way goes on. */
    public void startApp() {
        // Only the first start builds the canvas and its thread, so a resume keeps the game and
        // starts no second loop.
        if (canvas == null) {
            canvas = new RetCanvas();
            canvas.midlet = this;
            new Thread(canvas).start();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
