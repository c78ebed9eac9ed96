package app.program.details;

import androidx.recyclerview.widget.RecyclerView;

import q.a.z_2;

import u.d.d.o.q_2;

import y.k;
import y.m.d;
import y.m.k.a.e;
import y.m.k.a.i;
import y.o.b.p;

@e(
        c = "fr.ralvonix.qoach.view.program.fragment.ProgramDetailsFragment$updateUI$1$3",
        f = "ProgramDetailsFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ViewRefreshCoroutine extends i implements p<z_2, d<? super k>, Object> {
    // Both entry points only notify the adapter of the changed rows. The shown callers of
    // loadItems run after the adapter has been assigned.
    public z_2 coroutineScope;
    public final UpdateUiCoroutine coroutine;

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        UpdateUiCoroutine parent = this.coroutine;
        // The completion is handled before the refresh.
        completion.c();
        q_2.v2(k.a);
        // Tell the adapter that the rows changed
        RecyclerView.e adapter = parent.fragment.adapter;
        adapter.a_5.b();
        return k.a;
    }

    @Override
    public final Object h(Object result) {
        q_2.v2(result);
        RecyclerView.e adapter = this.coroutine.fragment.adapter;
        adapter.a_5.b();
        return k.a;
    }

    public ViewRefreshCoroutine(UpdateUiCoroutine coroutine, d completion) {
        super(2, completion);
        this.coroutine = coroutine;
    }

    @Override
    public final d<k> a(Object scope, d<?> completion) {
        ViewRefreshCoroutine refreshCoroutine = new ViewRefreshCoroutine(this.coroutine, completion);
        refreshCoroutine.coroutineScope = (z_2) scope;
        return (d<k>) (d) refreshCoroutine;
    }
}
