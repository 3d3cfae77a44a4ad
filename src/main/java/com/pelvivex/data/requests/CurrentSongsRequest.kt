/*
 * Produces the request URL for the radio stations endpoint, carrying whichever song filters were
 * set. A Builder collects a required media id and optional artist, song, genre and station, and
 * build() passes itself to the constructor, which copies those values once. getHttpURL then takes
 * the API base URL from Utils, rebuilds it, and appends each non-empty value plus the device id as
 * query parameters.
 */
package com.pelvivex.data.requests

import android.net.Uri
import android.text.TextUtils
import app.ui.Utils

/**
 * With no builder, every field stays null, so the URL carries at most the deviceId parameter.
 */
class CurrentSongsRequest(builder: Builder? = null) {
    private var _mediaId: String?

    private var _artist: String?
    private var _song: String?
    private var _genre: String?
    private var _station: String?

    init {
        _mediaId = builder?._mediaId
        _artist = builder?._artist
        _song = builder?._song
        _genre = builder?._genre
        _station = builder?._station
    }

    private fun buildUrlPath(): String {
        return ""
    }

    fun getHttpURL(): String? {
        var httpUrl: String? = Utils.instance
            .buildApiUrl(
                Utils.instance.baseUrl,
                Utils.instance.serverPort,
                Utils.instance.apiVersion,
                "radio/stations"
            )
        // If Utils yields a null or empty URL, that value is returned unchanged.
        if (!TextUtils.isEmpty(httpUrl)) {
            val uri = Uri.parse(httpUrl)
            val builder = Uri.Builder()
                .scheme(uri.scheme)
                .encodedAuthority(uri.encodedAuthority)
            // Only the scheme, authority and path segments are copied, so any query already on the
            // base URL is dropped before the new parameters are added.
            for (p in uri.pathSegments) builder.appendPath(p)
            // Null and empty values are skipped. For example, mediaId "m1", artist "" and song "x"
            // give mediaId=m1&song=x before deviceId.
            if (!TextUtils.isEmpty(_mediaId)) builder.appendQueryParameter("mediaId", _mediaId)
            if (!TextUtils.isEmpty(_artist)) builder.appendQueryParameter("artist", _artist)
            if (!TextUtils.isEmpty(_song)) builder.appendQueryParameter("song", _song)
            if (!TextUtils.isEmpty(_genre)) builder.appendQueryParameter("genre", _genre)
            if (!TextUtils.isEmpty(_station)) builder.appendQueryParameter("station", _station)
            val deviceId = Utils.deviceId
            if (!TextUtils.isEmpty(deviceId)) builder.appendQueryParameter("deviceId", deviceId)
            httpUrl = builder.build().toString()
        }
        return httpUrl
    }

    /**
     * Always returns null; everything this request sends is in its URL.
     */
    fun getPostBody(): String? {
        return null
    }

    /**
     * The setters return the same Builder so calls chain, and a later call to a setter replaces
     * the earlier value.
     */
    class Builder(internal val _mediaId: String) {
        internal var _artist: String? = null
        internal var _song: String? = null
        internal var _genre: String? = null
        internal var _station: String? = null
        fun setArtist(artist: String?): Builder {
            _artist = artist
            return this
        }

        fun setSong(song: String?): Builder {
            _song = song
            return this
        }

        fun setGenre(genre: String?): Builder {
            _genre = genre
            return this
        }

        fun setStation(station: String?): Builder {
            _station = station
            return this
        }

        fun build(): CurrentSongsRequest {
            return CurrentSongsRequest(this)
        }
    }
}
