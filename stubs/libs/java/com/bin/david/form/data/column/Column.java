// Stand-in for SmartTable's column: a title and the field of each row object it shows, with text
// alignment, an optional count (total) and a cell click listener.
package com.bin.david.form.data.column;

import android.graphics.Paint;

import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.count.ICountFormat;
import com.bin.david.form.data.format.count.StringCountFormat;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private final IFormat<T> format = new IFormat<T>() {
        @Override
        public String format(T t) {
            return t == null ? "" : t.toString();
        }
    };
    private boolean autoCount;
    private boolean fixed;
    private Paint.Align textAlign = Paint.Align.CENTER;
    private Paint.Align titleAlign = Paint.Align.CENTER;
    private OnColumnItemClickListener<T> onColumnItemClickListener;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public IFormat<T> getFormat() {
        return format;
    }

    /** The value of this column's field in a row object (a bean field, a dotted path or a map key). */
    @SuppressWarnings("unchecked")
    public T getValue(Object row) {
        Object value = row;
        for (String name : fieldName.split("\\.")) {
            if (value == null) {
                return null;
            }
            if (value instanceof Map) {
                value = ((Map<?, ?>) value).get(name);
                continue;
            }
            Field field = null;
            for (Class<?> c = value.getClass(); c != null && field == null; c = c.getSuperclass()) {
                try {
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            if (field == null) {
                return null;
            }
            try {
                field.setAccessible(true);
                value = field.get(value);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return (T) value;
    }

    /** The count row text: numbers are summed, anything else goes to StringCountFormat. */
    public String getCountString(List<?> rows) {
        boolean numbers = false;
        for (Object row : rows) {
            T value = getValue(row);
            if (value != null) {
                numbers = value instanceof Number;
                break;
            }
        }
        ICountFormat<T, ? extends Number> counter = numbers ? new Sum<T>() : new StringCountFormat<T>(this);
        counter.clearCount();
        for (Object row : rows) {
            T value = getValue(row);
            if (value != null) {
                counter.count(value);
            }
        }
        return counter.getCountString();
    }

    public boolean isAutoCount() {
        return autoCount;
    }

    public void setAutoCount(boolean autoCount) {
        this.autoCount = autoCount;
    }

    public boolean isFixed() {
        return fixed;
    }

    /** A fixed column stays in place while the table scrolls sideways. */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Paint.Align align) {
        textAlign = align;
    }

    public Paint.Align getTitleAlign() {
        return titleAlign;
    }

    public void setTitleAlign(Paint.Align align) {
        titleAlign = align;
    }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> listener) {
        onColumnItemClickListener = listener;
    }

    public interface OnColumnItemClickListener<T> {
        /** value is the cell's text, t its value, position the row's index in the data list. */
        void onClick(Column<T> column, String value, T t, int position);
    }

    /** Sum of a number column, shown without trailing zeros. */
    private static class Sum<T> implements ICountFormat<T, BigDecimal> {
        private BigDecimal total = BigDecimal.ZERO;

        @Override
        public void count(T t) {
            total = total.add(new BigDecimal(t.toString()));
        }

        @Override
        public BigDecimal getCount() {
            return total;
        }

        @Override
        public String getCountString() {
            return total.stripTrailingZeros().toPlainString();
        }

        @Override
        public void clearCount() {
            total = BigDecimal.ZERO;
        }
    }
}
