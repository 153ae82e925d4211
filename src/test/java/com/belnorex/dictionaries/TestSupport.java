/*
 * Helpers for tests that talk to DictionaryServer and wait for answers that arrive on the main
 * looper.
 */
package com.belnorex.dictionaries;

import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import dictionary.server.DictionaryServer;

/** Starts the dictionary server stand-in and waits for work that ends on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static String startServer() {
        return DictionaryServer.start();
    }

    public static void waitUntil(BooleanSupplier cond) {
        for (int i = 0; !cond.getAsBoolean(); i++) {
            // 500 rounds of a 30 ms sleep make up the 15 s named in the message.
            if (i > 500) {
                fail("condition not met within 15 s");
            }
            // Idling runs work posted to the main looper, such as answers sent through
            // AndroidSchedulers.mainThread, and the real sleep gives the IO thread time to finish.
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
