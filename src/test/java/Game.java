import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.DisplayAccess;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.ui.DisplayRepaintListener;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/**
 * Starts MyMidlet in MicroEmulator's headless device, the way the emulator starts it, and presses
 * keys through the display's event queue, as the keypad does. RetCanvas.run() never returns, so
 * each test class starts the game once (surefire gives each class a JVM of its own).
 */
class Game {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static MyMidlet midlet;
    static RetCanvas canvas;
    /** The screen states of the painted frames, each change once. */
    static final StringBuffer states = new StringBuffer();
    /** Called after each painted frame with the screen's image, where a test needs it. */
    static volatile DisplayRepaintListener frames;
    static volatile int painted;

    static RetCanvas start() throws Exception {
        new Headless();
        Common emulator = (Common) MIDletBridge.getMicroEmulator();
        // The system class loader makes the MIDlet's Constant and RetCanvas the very classes the
        // tests read; another loader would give them separate statics, and the casts below would
        // fail.
        emulator.initParams(new ArrayList(Arrays.asList("--rms", "memory", "--usesystemclassloader", "MyMidlet")),
                new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
        // The display's context is private, so reflection is needed to reach the component whose
        // repaints are watched.
        Field context = J2SEDeviceDisplay.class.getDeclaredField("context");
        context.setAccessible(true);
        ((EmulatorContext) context.get(DeviceFactory.getDevice().getDeviceDisplay())).getDisplayComponent()
                .addDisplayRepaintListener(image -> {
                    // One character per state: '0' + 3 is '3', and 10 gives ':'.
                    char state = (char) ('0' + Constant.current_state);
                    // Only a change is appended, so a screen painted many times still counts once.
                    if (states.length() == 0 || states.charAt(states.length() - 1) != state) {
                        states.append(state);
                    }
                    painted++;
                    if (frames != null) {
                        frames.repaintInvoked(image);
                    }
                });
        // The listener is added before the MIDlet starts, so the splash's first frame is recorded.
        emulator.initMIDlet(true);
        midlet = (MyMidlet) MIDletBridge.getCurrentMIDlet();
        // 3 is the Main Menu; the splash and front page pass by themselves.
        await(() -> Constant.current_state == 3);
        canvas = (RetCanvas) Display.getDisplay(midlet).getCurrent();
        return canvas;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Each wait gets 10 seconds, polling every millisecond.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(1);
        }
    }

    /** Waits until the events queued so far, key presses among them, have run. */
    static void sync() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after the events already queued, so the count reaching zero means they
        // have run.
        Display.getDisplay(midlet).callSerially(done::countDown);
        done.await();
    }

    /** Presses and releases a key. */
    static void press(int key) throws InterruptedException {
        keys().keyPressed(key);
        keys().keyReleased(key);
        sync();
    }

    /** Holds a key down until the game has done what is awaited. */
    static void hold(int key, BooleanSupplier done) throws InterruptedException {
        keys().keyPressed(key);
        // The key is released even when the wait times out, so the next test does not find it
        // held.
        try {
            await(done);
        } finally {
            keys().keyReleased(key);
            sync();
        }
    }

    /** Brings the game back to the Main Menu, where a test that failed midway left it elsewhere. */
    static void backToMenu() throws InterruptedException {
        // Set through the event queue, after any key events still waiting.
        Display.getDisplay(midlet).callSerially(() -> Constant.current_state = 3);
        sync();
    }

    /** Presses the left soft key where it reads Exit, and waits for the game's MIDlet to end. */
    static void exit() throws InterruptedException {
        keys().keyPressed(LEFT_SOFT);
        // Both are awaited: the MIDlet is no longer current, and then its context is gone.
        await(() -> !(MIDletBridge.getCurrentMIDlet() instanceof MyMidlet));
        await(() -> MIDletBridge.getMIDletContext(midlet) == null);
    }

    /**
     * Does the action and watches the frames painted until done holds. Tells whether one of them
     * showed the colour (0xRRGGBB) inside the rectangle.
     */
    static boolean shows(int rgb, int x, int y, int w, int h, Runnable action, BooleanSupplier done)
            throws InterruptedException {
        boolean[] seen = {false};
        int[] pixels = new int[w * h];
        frames = image -> {
            image.getRGB(pixels, 0, w, x, y, w, h);
            for (int pixel : pixels) {
                // Alpha is masked off, so opaque black 0xFF000000 matches 0x000000.
                seen[0] |= (pixel & 0xFFFFFF) == rgb;
            }
        };
        action.run();
        int frame = painted;
        // At least three frames must follow the action: from painted 10 this waits until 13.
        await(() -> done.getAsBoolean() && painted > frame + 2);
        // Cleared so later frames no longer write into pixels or seen.
        frames = null;
        return seen[0];
    }

    /**
     * Checks that the level on screen (1 to 3) has started afresh, then gives it the score and
     * sets its clock past its 60 seconds, and waits for the screen it ends in.
     */
    static void endLevel(int level, int score, int outcome) throws InterruptedException {
        RetCanvas c = canvas;
        // Until the level's inter flag clears, its reset is not done and its start time is stale.
        await(() -> !(level == 1 ? c.level_1_inter : level == 2 ? c.level_2_inter : c.level_3_inter));
        long start = level == 1 ? c.level_1_initial_time : level == 2 ? c.level_2_initial_time : c.level_3_initial_time;
        // Start times are in seconds.
        assertTrue("level " + level + " starts afresh", System.currentTimeMillis() / 1000 - start < 60);
        c.score = score;
        if (level == 1) {
            // Starting 61 seconds earlier puts the 60-second clock past its end.
            c.level_1_initial_time -= 61;
        } else if (level == 2) {
            c.level_2_initial_time -= 61;
        } else {
            c.level_3_initial_time -= 61;
        }
        // Callers expect 7 where the score falls short, and 8, 11 or 12 where level 1, 2 or 3
        // passes.
        await(() -> Constant.current_state == outcome);
    }

    /** From the menu, passes levels 1 to 3, each with its target score, to Level Three Complete. */
    static void passAllLevels() throws InterruptedException {
        hold(LEFT_SOFT, () -> Constant.current_state == 4);
        endLevel(1, 100, 8);
        hold(LEFT_SOFT, () -> Constant.current_state == 5);
        // Next Level carries the score, so each later target is the level's start score plus 50.
        endLevel(2, canvas.level_2_start_score + 50, 11);
        hold(LEFT_SOFT, () -> Constant.current_state == 6);
        endLevel(3, canvas.level_3_start_score + 50, 12);
    }

    private static DisplayAccess keys() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }
}
