package com.pelvivex.data

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import app.log.Logger

// Reads the "message" string of an error object, falling back to "Internal Error"
class TalvaTecErrorMessageDeserializer : JsonDeserializer<Any>() {

    private fun isMessage(token: JsonToken?, currentName: String?) =
        token == JsonToken.VALUE_STRING && currentName.equals("message", ignoreCase = true)

    override fun deserialize(jp: JsonParser?, ctxt: DeserializationContext?): Any? {
        // If the parser already sits on a string named "message", its text is returned without
        // advancing.
        if (isMessage(jp?.currentToken, jp?.currentName)) return jp?.text ?: "Internal Error"

        var token: JsonToken? = null
        var result = "Internal Error"

        // Scans tokens until END_OBJECT. A later "message" string overwrites an earlier one, and
        // "Internal Error" stays if none appears.
        do {
            token = jp?.nextToken()

            // Stop if end of object is reached
            if (token === JsonToken.END_OBJECT) return result

            Logger.logError(
                this, "Non-data field: [${token}], name is [${jp?.currentName}], text is [${jp?.text}]"
            )
            if (token === JsonToken.START_OBJECT || token === JsonToken.START_ARRAY) jp?.skipChildren()
            if (isMessage(token, jp?.currentName)) {
                result = jp?.text ?: result
                Logger.logError(this, "value of message: ${jp?.currentName} text: ${jp?.text}")
            }
        } while (true)
    }
}
