/*
 * Builds an update operation for one social media row in ContactsContract.Data, selected by the
 * numeric data id from the record's reference. It writes the handle to data1 and copies data5 and
 * data6 straight from the ImTypes mapping of the type and label. A missing or non-numeric id
 * throws an IllegalStateException.
 */
package app.contacts.ops;

public final class SocialMediaUpdateOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final SocialMediaUpdateOperation INSTANCE = new SocialMediaUpdateOperation(1, model.SocialMediaRecord.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public SocialMediaUpdateOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.SocialMediaRecord p0 = (model.SocialMediaRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        mapping.TypeAndLabel typeAndLabel = p0.typeAndLabel;
        // The type and label go through ImTypes, and only the mapping's data5 and data6 are used
        // below.
        columns.ColumnValues typeColumns = types.ImTypes.map(typeAndLabel.type, typeAndLabel.label);
        model.DataReference ref = p0.reference;
        if (ref != null) {
            String rawDataId = ref.dataId;
            if (rawDataId != null) {
                Long parsedId;
                parsedId = strings.LongParser.parseOrNull(rawDataId);
                if (parsedId != null) {
                    long dataId;
                    dataId = parsedId.longValue();
                    String IDString;
                    // The selection argument is the parsed long as text rather than the raw
                    // dataId.
                    IDString = String.valueOf(dataId);
                    if (IDString != null) {
                        android.content.ContentProviderOperation.Builder builder;
                        runtime.NullChecks.checkResult(
                                builder = android.content.ContentProviderOperation.newUpdate(android.provider.ContactsContract.Data.CONTENT_URI)
                                        .withSelection("_id = ?", new String[]{IDString}),
                                "withSelection(...)");
                        builder.withValue("data1", p0.handle);
                        // Both columns are set directly instead of through applyTypeColumns. They
                        // are always written, null included, so they replace stored values. No
                        // primary flag is applied.
                        builder.withValue("data5", typeColumns.data5);
                        builder.withValue("data6", typeColumns.data6);
                        android.content.ContentProviderOperation operation;
                        operation = builder.build();
                        runtime.NullChecks.checkResult(operation, "build(...)");
                        return operation;
                    }
                }
            }
        }
        throw new IllegalStateException("Cannot update social media without dataId in metadata");
    }
}
