/*
 * Carries one ApiService instance, set once in the constructor, as an immutable public field.
 */
package app.repository;

import app.pelvivex.source.ApiService;

public final class RepositoryWrapper
{
    public final ApiService repository;
    
    public RepositoryWrapper(final ApiService mMitaRelRepository) {
        this.repository = mMitaRelRepository;
    }
}
