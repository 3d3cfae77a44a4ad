/*
 * Keeps the ApiService passed to the constructor in a public final field; null is not checked.
 */
package app.holders;

import app.pelvivex.source.ApiService;

public final class MitaRelLoader {
  public final ApiService mitaRelRepository;

  public MitaRelLoader(ApiService mMitaRelRepository) {
    mitaRelRepository = mMitaRelRepository;
  }
}
