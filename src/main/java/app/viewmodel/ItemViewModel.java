/*
 * Keeps an unmanaged copy of all queried programs in live data for as long as the view model
 * lives. The constructor opens the default Realm, starts an asynchronous programs query and
 * attaches a listener. Whenever the results change while the Realm is open and the results are
 * loaded and valid, the listener copies them out and sets liveItems. copyResults and findById read
 * the same Realm synchronously and return detached copies, or an empty list or null once it is
 * closed. onCleared detaches the listener, closes the Realm and cancels the job.
 */
package app.viewmodel;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.RealmObjectUtils;
import app.model2.Program;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmResults;

public final class ItemViewModel extends AndroidViewModel {

    /**
     * A job with no parent; in this code it is only cancelled in onCleared.
     */
    public Job job = JobKt.Job(null);
    public Realm realm;
    public final MutableLiveData<List<Program>> liveItems;
    public RealmResults<Program> results;
    public Function1<? super RealmResults<Program>, Unit> changeListener;

    public ItemViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.realm = Realm.getDefaultInstance();
        this.liveItems = new MutableLiveData<>();
        final class ItemsChangeHandler extends Lambda<Unit> implements Function1<RealmResults<Program>, Unit> {
            @Override
            public Unit invoke(RealmResults<Program> results) {
                Intrinsics.checkNotNullParameter(results, "results");
                BaseRealm realm = ItemViewModel.this.realm;
                if (realm != null) {
                    Intrinsics.checkNotNullExpressionValue(realm, "realm");
                    // All three conditions must hold; otherwise the update is skipped and
                    // liveItems keeps its previous value.
                    if (!realm.isClosed() && results.isLoaded() && results.isValid()) {
                        // copyFromRealm detaches the objects, so observers can keep them after
                        // onCleared closes the Realm.
                        ItemViewModel.this.liveItems.setValue(ItemViewModel.this.realm.copyFromRealm(results));
                    }
                }

                return Unit.INSTANCE;
            }

            ItemsChangeHandler() {
                super(1);
            }
        }
        this.changeListener = new ItemsChangeHandler();
        Realm realm = this.realm;
        Intrinsics.checkNotNullExpressionValue(realm, "realm");
        // findAllAsync returns at once; the listener fires when the query first completes and
        // again on every later change.
        this.results = RealmObjectUtils.queryPrograms(realm).findAllAsync();
        this.results.addChangeListener(new ItemsListener(this.changeListener));
    }

    @Override
    public void onCleared() {
        RealmResults<Program> results = this.results;
        Function1<? super RealmResults<Program>, Unit> listener = this.changeListener;
        results.removeChangeListener(listener != null ? new ItemsListener(listener) : null);
        this.realm.close();
        // Passing null cancels the job with no specific cause.
        this.job.cancel((CancellationException) null);
    }

    public static List copyResults(ItemViewModel viewModel, boolean uncompletedOnly, int defaults) {
        // Bit 1 of the mask forces uncompletedOnly to true, so the no-argument copyResults, which
        // passes false with mask 1, always filters.
        if ((defaults & 1) != 0) {
            uncompletedOnly = true;
        }

        BaseRealm baseRealm = viewModel.realm;
        Intrinsics.checkNotNullExpressionValue(baseRealm, "realm");
        if (!baseRealm.isClosed()) {
            Realm realm = viewModel.realm;
            Intrinsics.checkNotNullExpressionValue(realm, "realm");
            // Waits for the asynchronous query to finish, so the copy holds the full results
            // rather than an empty set.
            viewModel.results.load();
            if (uncompletedOnly) {
                Iterable items = viewModel.realm.copyFromRealm(viewModel.results);
                Intrinsics.checkNotNullExpressionValue(items, "realm.copyFromRealm(results)");
                List filtered = new ArrayList();
                for (Object item : items) {
                    // Keeps only programs whose getEnabled returns true.
                    if (((Program) item).getEnabled()) {
                        filtered.add(item);
                    }
                }

                return filtered;
            } else {
                List items = viewModel.realm.copyFromRealm(viewModel.results);
                Intrinsics.checkNotNullExpressionValue(items, "realm.copyFromRealm(results)");
                return items;
            }
        } else {
            // A closed Realm yields an empty list without touching the query.
            return new ArrayList();
        }
    }

    public final List<Program> copyResults() {
        return copyResults(this, false, 1);
    }

    public final Program findById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        BaseRealm baseRealm = this.realm;
        Intrinsics.checkNotNullExpressionValue(baseRealm, "realm");
        if (!baseRealm.isClosed()) {
            Realm realm = this.realm;
            Intrinsics.checkNotNullExpressionValue(realm, "realm");
            // Matches the id field exactly and copies the first hit; if there is no match, null is
            // returned.
            Program program = RealmObjectUtils.queryPrograms(realm).equalTo("id", id).findFirst();
            if (program != null) {
                return this.realm.copyFromRealm(program);
            }
        }
        return null;
    }
}
