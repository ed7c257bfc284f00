/*
 * Maps a relation record to a delete operation. requireDataId resolves its data reference to a
 * data id, given "relation" as the kind name, and ContactRows.deleteRow builds the operation from
 * that id.
 */
package app.contacts.ops;

public final class RelationDeleteOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final RelationDeleteOperation INSTANCE = new RelationDeleteOperation(1, model.RelationRecord.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public RelationDeleteOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.RelationRecord p0 = (model.RelationRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        model.DataReference ref = p0.reference;
        // No field other than the reference is read for a delete.
        String dataId = app.contacts.ContactRows.requireDataId(ref, "relation");
        return app.contacts.ContactRows.deleteRow(dataId);
    }
}
