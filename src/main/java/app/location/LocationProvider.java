/*
 * A location source that lists its provider names and starts and removes requests.
 */
package app.location;

import java.util.List;

public interface LocationProvider {
    List<String> getProviders();

    void requestLocation(LocationRequest request, ProviderSelection tracker);

    void removeRequest(LocationRequest request);
}
