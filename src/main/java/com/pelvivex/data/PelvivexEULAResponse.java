/*
 * Models a JSON reply about the EULA: a status code and message, whether acceptance is required,
 * the EULA version, country and URL, a list of BusinessAd entries and an error code. Jackson fills
 * it through the annotated setters and ignores unknown keys. The error code starts at -1 and
 * becomes SUCCESS_CODE once the businessAd list is set. The exceptionOccurred flag is not mapped
 * to any JSON key and is set only through the one-argument constructor.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"code",
"message",
"required",
"eula_version",
"eula_country",
"eula_url",
"businessAd",
"error_code"
})
public class PelvivexEULAResponse implements PelvivexHTTPResponse {
@JsonProperty("code")
private int code;
@JsonProperty("message")
private String _message;
@JsonProperty("required")
private boolean required;
@JsonProperty("eula_version")
private int eulaVersion;
@JsonProperty("eula_country")
private String eulaCountry;
@JsonProperty("eula_url")
private String eulaUrl;
@JsonProperty("businessAd")
private List<BusinessAd> _businessAd = new ArrayList<BusinessAd>();

private boolean _exceptionOccurred = false;
// The value stays -1 when the JSON carries neither error_code nor businessAd. Key order matters
// because Jackson applies keys as it reads them: if businessAd comes before error_code, the
// explicit error_code wins; if error_code comes first, the later businessAd setter overwrites it
// with SUCCESS_CODE.
@JsonProperty("error_code")
private int _error_code = -1;

public PelvivexEULAResponse() {
}
public PelvivexEULAResponse(boolean exceptionOccurred){
	_exceptionOccurred = exceptionOccurred;
}

@Override
@JsonProperty("code")
public int getCode() {
	return code;
}

@Override
@JsonProperty("message")
public String getMessage() {
return _message;
}

@JsonProperty("required")
public boolean getRequired() {
return required;
}

@JsonProperty("code")
public void setCode(int code) {
this.code = code;
}

@JsonProperty("message")
public void setMessage(String message) {
_message = message;
}

@Override
public String getStringCode() {
	// Always returns null; the code for this response is the int returned by getCode.
	return null;
}

@JsonProperty("eula_version")
public int getEulaVersion() {
return eulaVersion;
}

@JsonProperty("eula_version")
public void setEulaVersion(int eulaVersion) {
this.eulaVersion = eulaVersion;
}

@JsonProperty("eula_country")
public String getEulaCountry() {
return eulaCountry;
}

@JsonProperty("eula_country")
public void setEulaCountry(String eulaCountry) {
this.eulaCountry = eulaCountry;
}

@JsonProperty("eula_url")
public String getEulaUrl() {
return eulaUrl;
}

@JsonProperty("eula_url")
public void setEulaUrl(String eulaUrl) {
this.eulaUrl = eulaUrl;
}

@JsonProperty("businessAd")
public List<BusinessAd> getBusinessAd() {
return _businessAd;
}

// Receiving the ad list marks the response as successful
@JsonProperty("businessAd")
public void setBusinessAd(List<BusinessAd> businessAd) {
_businessAd = businessAd;
setErrorCode(SUCCESS_CODE);
}

@JsonProperty("required")
public void setRequired(boolean required) {
this.required = required;
}

public boolean hasExceptionOccurred(){
	return _exceptionOccurred;
}

@JsonProperty("error_code")
public int getErrorCode() {
	return _error_code;
}

@JsonProperty("error_code")
public void setErrorCode(int code) {
	_error_code = code;
}
}
