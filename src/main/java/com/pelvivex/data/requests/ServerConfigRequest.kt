/*
 * Holds the app version, OS, device, locale, location and account fields of a server configuration
 * request as plain strings. Its companion offers two helpers that encrypt a user name or mail with
 * one shared encryptor and hex-encode the result.
 */
package com.pelvivex.data.requests

import app.data.AesEncryptor as SIGURNOST

/**
 * The two trailing start-time fields default to null, so callers may leave them out.
 */
data class ServerConfigRequest(
    val version: String,
    val version_code: String,
    val os_version: String,
    val potrebitelsko_ime: String,
    val potrebitelska_poshta: String,
    val android_id: String,
    val country: String,
    val displayCountry: String,
    val manufacturer: String,
    val model: String,
    val eula_version: String,
    val android_version_int: String,
    val language: String,
    val displayLanguage: String,
    val localLocation: String,
    val lastInitialStartTime: String? = null,
    val lastInitialStartTimeTimeZone: String? = null
) {
    companion object {

        // Encrypts the value and hex-encodes it; yields "" if anything fails.
        fun getUserMail(useremail: String): String {
            var s = ""
            try {
                // Creates the shared encryptor on first use; later calls from either helper reuse
                // that instance.
                if (SIGURNOST.instance == null) {
                    SIGURNOST.instance = SIGURNOST()
                }
                s = SIGURNOST.toHex(
                    SIGURNOST.instance!!.encrypt(useremail)
                )
            } catch (ignored: Exception) {
            }
            return s
        }

        private val mNeedSigurnost = true

        // Encrypts the value and hex-encodes it; yields "" if anything fails.
        fun getUserName(username: String): String {
            var s = ""
            try {
                // Same lazy setup as getUserMail, so whichever helper runs first creates the
                // instance.
                if (SIGURNOST.instance == null) {
                    SIGURNOST.instance = SIGURNOST()
                }
                s = SIGURNOST.toHex(
                    SIGURNOST.instance!!.encrypt(username)
                )
            } catch (ignored: Exception) {
            }
            return s
        }

    }
}
