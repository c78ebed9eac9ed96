package app.data.repository;

import app.model2.Program;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public final class ProgramRepository {

	public Realm realm;

	public ProgramRepository(Realm realm) {
		this.realm = realm;
	}

	public final RealmResults<Program> getAllPrograms() {
		// Ordered by the "index" field, lowest first.
		return realm.where(Program.class).findAll().sort("index", Sort.ASCENDING);
	}

	/**
	 * Returns null when no program has this id.
	 */
	public final Program getProgramById(String id) {
		return realm.where(Program.class)
				.equalTo("id", id, Case.SENSITIVE)
				.findFirst();
	}

}
