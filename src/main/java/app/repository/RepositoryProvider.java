/*
 * Wraps one ApiService given at construction; the field is final, so the reference never changes
 * afterwards.
 */
package app.repository;

import app.pelvivex.source.ApiService;

public final class RepositoryProvider
{
    public final ApiService repository;
    
    public RepositoryProvider(final ApiService mMitaRelRepository) {
        this.repository = mMitaRelRepository;
    }
}
