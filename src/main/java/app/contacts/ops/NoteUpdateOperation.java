/*
 * Builds an update operation for one note row in ContactsContract.Data, selected by the numeric
 * data id from the record's reference, and sets only data1 to the note text. Notes have no type,
 * label or primary columns. A missing or non-numeric id throws an IllegalStateException.
 */
package app.contacts.ops;

public final class NoteUpdateOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final NoteUpdateOperation INSTANCE = new NoteUpdateOperation(1, model.NoteRecord.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public NoteUpdateOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.NoteRecord p0 = (model.NoteRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        model.DataReference ref = p0.reference;
        if (ref != null) {
            String rawDataId = ref.dataId;
            if (rawDataId != null) {
                Long parsedId;
                // A dataId that does not parse leaves parsedId null, which skips to the throw.
                parsedId = strings.LongParser.parseOrNull(rawDataId);
                if (parsedId != null) {
                    long dataId;
                    dataId = parsedId.longValue();
                    String IDString;
                    // The selection argument is the parsed number rendered as text. For example, a
                    // dataId of "7" selects "_id = ?" with "7".
                    IDString = String.valueOf(dataId);
                    if (IDString != null) {
                        android.content.ContentProviderOperation.Builder builder;
                        runtime.NullChecks.checkResult(
                                builder = android.content.ContentProviderOperation.newUpdate(android.provider.ContactsContract.Data.CONTENT_URI)
                                        .withSelection("_id = ?", new String[]{IDString}),
                                "withSelection(...)");
                        // The text is written as stored, with no trimming or presence check, so a
                        // null value clears the column.
                        builder.withValue("data1", p0.text);
                        android.content.ContentProviderOperation operation;
                        operation = builder.build();
                        runtime.NullChecks.checkResult(operation, "build(...)");
                        return operation;
                    }
                }
            }
        }
        throw new IllegalStateException("Cannot update note without dataId in metadata");
    }
}
