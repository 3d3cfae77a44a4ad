/*
 * Declares base URL, port and API version getters plus reset and shutdown calls.
 */
package app.data;

public interface ResourceController {
    String getBaseUrl();

    String getPort();

    String getApiVersion();

    void reset();

    void shutdown();
}
