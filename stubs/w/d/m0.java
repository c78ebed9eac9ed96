// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: SchemaConnector.
package w.d;

public class m0 {
    final l0 schema;

    public m0(l0 schema) {
        this.schema = schema;
    }
}
