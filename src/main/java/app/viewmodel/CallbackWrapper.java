/*
 * Wraps an optional no-argument callback as a Function0 that runs it only when it is non-null and
 * always returns Unit, so callers can invoke it without a null check.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CallbackWrapper extends Lambda<Unit> implements Function0<Unit> {
    public final Function0 callback;

    @Override
    public Unit invoke() {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }

        return Unit.INSTANCE;
    }

    public CallbackWrapper(Function0 callback) {
        super(0);
        this.callback = callback;
    }
}
