/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.pelvivex.angdimnetwork.splash;

public interface CalculateTaskDuration {
}
