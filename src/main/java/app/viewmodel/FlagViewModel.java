/*
 * Exposes one Boolean live-data holder that the shared factory builds on first access; each later
 * getFlagLiveData call returns that same object.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FlagViewModel extends ViewModel {
    public final Lazy liveFlagLazy = LazyKt.lazy(FlagLiveDataFactory.INSTANCE);

    public final MutableLiveData<Boolean> getFlagLiveData() {
        return (MutableLiveData) this.liveFlagLazy.getValue();
    }
}
