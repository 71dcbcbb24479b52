/*
 * Stand-in for the Vserv ad SDK's VservManager, an ad service that is not rebuilt here. It shows
 * no ad: showAtEnd ends the MIDlet it was given, as the end ad does once it is closed.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {
    private MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
