/*
 * Turns an address record into a delete operation for its contacts data row.
 * ContactRows.requireDataId resolves the record's data reference to a data id, and that id selects
 * the row to remove.
 */
package app.contacts.ops;

public final class AddressDeleteOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final AddressDeleteOperation INSTANCE = new AddressDeleteOperation(1, model.AddressRecord.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public AddressDeleteOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.AddressRecord p0 = (model.AddressRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        model.DataReference ref = p0.reference;
        // The "address" kind name is passed into requireDataId along with the reference.
        String dataId = app.contacts.ContactRows.requireDataId(ref, "address");
        return app.contacts.ContactRows.deleteRow(dataId);
    }
}
