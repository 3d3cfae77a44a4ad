/*
 * Ties one result listener and provider selection to the single provider name that a source should
 * use.
 */
package app.location;

public class LocationRequest {
    public LocationResultListener callback;
    public ProviderSelection tracker;
    public String provider;

    public LocationRequest(LocationResultListener callback, ProviderSelection tracker, String provider) {
        this.callback = callback;
        this.tracker = tracker;
        this.provider = provider;
    }
}
