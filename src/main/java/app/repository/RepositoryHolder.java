/*
 * Holds a single ApiService reference, fixed at construction, for code that receives it through
 * this object.
 */
package app.repository;

import app.pelvivex.source.ApiService;

public final class RepositoryHolder
{
    public final ApiService repository;
    
    public RepositoryHolder(final ApiService mMitaRelRepository) {
        this.repository = mMitaRelRepository;
    }
}
