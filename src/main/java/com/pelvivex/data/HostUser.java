package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Marks user host data for DataCache, which files it under "user_host_data_key". No code reads
 * anything from it, so it holds nothing; unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HostUser {

    public HostUser() {
    }
}
