/*
 * Immutable pair of an EULA version number and the address to fetch the EULA from;
 * ServerApiRepository.downloadEULA sends only the address.
 */
package app.network.mitarel;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadEulaRequest {

    public final int eulaVersion;

    public final String eulaUrl;

    public DownloadEulaRequest(final int eulaVersion,
                               final String eulaUrl) {
        // A null eulaUrl makes this check throw, so every constructed instance holds a URL.
        Intrinsics.checkNotNullParameter(eulaUrl,"eulaUrl");
        this.eulaVersion = eulaVersion;
        this.eulaUrl = eulaUrl;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DownloadEulaRequest) {
                DownloadEulaRequest that = (DownloadEulaRequest)other;
                if (this.eulaVersion == that.eulaVersion && Intrinsics.areEqual(this.eulaUrl, that.eulaUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int version = this.eulaVersion;
        // Folds both fields as version * 31 plus the URL's hash: version 3 with a URL hash of 5
        // gives 93 + 5 = 98, so equal requests hash alike.
        int result = version * 31;
        String url = this.eulaUrl;
        return result + (url != null ? url.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DownloadEulaRequest(eulaVersion=").append(this.eulaVersion).append(", eulaUrl=");
        String url = this.eulaUrl;
        return builder.append(url).append(")").toString();
    }
}
