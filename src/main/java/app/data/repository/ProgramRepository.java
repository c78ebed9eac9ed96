/*
 * Wraps a caller-supplied Realm to query Program objects, listing them in index order or fetching
 * one by id.
 */
package app.data.repository;

import app.model2.Program;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public final class ProgramRepository {

	public Realm realmDb;

	// Kotlin callers read it as `realm`.
	public Realm getRealm() {
		return realmDb;
	}

	public ProgramRepository(Realm realmDb) {
		this.realmDb = realmDb;
	}

	public final RealmResults<Program> getAllPrograms() {
		// Sorts on the "index" field, smallest first.
		return realmDb.where(Program.class).findAll().sort("index", Sort.ASCENDING);
	}

	/**
	 * Exact, case-sensitive id match; null when no program has that id.
	 */
	public final Program getProgramById(String id) {
		return realmDb.where(Program.class)
				.equalTo("id", id, Case.SENSITIVE)
				.findFirst();
	}

}
