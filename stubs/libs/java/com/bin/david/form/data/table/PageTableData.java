// Stand-in for SmartTable's paged table data: a title, the row objects and the columns; with a page
// size set, the table shows the first page's rows (the app pages through its server instead).
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PageTableData<T> {
    private final String tableName;
    private final List<T> data;
    private final List<Column> columns;
    private boolean showCount;
    private int pageSize;

    public PageTableData(String tableName, List<T> data, Column... columns) {
        this(tableName, data, Arrays.asList(columns));
    }

    public PageTableData(String tableName, List<T> data, List<Column> columns) {
        this.tableName = tableName;
        this.data = data != null ? data : new ArrayList<T>();
        this.columns = new ArrayList<>(columns);
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column> getColumns() {
        return columns;
    }

    /** Shows a count (total) row under the rows, filled in for auto-count columns. */
    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<T> getPageData() {
        return pageSize > 0 && pageSize < data.size() ? data.subList(0, pageSize) : data;
    }
}
