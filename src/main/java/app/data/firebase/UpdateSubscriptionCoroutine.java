/*
 * Delivers the final premium flag to a callback as a coroutine body. SubscriptionManager builds it
 * with a null completion; the coroutine machinery calls create with the real continuation and
 * scope, then invokeSuspend, which calls the callback once. The body has no suspension points, so
 * it completes in a single step.
 */
package app.data.firebase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine pour mettre à jour les informations de souscription
 */
@DebugMetadata(
        c = "fr.ralvonix.qoach.manager.SubscriptionManager$Companion$updateSubscriptionState$2",
        f = "SubscriptionManager.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateSubscriptionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public CoroutineScope scope;
    public final Function1<? super Boolean, Unit> callback;
    // Holder shared with SubscriptionManager; its value is read when the body runs, not when this
    // object is built.
    public final Ref.BooleanRef state;

    public UpdateSubscriptionCoroutine(Function1<? super Boolean, Unit> callback, Ref.BooleanRef state, Continuation completion) {
        // Arity 2 matches the Function2 of scope and continuation.
        super(2, completion);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        Continuation completion = (Continuation) p2;
        Function1 callback_ = this.callback;
        Ref.BooleanRef state_ = this.state;
        completion.getContext();
        CoroutineScope scope_ = (CoroutineScope) p1;
        ResultKt.throwOnFailure(Unit.INSTANCE);
        callback_.invoke(state_.element);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per start, carrying the same callback and flag holder, so the template
        // built with a null completion is never run itself.
        UpdateSubscriptionCoroutine coroutine = new UpdateSubscriptionCoroutine(this.callback, this.state, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        // Rethrows if resumed with a failure result; otherwise reports the flag.
        ResultKt.throwOnFailure(paramObject);
        this.callback.invoke(this.state.element);
        return Unit.INSTANCE;
    }
}
