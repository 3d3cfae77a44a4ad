/*
 * Overrides the inherited name getter and setter only to bind them to the JSON key "name"; both
 * simply delegate to BusinessType.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PremiumType extends BusinessType {

    @JsonProperty("name")
    @Override
    public String getName() {
        return super.getName();
    }

    @JsonProperty("name")
    @Override
    public void setName(String name) {
        super.setName(name);
    }
}
