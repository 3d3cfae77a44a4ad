/*
 * Bundles a PelvivexRepository and a SharedPreferences. Both are set once in the constructor and
 * exposed as public final fields.
 */
package app.holders;

import android.content.SharedPreferences;

import app.pelvivex.source.PelvivexRepository;

public final class PelvivexPrefsHolder {
  public final PelvivexRepository pelvivexRepository;

  public final SharedPreferences sharedPreferences;

  public PelvivexPrefsHolder(PelvivexRepository mPelvivexRepository,
      SharedPreferences mSharedPreferences) {
    pelvivexRepository = mPelvivexRepository;
    sharedPreferences = mSharedPreferences;
  }

  /** The repository, under the name the EULA tasks use. */
  public PelvivexRepository getEulaRepository() {
    // Returns the same object as the field, under a second name.
    return pelvivexRepository;
  }
}
