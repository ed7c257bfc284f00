package app.contacts.ops;

/**
 * Builds an update for one existing contacts data row from an address record. Callers share the
 * single INSTANCE.
 */
public final class AddressUpdateOperation extends runtime.MethodReference implements functions.UnaryFunction {
    public static final AddressUpdateOperation INSTANCE = new AddressUpdateOperation(1, model.AddressRecord.class, "toUpdateOperation", "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public AddressUpdateOperation(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }

    @Override // UnaryFunction
    public final Object invoke(Object obj) {
        model.AddressRecord p0 = (model.AddressRecord) obj;
        runtime.NullChecks.checkParameter(p0, "p0");

        String formattedAddress = p0.formattedAddress;
        String street = p0.street;
        String poBox = p0.poBox;
        String neighborhood = p0.neighborhood;
        String city = p0.city;
        String region = p0.region;
        String postcode = p0.postcode;
        String country = p0.country;
        mapping.TypeAndLabel typeAndLabel = p0.typeAndLabel;

        // Type and label are mapped before the id is checked, so typeAndLabel must be non-null
        // even when the update is later rejected for a missing id.
        columns.ColumnValues typeColumns = types.AddressTypes.map(typeAndLabel.type, typeAndLabel.label);

        // The row is found only through a dataId that parses as a long. A null reference, a null
        // dataId or an unparsable dataId all fall through to the IllegalStateException at the end.
        model.DataReference ref = p0.reference;
        if (ref != null) {
            String str = ref.dataId;
            if (str != null) {
                Long LIntString;
                LIntString = strings.LongParser.parseOrNull(str);
                if (LIntString != null) {
                    long dataId;
                    dataId = LIntString.longValue();
                    String IDString;
                    // The selection uses the parsed value turned back into text, not the raw
                    // dataId string.
                    IDString = String.valueOf(dataId);
                    if (IDString != null) {
                        android.content.ContentProviderOperation.Builder builder;
                        // The selection matches on _id alone, so the operation targets a single
                        // data row.
                        runtime.NullChecks.checkResult(
                                builder = android.content.ContentProviderOperation.newUpdate(android.provider.ContactsContract.Data.CONTENT_URI)
                                        .withSelection("_id = ?", new String[]{IDString}),
                                "withSelection(...)");
                        // Each address column is written only when the check on its raw value
                        // passes. A skipped column is left out of the update and keeps its stored
                        // value.
                        if (model.OrganizationRecord.isPresent(formattedAddress)) {
                            String str2;
                            if (formattedAddress != null) {
                                // Only the written value is trimmed. The check above sees the
                                // untrimmed string.
                                CharSequence trimmedFormattedAddress = strings.Trimmer.trim(formattedAddress);
                                str2 = trimmedFormattedAddress.toString();
                            } else {
                                str2 = null;
                            }
                            builder.withValue("data1", str2);
                        }
                        if (model.OrganizationRecord.isPresent(street)) {
                            String str2;
                            if (street != null) {
                                CharSequence trimmedStreet = strings.Trimmer.trim(street);
                                str2 = trimmedStreet.toString();
                            } else {
                                str2 = null;
                            }
                            builder.withValue("data4", str2);
                        }
                        if (model.OrganizationRecord.isPresent(poBox)) {
                            String str2;
                            if (poBox != null) {
                                CharSequence trimmedPoBox = strings.Trimmer.trim(poBox);
                                str2 = trimmedPoBox.toString();
                            } else {
                                str2 = null;
                            }
                            builder.withValue("data5", str2);
                        }
                        if (model.OrganizationRecord.isPresent(neighborhood)) {
                            String str2;
                            if (neighborhood != null) {
                                CharSequence trimmedNeighborhood = strings.Trimmer.trim(neighborhood);
                                str2 = trimmedNeighborhood.toString();
                            } else {
                                str2 = null;
                            }
                            builder.withValue("data6", str2);
                        }
                        if (model.OrganizationRecord.isPresent(city)) {
                            String str2;
                            if (city != null) {
                                CharSequence trimmedCity = strings.Trimmer.trim(city);
                                str2 = trimmedCity.toString();
                            } else {
                                str2 = null;
                            }
                            builder.withValue("data7", str2);
                        }
                        if (model.OrganizationRecord.isPresent(region)) {
                            String str2;
                            if (region != null) {
                                CharSequence trimmedRegion = strings.Trimmer.trim(region);
                                str2 = trimmedRegion.toString();
                            } else {
                                str2 = null;
                            }
                            builder.withValue("data8", str2);
                        }
                        if (model.OrganizationRecord.isPresent(postcode)) {
                            String str2;
                            if (postcode != null) {
                                CharSequence trimmedPostcode = strings.Trimmer.trim(postcode);
                                str2 = trimmedPostcode.toString();
                            } else {
                                str2 = null;
                            }
                            builder.withValue("data9", str2);
                        }
                        if (model.OrganizationRecord.isPresent(country)) {
                            String str2;
                            if (country != null) {
                                CharSequence trimmedCountry = strings.Trimmer.trim(country);
                                str2 = trimmedCountry.toString();
                            } else {
                                str2 = null;
                            }
                            builder.withValue("data10", str2);
                        }
                        // Type and label columns are written on every update, unlike the address
                        // fields above.
                        builders.OperationValues.applyTypeColumns(builder, typeColumns);
                        android.content.ContentProviderOperation operation;
                        operation = builder.build();
                        runtime.NullChecks.checkResult(operation, "build(...)");
                        return operation;
                    }
                }
            }
        }
        // Reached for any record without a usable dataId. No operation is built in that case.
        throw new IllegalStateException("Cannot update address without dataId in metadata");
    }
}
