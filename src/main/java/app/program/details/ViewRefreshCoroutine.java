/*
 * Tells the fragment's adapter that the whole row list changed, launched on the main dispatcher
 * once UpdateUiCoroutine has finished appending rows. invoke and invokeSuspend send the same
 * notification, so it runs whichever entry the coroutine machinery uses.
 */
package app.program.details;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "fr.ralvonix.qoach.view.program.fragment.ProgramDetailsFragment$updateUI$1$3",
        f = "ProgramDetailsFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ViewRefreshCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope coroutineScope;
    public final UpdateUiCoroutine coroutine;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        UpdateUiCoroutine parent = this.coroutine;
        // invoke notifies on this instance directly instead of creating a new coroutine; the
        // unused context read and the failure check on Unit do not change the outcome.
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Tell the adapter that the rows changed
        RecyclerView.Adapter adapter = parent.fragment.adapter;
        // Requires onViewCreated to have set the adapter; notifyDataSetChanged rebinds every
        // visible row.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        RecyclerView.Adapter adapter = this.coroutine.fragment.adapter;
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public ViewRefreshCoroutine(UpdateUiCoroutine coroutine, Continuation completion) {
        super(2, completion);
        this.coroutine = coroutine;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // Creates a new instance bound to the scope, used when the coroutine is launched.
        ViewRefreshCoroutine refreshCoroutine = new ViewRefreshCoroutine(this.coroutine, completion);
        refreshCoroutine.coroutineScope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) refreshCoroutine;
    }
}
