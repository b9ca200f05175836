/*
 * Polls a check while work on other threads proceeds. Each round sleeps 5 ms of real time so those
 * threads can progress, then advances the main looper 100 ms of fake time so their posted results
 * are delivered. After 3000 rounds it fails with an AssertionError.
 */
package com.priverex.giveaway;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/**
 * Runs the main looper in 100 ms steps, giving the network and database threads a moment between
 * steps, until the check answers (non-null, not false).
 */
public final class Waits {
    public interface Check<T> {
        T get();
    }

    public static <T> T until(Check<T> check) {
        for (int i = 0; i < 3000; i++) {
            T value = check.get();
            // A Boolean check passes only on true; any other type passes on any non-null value.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption is reported as a test failure.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("timed out");
    }
}
