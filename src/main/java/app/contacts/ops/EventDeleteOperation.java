/*
 * Turns an event record into a delete operation. requireDataId resolves its data reference to a
 * data id, with "event" as the kind name, and ContactRows.deleteRow builds the operation from that
 * id.
 */
package app.contacts.ops;

public final class EventDeleteOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final EventDeleteOperation INSTANCE = new EventDeleteOperation(1, model.EventRecord.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public EventDeleteOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.EventRecord p0 = (model.EventRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        // Only the reference is used, so no other record field affects the delete.
        model.DataReference ref = p0.reference;
        String dataId = app.contacts.ContactRows.requireDataId(ref, "event");
        return app.contacts.ContactRows.deleteRow(dataId);
    }
}
