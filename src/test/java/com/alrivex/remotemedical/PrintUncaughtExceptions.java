package com.alrivex.remotemedical;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Gives the test JVM a default handler that prints an uncaught exception of a background thread,
 * as a JVM without one does: App's Bugly.init chains to the default handler it finds and, finding
 * none, ends the process, which would end the whole test run without a word.
 */
public class PrintUncaughtExceptions extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> throwable.printStackTrace());
    }
}
