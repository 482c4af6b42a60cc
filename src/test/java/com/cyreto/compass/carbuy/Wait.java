package com.cyreto.compass.carbuy;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper until a condition holds, for answers that arrive from the io threads.
 */
public final class Wait {
    private Wait() {
    }

    public static void until(String what, BooleanSupplier condition) {
        // This is a wall-clock deadline of 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check, so answers already posted to the main thread
            // are handled first. A condition that already holds returns with no sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Runs the steps and fails if a listener threw meanwhile: an exception in an answer's listener
     * goes to the main thread's handler, which on a device ends the app.
     */
    public static void withoutCrash(Runnable steps) {
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions raised on this thread while the steps run are collected instead of ending the
        // run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
        } finally {
            // The handler is reset in `finally` so it does not stay on the thread for later tests.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // This runs only after the steps returned. An exception thrown by the steps themselves
        // propagates first.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
