/*
 * Supplies a new, empty MutableLiveData of Boolean on each call through one shared instance;
 * FlagViewModel passes it to lazy, so the holder is created on first use.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final FlagLiveDataFactory INSTANCE = new FlagLiveDataFactory();

    @Override
    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }

    public FlagLiveDataFactory() {
        super(0);
    }
}
