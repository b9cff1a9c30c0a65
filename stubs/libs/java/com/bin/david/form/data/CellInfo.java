// Stand-in for SmartTable's cell description handed to cell formats.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

public class CellInfo {
    /** Index of the row in the table's data list. */
    public int row;
    /** Index of the column in the table's column list. */
    public int col;
    public Column column;

    public CellInfo(int row, int col, Column column) {
        this.row = row;
        this.col = col;
        this.column = column;
    }
}
