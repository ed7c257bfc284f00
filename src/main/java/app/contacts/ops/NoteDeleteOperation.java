/*
 * Maps a note record to a delete operation. requireDataId turns its data reference into a data id,
 * with "note" as the kind name, and ContactRows.deleteRow builds the operation for that id.
 */
package app.contacts.ops;

public final class NoteDeleteOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final NoteDeleteOperation INSTANCE = new NoteDeleteOperation(1, model.NoteRecord.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public NoteDeleteOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.NoteRecord p0 = (model.NoteRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        model.DataReference ref = p0.reference;
        // No other field of the note is read for a delete.
        String dataId = app.contacts.ContactRows.requireDataId(ref, "note");
        return app.contacts.ContactRows.deleteRow(dataId);
    }
}
