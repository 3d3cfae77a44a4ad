package app.holders;

import app.pelvivex.source.PelvivexRepository;

public final class PelvivexHolder {
  /**
   * Final reference to the PelvivexRepository given at construction; null is not checked.
   */
  public final PelvivexRepository pelvivexRepository;

  public PelvivexHolder(PelvivexRepository mPelvivexRepository) {
    pelvivexRepository = mPelvivexRepository;
  }
}
