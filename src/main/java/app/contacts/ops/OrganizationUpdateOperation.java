/*
 * Builds an update operation for one organization row in ContactsContract.Data, selected by the
 * numeric data id in the record's reference. Each of the seven text fields is written only when
 * isPresent accepts it, after trimming, into data1 and data4 through data9. Rejected fields are
 * omitted, so their stored columns stay as they are. No type, label or primary columns are set
 * here. A missing reference, null dataId or unparsable id throws an IllegalStateException.
 */
package app.contacts.ops;

public final class OrganizationUpdateOperation extends runtime.MethodReference implements functions.UnaryFunction {
    /**
     * Shared method-reference instance for toUpdateOperation. The arity is 1 because the record is
     * the only argument.
     */
    public static final OrganizationUpdateOperation INSTANCE = new OrganizationUpdateOperation(1, model.OrganizationRecord.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public OrganizationUpdateOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.OrganizationRecord p0 = (model.OrganizationRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");
        // Fields are copied to locals before the id checks but are used only on the success path.
        String company = p0.company;
        String title = p0.title;
        String department = p0.department;
        String jobDescription = p0.jobDescription;
        String symbol = p0.symbol;
        String phoneticName = p0.phoneticName;
        String officeLocation = p0.officeLocation;
        model.DataReference ref = p0.reference;
        if (ref != null) {
            String rawDataId = ref.dataId;
            if (rawDataId != null) {
                Long parsedId;
                // A null result from parseOrNull is the non-numeric case and falls through to the
                // throw.
                parsedId = strings.LongParser.parseOrNull(rawDataId);
                if (parsedId != null) {
                    long dataId;
                    dataId = parsedId.longValue();
                    String IDString;
                    // Rendering the parsed long back to text gives the selection argument. For
                    // example, dataId "15" yields "_id = ?" with "15".
                    IDString = String.valueOf(dataId);
                    if (IDString != null) {
                        android.content.ContentProviderOperation.Builder builder;
                        // The builder is assigned within the check call, so the reference that is
                        // checked is the one every field below is added to.
                        runtime.NullChecks.checkResult(
                                builder = android.content.ContentProviderOperation.newUpdate(android.provider.ContactsContract.Data.CONTENT_URI)
                                        .withSelection("_id = ?", new String[]{IDString}),
                                "withSelection(...)");
                        // Company is the only field written to data1. The other fields fill data4
                        // onward, and data2 and data3 are not touched by this operation.
                        if (model.OrganizationRecord.isPresent(company)) {
                            String value;
                            if (company != null) {
                                CharSequence trimmedCompany = strings.Trimmer.trim(company);
                                value = trimmedCompany.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data1", value);
                        }
                        // Each block repeats the same rule: a value that isPresent rejects adds
                        // nothing, and an accepted one passes through Trimmer.trim before
                        // withValue.
                        if (model.OrganizationRecord.isPresent(title)) {
                            String value;
                            if (title != null) {
                                CharSequence trimmedTitle = strings.Trimmer.trim(title);
                                value = trimmedTitle.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data4", value);
                        }
                        if (model.OrganizationRecord.isPresent(department)) {
                            String value;
                            if (department != null) {
                                CharSequence trimmedDepartment = strings.Trimmer.trim(department);
                                value = trimmedDepartment.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data5", value);
                        }
                        if (model.OrganizationRecord.isPresent(jobDescription)) {
                            String value;
                            if (jobDescription != null) {
                                CharSequence trimmedJobDescription = strings.Trimmer.trim(jobDescription);
                                value = trimmedJobDescription.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data6", value);
                        }
                        if (model.OrganizationRecord.isPresent(symbol)) {
                            String value;
                            if (symbol != null) {
                                CharSequence trimmedSymbol = strings.Trimmer.trim(symbol);
                                value = trimmedSymbol.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data7", value);
                        }
                        // phoneticName goes to data8 and officeLocation to data9, the last two
                        // columns this update sets.
                        if (model.OrganizationRecord.isPresent(phoneticName)) {
                            String value;
                            if (phoneticName != null) {
                                CharSequence trimmedPhoneticName = strings.Trimmer.trim(phoneticName);
                                value = trimmedPhoneticName.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data8", value);
                        }
                        if (model.OrganizationRecord.isPresent(officeLocation)) {
                            String value;
                            if (officeLocation != null) {
                                CharSequence trimmedOfficeLocation = strings.Trimmer.trim(officeLocation);
                                value = trimmedOfficeLocation.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data9", value);
                        }
                        // The update holds only the columns added above. If every field was
                        // rejected, it carries just the selection.
                        android.content.ContentProviderOperation operation;
                        operation = builder.build();
                        runtime.NullChecks.checkResult(operation, "build(...)");
                        return operation;
                    }
                }
            }
        }
        // Thrown when any step of the id chain above yields null.
        throw new IllegalStateException("Cannot update organization without dataId in metadata");
    }
}
