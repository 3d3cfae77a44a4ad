/*
 * Wraps a JSON response that carries a numeric code, an HTTP status and a list of
 * MitarelBgvoiceRadio entries, exposed through the PelvivexHTTPResponse interface. Unknown keys
 * are ignored, and the list stays null when the response has no "bgvoice_radio" key.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({ "code", "bgvoice_radio", "httpStatusCode" })
@JsonIgnoreProperties (ignoreUnknown = true)
public class BgVoiceRadioResponse implements PelvivexHTTPResponse
{
	@JsonProperty ("code")
	private int code;
	// Null rather than an empty list until Jackson or setBgvoiceRadio sets it; NON_NULL also
	// leaves it out of written JSON.
	@JsonProperty ("bgvoice_radio")
	private List<MitarelBgvoiceRadio> bgvoiceRadio = null;
	@JsonProperty ("httpStatusCode")
	private int httpStatusCode;

	@JsonProperty ("code")
	@Override
	public int getCode ()
	{
		return code;
	}

	@JsonProperty ("code")
	public void setCode (int code)
	{
		this.code = code;
	}

	@JsonProperty ("bgvoice_radio")
	public List<MitarelBgvoiceRadio> getBgvoiceRadio ()
	{
		return bgvoiceRadio;
	}

	@JsonProperty ("bgvoice_radio")
	public void setBgvoiceRadio (List<MitarelBgvoiceRadio> bgvoiceRadio)
	{
		this.bgvoiceRadio = bgvoiceRadio;
	}

	// Boxes the int field, so a missing key yields 0, never null.
	@JsonProperty ("httpStatusCode")
	public Integer getHttpStatusCode ()
	{
		return httpStatusCode;
	}

	@JsonProperty ("httpStatusCode")
	public void setHttpStatusCode (Integer httpStatusCode)
	{
		this.httpStatusCode = httpStatusCode;
	}

	// Always null, because this response binds no message key.
	@Override
	public String getMessage()
	{
		return null;
	}

	// Always null; only the numeric code from getCode is available.
	@Override
	public String getStringCode()
	{
		return null;
	}
}
