package app.data;

public interface Callback<T> {

    /**
     * Receives the object together with the ChangeSet passed with it.
     */
    void invoke(T object, ChangeSet changes);
}
