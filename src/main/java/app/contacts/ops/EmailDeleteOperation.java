/*
 * Turns an email record into a delete operation. Its data reference goes through
 * ContactRows.requireDataId with the kind name "email", and deleteRow builds the operation from
 * the returned id.
 */
package app.contacts.ops;

public final class EmailDeleteOperation extends runtime.MethodReference implements functions.UnaryFunction {
    /**
     * Shared method-reference instance for the record's toDeleteOperation, which takes the record
     * as its single argument.
     */
    public static final EmailDeleteOperation INSTANCE = new EmailDeleteOperation(1, model.EmailRecord.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public EmailDeleteOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.EmailRecord p0 = (model.EmailRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        model.DataReference ref = p0.reference;
        String dataId = app.contacts.ContactRows.requireDataId(ref, "email");
        return app.contacts.ContactRows.deleteRow(dataId);
    }
}
