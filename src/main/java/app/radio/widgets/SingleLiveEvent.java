package app.radio.widgets;

import app.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
   public final AtomicBoolean hasPendingValue = new AtomicBoolean(false);

   @Override
   public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
      // This is only a warning; registration still goes ahead.
      if (this.hasActiveObservers()) {
         Logger.logError("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
      }

      // Each value set is delivered only once
      super.observe(owner, new Observer<T>() {
         @Override
         public void onChanged(T t) {
            // compareAndSet lets exactly one wrapper take a pending value; any others see false
            // and skip it.
            if (hasPendingValue.compareAndSet(true, false)) {
               observer.onChanged(t);
            }

         }
      });
   }

   @Override
   public void setValue(T t) {
      // The flag is set before super.setValue so the wrapper sees the value as pending.
      this.hasPendingValue.set(true);
      super.setValue(t);
   }
}
