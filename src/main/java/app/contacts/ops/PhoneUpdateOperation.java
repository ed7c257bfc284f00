/*
 * Builds an update operation for one phone row in ContactsContract.Data, selected by the numeric
 * data id from the record's reference. It writes the number to data1 untrimmed, then the type and
 * label columns from PhoneTypes, then the primary flag. A missing or non-numeric id throws an
 * IllegalStateException.
 */
package app.contacts.ops;

import types.PhoneTypes;

public final class PhoneUpdateOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final PhoneUpdateOperation INSTANCE = new PhoneUpdateOperation(1, model.PhoneRecord.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public PhoneUpdateOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.PhoneRecord p0 = (model.PhoneRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        mapping.TypeAndLabel typeAndLabel = p0.typeAndLabel;
        // Mapping runs before the id is checked, so it happens even when the method goes on to
        // throw.
        columns.ColumnValues typeColumns = PhoneTypes.map(typeAndLabel.type, typeAndLabel.label);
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
                    // The selection argument comes from the parsed long, not the raw dataId text.
                    IDString = String.valueOf(dataId);
                    if (IDString != null) {
                        android.content.ContentProviderOperation.Builder builder;
                        runtime.NullChecks.checkResult(
                                builder = android.content.ContentProviderOperation.newUpdate(android.provider.ContactsContract.Data.CONTENT_URI)
                                        .withSelection("_id = ?", new String[]{IDString}),
                                "withSelection(...)");
                        // The number is always written as held, null included, so it replaces the
                        // stored value.
                        builder.withValue("data1", p0.number);
                        builders.OperationValues.applyTypeColumns(builder, typeColumns);
                        // Set after the type columns. Phone and email are the only updates here
                        // that apply it.
                        builders.OperationValues.applyPrimaryFlag(builder, p0.isPrimary);
                        android.content.ContentProviderOperation operation;
                        operation = builder.build();
                        runtime.NullChecks.checkResult(operation, "build(...)");
                        return operation;
                    }
                }
            }
        }
        throw new IllegalStateException("Cannot update phone without dataId in metadata");
    }
}
