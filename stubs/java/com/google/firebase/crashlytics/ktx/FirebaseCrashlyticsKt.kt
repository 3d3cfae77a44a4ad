/*
 * Plain stand-in for the Crashlytics Kotlin extensions (not served here): custom keys set through a
 * builder block. Only the members the app calls.
 */
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
    fun key(key: String, value: Boolean) = crashlytics.setCustomKey(key, value.toString())
    fun key(key: String, value: Int) = crashlytics.setCustomKey(key, value.toString())
    fun key(key: String, value: Float) = crashlytics.setCustomKey(key, value.toString())
}

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}
