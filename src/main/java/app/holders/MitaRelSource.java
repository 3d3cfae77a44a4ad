/*
 * Keeps the ApiService passed to the constructor in a public final field; null is not checked.
 */
package app.holders;

import app.pelvivex.source.ApiService;

public final class MitaRelSource {
  public final ApiService mitaRelRepository;

  public MitaRelSource(ApiService mMitaRelRepository) {
    mitaRelRepository = mMitaRelRepository;
  }
}
