/*
 * Tracks a Resource's state: succeeded, failed, or still in progress.
 */
package app.ui;

public enum Status {
    SUCCESS, ERROR, LOADING;
}
