/*
 * MediatorLiveData that merges several LiveData sources through one combining function. Each
 * source keeps its latest value in the list slot that matches its array index.
 */
package app.ui.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CombinedLiveData<R> extends MediatorLiveData<R>
{
    public final Function1<List<?>, R> combiner;
    public final List<Object> sources;
    
    @SuppressWarnings("unchecked")
    public CombinedLiveData(final LiveData<?>[] liveDatas, final Function1<? super List<?>, ? extends R> combine) {
        super();
        this.combiner = (Function1<List<?>, R>) (Function1) combine;
        final int length = liveDatas.length;
        final ArrayList<Object> list = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            // Slots start as null, so the combiner receives null for any source that has not
            // emitted yet and has to handle it.
            list.add(null);
        }
        this.sources = list;
        // every source writes its latest value into its slot, then the combined value is recomputed
        for (int length2 = liveDatas.length, j = 0; j < length2; ++j) {
            // A fresh copy is taken on each pass so that each observer writes only its own slot.
            final int index = j;
            // Passing the same LiveData twice makes MediatorLiveData throw
            // IllegalArgumentException, because it rejects a second, different observer for one
            // source.
            this.addSource(liveDatas[j], new Observer<Object>() {
                @Override
                public final void onChanged(final Object value) {
                    CombinedLiveData.this.sources.set(index, value);
                    CombinedLiveData.this.setValue(CombinedLiveData.this.combiner.invoke(CombinedLiveData.this.sources));
                }
            });
        }
    }
}
