/*
 * Holds the query values for fetching the EULA; ServerApiRepository.getEula unpacks its seven
 * fields into separate arguments in declaration order. Every field is final and set once in the
 * constructor, and equals, hashCode and toString each cover all seven.
 */
package app.network.mitarel;

import kotlin.jvm.internal.Intrinsics;

public final class EulaRequest {

    public final String eulaVersion;

    public final String osVersion;

    public final String displayCountry;

    public final String country;

    public final String deviceId;

    public final boolean hasAccepted;

    public final String platform;

    public EulaRequest(String eulaVersion,
                       String osVersion,
                       String displayCountry,
                       String country,
                       String deviceId,
                       boolean hasAccepted,
                       String platform,
                       int stepFlag) {
        // only the default platform is applied; the platform argument is not read
        String resolvedPlatform;
        // Bit 64 of stepFlag selects "Android". Without that bit, resolvedPlatform is null and is
        // still passed to Intrinsics.checkNotNullParameter and stored.
        if ((stepFlag & 64) != 0) {
            resolvedPlatform = "Android";
        } else {
            resolvedPlatform = null;
        }
        // The names given to these checks are the snake_case ones also used in toString, so a null
        // osVersion is reported as os_version.
        Intrinsics.checkNotNullParameter(eulaVersion,"eula_version");
        Intrinsics.checkNotNullParameter(osVersion,"os_version");
        Intrinsics.checkNotNullParameter(displayCountry,"displayCountry");
        Intrinsics.checkNotNullParameter(country,"country");
        Intrinsics.checkNotNullParameter(deviceId,"device_id");
        // Intrinsics.checkNotNullParameter throws on null, so when bit 64 of stepFlag is clear,
        // construction stops here and no field is assigned; for example, stepFlag 64 or 65 passes
        // and stepFlag 0 throws.
        Intrinsics.checkNotNullParameter(resolvedPlatform,"platform");
        this.eulaVersion = eulaVersion;
        this.osVersion = osVersion;
        this.displayCountry = displayCountry;
        this.country = country;
        this.deviceId = deviceId;
        this.hasAccepted = hasAccepted;
        this.platform = resolvedPlatform;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EulaRequest) {
                EulaRequest that = (EulaRequest)other;
                // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal,
                // and hasAccepted is compared by value; all seven fields must match.
                if (Intrinsics.areEqual(this.eulaVersion, that.eulaVersion) && Intrinsics.areEqual(this.osVersion, that.osVersion) &&
                        Intrinsics.areEqual(this.displayCountry, that.displayCountry) &&
                        Intrinsics.areEqual(this.country, that.country) &&
                        Intrinsics.areEqual(this.deviceId, that.deviceId) && this.hasAccepted == that.hasAccepted &&
                        Intrinsics.areEqual(this.platform, that.platform)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String field = this.eulaVersion;
        int platformHash = 0;
        // Each field's hash is added and the sum is multiplied by 31 before the next field, with
        // platform's hash added last without multiplying. With every string hash 0 and hasAccepted
        // true (counted as 1), the result is (0 + 1) * 31 = 31 plus platform's hash.
        int result = (field != null ? field.hashCode() : 0) * 31;
        field = this.osVersion;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.displayCountry;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.country;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.deviceId;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        int acceptedHash = this.hasAccepted ? 1 : 0;

        result = (result + acceptedHash) * 31;
        field = this.platform;
        if (field != null) {
            platformHash = field.hashCode();
        }

        return result + platformHash;
    }

    public String toString() {
        // Labels use the snake_case names, matching the null-check messages, not the Java field
        // names.
        StringBuilder builder = new StringBuilder("EulaRequest(eula_version=").append(this.eulaVersion).append(", os_version=").append(this.osVersion).append(", displayCountry=").append(this.displayCountry).append(", country=").append(this.country).append(", device_id=").append(this.deviceId).append(", has_accepted=").append(this.hasAccepted).append(", platform=");
        String platformValue = this.platform;
        return builder.append(platformValue).append(")").toString();
    }


}
