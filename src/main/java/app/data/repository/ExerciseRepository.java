package app.data.repository;

import app.model2.Exercise;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

public final class ExerciseRepository {

	public Realm realm;

	public ExerciseRepository(Realm realm) {
		this.realm = realm;
	}

	public final RealmResults<Exercise> getAllExercises() {
		return realm.where(Exercise.class).findAll();
	}

	/**
	 * Returns null when no exercise has this id; the match is case-sensitive.
	 */
	public final Exercise getExerciseById(String id) {
		return realm.where(Exercise.class)
				.equalTo("id", id, Case.SENSITIVE)
				.findFirst();
	}

}
