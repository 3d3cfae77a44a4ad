/*
 * A single check reporting whether some condition currently holds; each implementer defines the
 * condition.
 */
package com.pelvivex.angdimnetwork.splash;

public interface Precondition {
    public boolean isSatisfied();
}
