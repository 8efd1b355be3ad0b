/*
 * Runs MainScreen through JUnit, prints each failure's stack trace to standard error, and exits
 * with 0 on success or 1 otherwise.
 */
package com.valrolio.quicksms.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app in Robolectric as its host and prints the main screen (see MainScreen).
 */
public final class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(MainScreen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Android leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
