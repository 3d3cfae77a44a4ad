package app.location;

import java.util.List;

/**
 * Providers configurable for location requests in the app.
 *
 */
public class ProviderSelection {
    /**
     * Stays null unless GPS or network is enabled; GPS comes first.
     */
    public List<String> providers;
}
