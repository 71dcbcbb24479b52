import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class ResumeTest {

    @Test
    public void resumingAfterAPauseGoesOnWithTheGameUnderWay() throws Exception {
        RetCanvas canvas = Game.start();
        // As the phone does for a call that comes in and ends.
        MIDletAccess phone = MIDletBridge.getMIDletAccess(Game.midlet);
        // The emulator calls pauseApp and startApp itself.
        phone.pauseApp();
        phone.startApp();
        // The same canvas must come back, not a new game.
        assertSame(canvas, Display.getDisplay(Game.midlet).getCurrent());
    }
}
