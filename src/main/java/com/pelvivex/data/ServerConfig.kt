/*
 * Maps the server's configuration reply for Jackson, with code and message exposed through
 * PelvivexHTTPResponse plus an optional link token and status config.
 */
package com.pelvivex.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * NON_NULL leaves out a null token or config when this object is serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonPropertyOrder("code", "message", "bg-link_token", "status")
class ServerConfig : PelvivexHTTPResponse {

    /**
     * Until JSON supplies them, code stays -1002 and message stays "Version not supported", so a
     * reply missing these keys reads as that failure.
     */
    @JsonProperty("code")
    override var code: Int = -1002
        @JsonProperty("code") set

    @JsonProperty("message")
    override var message: String = "Version not supported"
        @JsonProperty("message") set

    override val stringCode: String
        get() = ""

    @JsonProperty("bg-link_token")
    var BG_Link_Token: MitaRelToken? = null
        @JsonProperty("bg-link_token") @JvmName("setMitaRelToken") set

    @JsonProperty("status")
    var config: Config? = null
        @JsonProperty("status") set
}
