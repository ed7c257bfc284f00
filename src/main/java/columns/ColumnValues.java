/*
 * Plain mutable holder filled by its caller. Every field starts null, and OperationValues writes a
 * null as it is.
 */
package columns;

/**
 * The type columns of one data row: data2 (type) and data3 (label) for most kinds, data5
 * (protocol) and data6 (custom protocol) for IM. A label is set only for the custom type.
 */
public final class ColumnValues {
    public Integer data2;
    public String data3;
    public Integer data5;
    public String data6;
}
