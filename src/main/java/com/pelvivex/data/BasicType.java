/*
 * Binds like BusinessType, but Jackson skips any JSON keys it does not recognise.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BasicType extends BusinessType {

}
