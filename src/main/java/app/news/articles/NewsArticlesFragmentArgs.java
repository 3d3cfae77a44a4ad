/*
 * Navigation arguments for the news articles screen: two required, non-null strings, categoryId
 * and categoryName. fromBundle reads and checks them from a Bundle. The class gives equals,
 * hashCode and toString over both fields by value.
 */
package app.news.articles;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unused", "optional_expression"})
public final class NewsArticlesFragmentArgs implements androidx.navigation.NavArgs {

    public final String categoryId;
    public final String categoryName;


    public static final NewsArticlesFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set before reading, so the Bundle unparcels its contents with this
      // app's classes.
      bundle.setClassLoader(NewsArticlesFragmentArgs.class.getClassLoader());
      // A missing key and a key mapped to null fail separately, each with its own message.
      // categoryId is checked first, so a bundle missing both keys reports categoryId.
      if (!bundle.containsKey("categoryId")) {
        throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
      }
      String value = bundle.getString("categoryId");
      if (value == null) {
        throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
      }
      String categoryId = value;
      if (!bundle.containsKey("categoryName")) {
        throw new IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue");
      }
      value = bundle.getString("categoryName");
      if (value == null) {
        throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
      }
      String categoryName = value;
      return new NewsArticlesFragmentArgs(categoryId, categoryName);
    }

  // Direct construction applies the same non-null rule as fromBundle and throws on either null
  // argument.
  public NewsArticlesFragmentArgs(String categoryId, String categoryName) {
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      this.categoryId = categoryId;
      this.categoryName = categoryName;
   }



    // Equal when it is the same instance, or another NewsArticlesFragmentArgs with equal
    // categoryId and categoryName. Any other type, or null, gives false.
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof  NewsArticlesFragmentArgs) {
            NewsArticlesFragmentArgs otherArgs = ( NewsArticlesFragmentArgs)other;
          if (Intrinsics.areEqual(this.categoryId, otherArgs.categoryId) && Intrinsics.areEqual(this.categoryName, otherArgs.categoryName)) {
            return true;
          }
        }

        return false;
      } else {
         return true;
      }
    }

  public int hashCode() {
      String value = this.categoryId;
      int nameHash = 0;
      // Example: if the field hashes are a and b, the result is a*31 + b, with int overflow
      // wrapping around. A null field counts as 0.
      int idHash = (value != null ? value.hashCode() : 0) * 31;
      value = this.categoryName;
      if (value != null) {
         nameHash = value.hashCode();
      }

      return idHash + nameHash;
   }

   public String toString() {
      // For example, categoryId 7 and categoryName Sports give
      // NewsArticlesFragmentArgs(categoryId=7, categoryName=Sports).
      StringBuilder builder = new StringBuilder("NewsArticlesFragmentArgs(categoryId=");
      builder.append(this.categoryId);
      builder.append(", categoryName=");
      builder.append(this.categoryName);
      builder.append(")");
      return builder.toString();
   }


}
