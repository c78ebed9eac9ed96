/*
 * Bridges a one-argument function to Realm's change listener: every notification calls the
 * function with the changed value and requires a non-null result, which is otherwise ignored.
 */
package app.viewmodel;

import io.realm.RealmChangeListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultsListener implements RealmChangeListener {
    public final Function1 function;

    public ResultsListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChange(Object value) {
        Object result = this.function.invoke(value);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
