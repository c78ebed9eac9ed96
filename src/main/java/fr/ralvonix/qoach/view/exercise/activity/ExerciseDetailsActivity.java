/*
 * Reads an exercise id from the intent, looks the exercise up, and copies it out of Realm. It then
 * fills a vertical list with a video row and, when present, description and advice rows. The Realm
 * opened in onCreate stays open until onDestroy. The shown exercise is a detached copy, so later
 * database changes don't reach the screen. onPause and onResume pause and play the adapter's
 * players.
 */
package fr.ralvonix.qoach.view.exercise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.billing.BaseActivity;
import app.billing.Row;
import app.billing.RowRecommendation;
import app.data.repository.Repositories;
import app.model.PlaybackAction;
import app.model2.Exercise;
import app.video.adapter.VideoAdapter;
import app.video.adapter.VideoRow;

import com.google.android.material.textview.MaterialTextView;

import fr.ralvonix.qoach.R;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * The activity that shows an exercise: its videos, its description and its advice. Also the workout's help screen.
 */
public final class ExerciseDetailsActivity extends BaseActivity {

    private static final String INTENT_EXERCISE_ID = "INTENT_EXERCISE_ID";

    public Realm realm;
    public Exercise exercise;
    public final ArrayList<Row> rows = new ArrayList<>();
    public VideoAdapter adapter;

    /**
     * Puts the id under the key onCreate reads back, so callers should start the activity through
     * this method.
     */
    public static Intent createIntent(Context context, String exerciseId) {
        return new Intent(context, ExerciseDetailsActivity.class).putExtra(INTENT_EXERCISE_ID, exerciseId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_details);

        setSupportActionBar((Toolbar) findViewById(ResourceIds.exerciseDetailsToolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // An empty title hides the toolbar's default label; the exercise name goes in its own
            // text view instead.
            actionBar.setTitle("");
        }

        realm = Realm.getDefaultInstance();
        String exerciseId = getIntent().getStringExtra(INTENT_EXERCISE_ID);
        // A missing extra or an unknown id leaves exercise null. The title is then cleared and the
        // list stays empty, without a crash.
        Exercise stored = exerciseId != null ? Repositories.exerciseRepository(realm).getExerciseById(exerciseId) : null;
        // copyFromRealm returns an unmanaged copy, so the fields can be read without the Realm's
        // thread and lifecycle rules.
        exercise = stored != null ? realm.copyFromRealm(stored) : null;

        ((MaterialTextView) findViewById(ResourceIds.exerciseDetailsTitle)).setText(exercise != null ? exercise.getDisplayName(this) : null);
        if (exercise != null) {
            rows.add(new VideoRow(exercise));
            // Empty text skips the row. length() is called directly, so the description must be
            // non-null here, as the advice must be below.
            if (exercise.getDescription().length() > 0) {
                rows.add(new RowRecommendation(exercise.getDescription(), R.drawable.ic_person_raisedarms, R.color.primaryDefault, false));
            }
            if (exercise.getAdvice().length() > 0) {
                rows.add(new RowRecommendation(exercise.getAdvice(), R.drawable.ic_info, R.color.statusInfoDefault, false));
            }
        }
        // The adapter gets the same list, which is why all rows are added before it is created.
        adapter = new VideoAdapter(rows);
        RecyclerView recyclerView = findViewById(ResourceIds.exerciseDetailsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops while the screen is hidden. onResume also runs after onCreate, so PLAY
        // there starts the videos on first show as well.
        adapter.updatePlayerStates(PlaybackAction.PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.updatePlayerStates(PlaybackAction.PLAY);
    }

    @Override
    public void onDestroy() {
        // The copied exercise doesn't depend on this Realm, so closing it leaves the shown data
        // intact.
        realm.close();
        super.onDestroy();
    }
}
