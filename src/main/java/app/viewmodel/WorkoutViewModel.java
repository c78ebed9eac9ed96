/*
 * Mirrors the exercise query results into live data for as long as the view model lives. The
 * constructor opens the default Realm, starts an asynchronous exercises query and attaches a
 * listener that copies loaded, valid results out of an open Realm into liveResults. onCleared
 * removes the listener and then closes the Realm.
 */
package app.viewmodel;

import android.app.Application;

import java.util.List;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.data.RealmObjectUtils;
import app.model2.Exercise;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkoutViewModel extends AndroidViewModel {

    public Realm realm;
    public final MutableLiveData<List<Exercise>> liveResults;
    public RealmResults<Exercise> results;
    public Function1<? super RealmResults<Exercise>, Unit> changeListener;

    public WorkoutViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.realm = Realm.getDefaultInstance();
        this.liveResults = new MutableLiveData<>();
        final class ResultsChangeHandler extends Lambda<Unit> implements Function1<RealmResults<Exercise>, Unit> {
            @Override
            public Unit invoke(RealmResults<Exercise> results) {
                Intrinsics.checkNotNullParameter(results, "results");
                BaseRealm realm = WorkoutViewModel.this.realm;
                if (realm != null) {
                    Intrinsics.checkNotNullExpressionValue(realm, "realm");
                    // All three conditions must hold; otherwise the update is skipped and
                    // liveResults keeps its previous value.
                    if (!realm.isClosed() && results.isLoaded() && results.isValid()) {
                        // copyFromRealm gives detached objects, so observers can keep them after
                        // the Realm closes.
                        WorkoutViewModel.this.liveResults.setValue(WorkoutViewModel.this.realm.copyFromRealm(results));
                    }
                }

                return Unit.INSTANCE;
            }

            ResultsChangeHandler() {
                super(1);
            }
        }
        this.changeListener = new ResultsChangeHandler();
        Realm realm = this.realm;
        Intrinsics.checkNotNullExpressionValue(realm, "realm");
        // Returns at once; the listener fires when the query first completes and again on each
        // later change.
        this.results = RealmObjectUtils.queryExercises(realm).findAllAsync();
        this.results.addChangeListener(new ResultsListener(this.changeListener));
    }

    @Override
    public void onCleared() {
        RealmResults<Exercise> results = this.results;
        Function1<? super RealmResults<Exercise>, Unit> listener = this.changeListener;
        results.removeChangeListener(listener != null ? new ResultsListener(listener) : null);
        this.realm.close();
    }
}
