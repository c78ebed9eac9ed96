// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: InvalidRow.
package w.d.y0;

import io.realm.internal.OsList;
import io.realm.internal.Table;

import java.util.Date;

public enum g_2 implements p {
    INSTANCE;

    private static IllegalStateException invalid() {
        return new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
    }

    public long S() { throw invalid(); }
    public Table j() { throw invalid(); }
    public String F(long columnKey) { throw invalid(); }
    public long E(long columnKey) { throw invalid(); }
    public boolean A(long columnKey) { throw invalid(); }
    public void i(long columnKey, String value) { throw invalid(); }
    public void I(long columnKey, long value) { throw invalid(); }
    public void o(long columnKey, boolean value) { throw invalid(); }
    public OsList H(long columnKey) { throw invalid(); }
    public boolean k(long columnKey) { throw invalid(); }
    public long B(long columnKey) { throw invalid(); }
    public void Q(long columnKey) { throw invalid(); }
    public void G(long columnKey, long value) { throw invalid(); }
    public Date J(long columnKey) { throw invalid(); }
    public void O(long columnKey, Date value) { throw invalid(); }
}
