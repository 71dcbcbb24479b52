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

    static RetCanvas start() throws Exception {
        new Headless();
        Common emulator = (Common) MIDletBridge.getMicroEmulator();
        emulator.initParams(new ArrayList(Arrays.asList("--rms", "memory", "--usesystemclassloader", "MyMidlet")),
                new DeviceEntry("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
        Field context = J2SEDeviceDisplay.class.getDeclaredField("context");
        context.setAccessible(true);
        ((EmulatorContext) context.get(DeviceFactory.getDevice().getDeviceDisplay())).getDisplayComponent()
                .addDisplayRepaintListener(image -> {
                    char state = (char) ('0' + Constant.current_state);
                    if (states.length() == 0 || states.charAt(states.length() - 1) != state) {
                        states.append(state);
                    }
                    if (frames != null) {
                        frames.repaintInvoked(image);
                    }
                });
        emulator.initMIDlet(true);
        midlet = (MyMidlet) MIDletBridge.getCurrentMIDlet();
        canvas = (RetCanvas) Display.getDisplay(midlet).getCurrent();
        await(() -> Constant.current_state == 3);
        return canvas;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(1);
        }
    }

    /** Waits until the events queued so far, key presses among them, have run. */
    static void sync() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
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
        await(done);
        keys().keyReleased(key);
        sync();
    }

    private static DisplayAccess keys() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }
}
