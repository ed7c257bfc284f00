/*
 * Maps a phone record to a delete operation. requireDataId resolves its data reference to a data
 * id, with "phone" as the kind name, and that id is handed to ContactRows.deleteRow.
 */
package app.contacts.ops;

public final class PhoneDeleteOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final PhoneDeleteOperation INSTANCE = new PhoneDeleteOperation(1, model.PhoneRecord.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public PhoneDeleteOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.PhoneRecord p0 = (model.PhoneRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        model.DataReference ref = p0.reference;
        // Only the reference matters here; the number and type are not read.
        String dataId = app.contacts.ContactRows.requireDataId(ref, "phone");
        return app.contacts.ContactRows.deleteRow(dataId);
    }
}
