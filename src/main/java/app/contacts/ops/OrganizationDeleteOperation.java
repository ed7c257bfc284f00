/*
 * Maps an organization record to a delete operation. requireDataId resolves its data reference to
 * a data id and also receives the kind name "organization". ContactRows.deleteRow then turns that
 * id into the operation.
 */
package app.contacts.ops;

public final class OrganizationDeleteOperation extends runtime.MethodReference implements functions.UnaryFunction {
    /**
     * Shared instance naming the record's toDeleteOperation method, with the record as its one
     * argument.
     */
    public static final OrganizationDeleteOperation INSTANCE = new OrganizationDeleteOperation(1, model.OrganizationRecord.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public OrganizationDeleteOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.OrganizationRecord p0 = (model.OrganizationRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        model.DataReference ref = p0.reference;
        String dataId = app.contacts.ContactRows.requireDataId(ref, "organization");
        return app.contacts.ContactRows.deleteRow(dataId);
    }
}
