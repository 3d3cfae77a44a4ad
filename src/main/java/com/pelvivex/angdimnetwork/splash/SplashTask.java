/*
 * Single accessor that reports a task's duration as a long value.
 */
package com.pelvivex.angdimnetwork.splash;

public interface SplashTask {
    long getDuration();
}
