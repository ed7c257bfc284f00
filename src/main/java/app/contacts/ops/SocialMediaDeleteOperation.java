/*
 * Maps a social media record to a delete operation. requireDataId resolves its data reference to a
 * data id, with "social media" as the kind name, and ContactRows.deleteRow builds the operation.
 */
package app.contacts.ops;

public final class SocialMediaDeleteOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final SocialMediaDeleteOperation INSTANCE = new SocialMediaDeleteOperation(1, model.SocialMediaRecord.class, "toDeleteOperation", "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public SocialMediaDeleteOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.SocialMediaRecord p0 = (model.SocialMediaRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        model.DataReference ref = p0.reference;
        // This kind name contains a space, unlike the single-word names the other record kinds
        // pass.
        String dataId = app.contacts.ContactRows.requireDataId(ref, "social media");
        return app.contacts.ContactRows.deleteRow(dataId);
    }
}
