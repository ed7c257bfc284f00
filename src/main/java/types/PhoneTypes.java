/*
 * Phone type table with firstCode 0, where each name's code is its position in the list: "mobile"
 * is 2, "work" 3 and "mms" 20. map gives the data2/data3 columns, with a label only for a custom
 * or unknown type.
 */
package types;

import columns.ColumnValues;

/** Phone types, ContactsContract.CommonDataKinds.Phone's TYPE_* codes. */
public final class PhoneTypes extends TypeTable {
    public static final PhoneTypes INSTANCE = new PhoneTypes();

    private PhoneTypes() {
        super(0, "custom", "home", "mobile", "work", "faxWork", "faxHome", "pager", "other", "callback", "car",
                "companyMain", "isdn", "main", "otherFax", "radio", "telex", "ttyTdd", "workMobile", "workPager",
                "assistant", "mms");
    }

    public static ColumnValues map(String type, String label) {
        return INSTANCE.columns(type, label);
    }
}
