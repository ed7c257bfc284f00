/*
 * Builds a ContentProviderOperation that updates one existing address row in
 * ContactsContract.Data. The record's data reference must carry a numeric id, which is parsed and
 * turned back into text to form the "_id = ?" selection. Each address field that isPresent accepts
 * is trimmed and written to its own data column. Fields that fail the check are left out, so their
 * stored columns are not touched. The type and label are mapped to columns and applied last. A
 * missing or unparsable id throws an IllegalStateException instead of returning an operation.
 */
package app.contacts.ops;

public final class AddressUpdateOperation extends runtime.MethodReference implements functions.UnaryFunction {
    /**
     * Shared instance describing the record's no-argument toUpdateOperation method, which returns
     * a ContentProviderOperation. The arity is 1 because the record is the single argument.
     */
    public static final AddressUpdateOperation INSTANCE = new AddressUpdateOperation(1, model.AddressRecord.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public AddressUpdateOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.AddressRecord p0 = (model.AddressRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");

        // All fields are read into locals up front, but they are written only after the id checks
        // below pass.
        String formattedAddress = p0.formattedAddress;
        String street = p0.street;
        String poBox = p0.poBox;
        String neighborhood = p0.neighborhood;
        String city = p0.city;
        String region = p0.region;
        String postcode = p0.postcode;
        String country = p0.country;
        mapping.TypeAndLabel typeAndLabel = p0.typeAndLabel;

        // Type columns are mapped before the id is checked, so this mapping runs even for a record
        // that then throws.
        columns.ColumnValues typeColumns = types.AddressTypes.map(typeAndLabel.type, typeAndLabel.label);

        model.DataReference ref = p0.reference;
        // Any null or failed step in this nested chain falls out to the throw at the end. Only a
        // reference whose dataId parses as a long reaches the builder.
        if (ref != null) {
            String rawDataId = ref.dataId;
            if (rawDataId != null) {
                Long parsedId;
                parsedId = strings.LongParser.parseOrNull(rawDataId);
                if (parsedId != null) {
                    long dataId;
                    dataId = parsedId.longValue();
                    String IDString;
                    // The selection uses the parsed long rendered back to text, so the argument
                    // matches the number that was parsed rather than the raw string. For example,
                    // a dataId of "42" gives a selection argument of "42".
                    IDString = String.valueOf(dataId);
                    if (IDString != null) {
                        android.content.ContentProviderOperation.Builder builder;
                        // The builder is assigned inside the check call, so the reference that is
                        // checked is the same one used for every withValue below.
                        runtime.NullChecks.checkResult(
                                builder = android.content.ContentProviderOperation.newUpdate(android.provider.ContactsContract.Data.CONTENT_URI)
                                        .withSelection("_id = ?", new String[]{IDString}),
                                "withSelection(...)");
                        // A field that isPresent rejects adds no value at all, so the update keeps
                        // that column's stored value instead of clearing it. An accepted value
                        // goes through Trimmer.trim before it is written.
                        if (model.OrganizationRecord.isPresent(formattedAddress)) {
                            String value;
                            if (formattedAddress != null) {
                                CharSequence trimmedFormattedAddress = strings.Trimmer.trim(formattedAddress);
                                value = trimmedFormattedAddress.toString();
                            } else {
                                value = null;
                            }
                            // data1 takes the formatted address, and the remaining fields go to
                            // data4 through data10 in the order below.
                            builder.withValue("data1", value);
                        }
                        if (model.OrganizationRecord.isPresent(street)) {
                            String value;
                            if (street != null) {
                                CharSequence trimmedStreet = strings.Trimmer.trim(street);
                                value = trimmedStreet.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data4", value);
                        }
                        if (model.OrganizationRecord.isPresent(poBox)) {
                            String value;
                            if (poBox != null) {
                                CharSequence trimmedPoBox = strings.Trimmer.trim(poBox);
                                value = trimmedPoBox.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data5", value);
                        }
                        if (model.OrganizationRecord.isPresent(neighborhood)) {
                            String value;
                            if (neighborhood != null) {
                                CharSequence trimmedNeighborhood = strings.Trimmer.trim(neighborhood);
                                value = trimmedNeighborhood.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data6", value);
                        }
                        if (model.OrganizationRecord.isPresent(city)) {
                            String value;
                            if (city != null) {
                                CharSequence trimmedCity = strings.Trimmer.trim(city);
                                value = trimmedCity.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data7", value);
                        }
                        if (model.OrganizationRecord.isPresent(region)) {
                            String value;
                            if (region != null) {
                                CharSequence trimmedRegion = strings.Trimmer.trim(region);
                                value = trimmedRegion.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data8", value);
                        }
                        if (model.OrganizationRecord.isPresent(postcode)) {
                            String value;
                            if (postcode != null) {
                                CharSequence trimmedPostcode = strings.Trimmer.trim(postcode);
                                value = trimmedPostcode.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data9", value);
                        }
                        if (model.OrganizationRecord.isPresent(country)) {
                            String value;
                            if (country != null) {
                                CharSequence trimmedCountry = strings.Trimmer.trim(country);
                                value = trimmedCountry.toString();
                            } else {
                                value = null;
                            }
                            builder.withValue("data10", value);
                        }
                        // Type and label columns are added after the field values, and no primary
                        // flag is applied for addresses.
                        builders.OperationValues.applyTypeColumns(builder, typeColumns);
                        android.content.ContentProviderOperation operation;
                        operation = builder.build();
                        runtime.NullChecks.checkResult(operation, "build(...)");
                        return operation;
                    }
                }
            }
        }
        // Reached when the reference, its dataId or the parsed id is missing.
        throw new IllegalStateException("Cannot update address without dataId in metadata");
    }
}
