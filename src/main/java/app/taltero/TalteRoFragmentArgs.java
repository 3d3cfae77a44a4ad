/*
 * Carries the two required string arguments of the small-ads screen, categoryId and categoryName,
 * both non-null. fromBundle checks each key for presence and then for a null value, categoryId
 * first, and throws IllegalArgumentException at the first problem. equals, hashCode and toString
 * treat the object as a value made of the two strings.
 */
package app.taltero;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class TalteRoFragmentArgs implements NavArgs {
    public final String categoryId;
    public final String categoryName;

    public static final TalteRoFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(TalteRoFragmentArgs.class.getClassLoader());
        // A bundle missing both keys reports categoryId, since that key is checked first.
        if (!bundle.containsKey("categoryId")) {
            throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
        } else {
            // getString returns null both for a null value and for a non-String stored under the
            // key, and either case fails below.
            String categoryId = bundle.getString("categoryId");
            if (categoryId == null) {
                throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("categoryName")) {
                throw new IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue");
            } else {
                String categoryName = bundle.getString("categoryName");
                if (categoryName == null) {
                    throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
                } else {
                    return new TalteRoFragmentArgs(categoryId, categoryName);
                }
            }
        }
    }

    public TalteRoFragmentArgs(String categoryId2, String categoryName2) {
        // Direct construction rejects null just as fromBundle does.
        Intrinsics.checkNotNullParameter(categoryId2, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName2, "categoryName");
        this.categoryId = categoryId2;
        this.categoryName = categoryName2;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal to itself. Another TalteRoFragmentArgs is equal when both
        // strings match, and any other type gives false.
        if (this != other) {
            if (other instanceof TalteRoFragmentArgs) {
                TalteRoFragmentArgs that = (TalteRoFragmentArgs) other;
                if (!Intrinsics.areEqual(this.categoryId, that.categoryId) || !Intrinsics.areEqual(this.categoryName, that.categoryName)) {
                    return false;
                }

                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String categoryId = this.categoryId;
        // Combined as 31 * categoryIdHash + categoryNameHash; hashes 1 and 4 give 35.
        int result = (categoryId != null ? categoryId.hashCode() : 0) * 31;
        String categoryName = this.categoryName;
        return result + (categoryName != null ? categoryName.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces, for example, "TalteRoFragmentArgs(categoryId=12, categoryName=Cars)".
        sb.append("TalteRoFragmentArgs(categoryId=").append(this.categoryId).append(", categoryName=");
        sb.append(this.categoryName);
        String text = sb.append(")").toString();
        return text;
    }
}
