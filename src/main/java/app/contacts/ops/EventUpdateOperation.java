/*
 * Builds an update operation for one event row in ContactsContract.Data, selected by the numeric
 * id from the record's reference. data1 receives the output of dateString(), and the type and
 * label go in as mapped columns, with no primary flag. Without a parseable dataId the method
 * throws an IllegalStateException.
 */
package app.contacts.ops;

public final class EventUpdateOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final EventUpdateOperation INSTANCE = new EventUpdateOperation(1, model.EventRecord.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public EventUpdateOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.EventRecord p0 = (model.EventRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        mapping.TypeAndLabel typeAndLabel = p0.typeAndLabel;
        // Computed before the reference is examined, so the mapping happens even on the failing
        // path.
        columns.ColumnValues typeColumns = types.EventTypes.map(typeAndLabel.type, typeAndLabel.label);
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
                    // The selection argument is rebuilt from the parsed long rather than taken
                    // from the raw string.
                    IDString = String.valueOf(dataId);
                    if (IDString != null) {
                        android.content.ContentProviderOperation.Builder builder;
                        runtime.NullChecks.checkResult(
                                builder = android.content.ContentProviderOperation.newUpdate(android.provider.ContactsContract.Data.CONTENT_URI)
                                        .withSelection("_id = ?", new String[]{IDString}),
                                "withSelection(...)");
                        // The date comes from dateString() rather than a stored field and is
                        // written untrimmed. Whatever that method returns, null included, replaces
                        // the stored value.
                        builder.withValue("data1", p0.dateString());
                        builders.OperationValues.applyTypeColumns(builder, typeColumns);
                        android.content.ContentProviderOperation operation;
                        operation = builder.build();
                        runtime.NullChecks.checkResult(operation, "build(...)");
                        return operation;
                    }
                }
            }
        }
        throw new IllegalStateException("Cannot update event without dataId in metadata");
    }
}
