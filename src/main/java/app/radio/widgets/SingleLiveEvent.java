package app.radio.widgets;

import app.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import m.t.l_2;
import m.t.s_2;
import m.t.t_2;

public final class SingleLiveEvent<T> extends s_2<T> {
   public final AtomicBoolean hasPendingValue = new AtomicBoolean(false);

   @Override
   public void f(l_2 owner, final t_2<? super T> observer) {
      // This is only a warning; registration still goes ahead.
      if (this.e()) {
         Logger.logError("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
      }

      // Each value set is delivered only once
      super.f(owner, new t_2<T>() {
         @Override
         public void d(T t) {
            // compareAndSet lets exactly one wrapper take a pending value; any others see false
            // and skip it.
            if (hasPendingValue.compareAndSet(true, false)) {
               observer.d(t);
            }

         }
      });
   }

   @Override
   public void k(T t) {
      // The flag is set before super.k so the wrapper sees the value as pending.
      this.hasPendingValue.set(true);
      super.k(t);
   }
}
