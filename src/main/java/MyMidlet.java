import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It shows the game screen and runs the game loop on a thread of its
 * own. The canvas ends the game through this MIDlet, the one the phone runs.
 */
public class MyMidlet extends MIDlet {

    public void startApp() {
        RetCanvas canvas = new RetCanvas();
        canvas.midlet = this;
        Display.getDisplay(this).setCurrent(canvas);
        new Thread(canvas).start();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
