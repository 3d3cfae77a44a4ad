/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime and -adapters),
 * which no registry serves here: the members the app uses, under the real names and signatures. */
package androidx.databinding;

import java.io.Serializable;

/** An observable object reference: set() notifies when the reference changes. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
