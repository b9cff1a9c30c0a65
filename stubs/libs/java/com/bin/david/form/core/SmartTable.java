// Stand-in for SmartTable's view: keeps the table data set on it and draws it as a plain text grid
// (title, letter row, column titles, rows, count row, number column), scrolls it by dragging,
// zooms it by pinching when allowed, and reports taps on column titles and cells.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.PageTableData;
import com.bin.david.form.utils.DensityUtils;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private PageTableData<T> tableData;
    private OnColumnClickListener onColumnClickListener;
    private boolean zoomEnabled;
    private float maxZoom = 2f;
    private float minZoom = 1f;
    private float zoom = 1f;
    private float offsetX;
    private float offsetY;
    // The grid, in unzoomed pixels, made by measureTable().
    private List<Column> columns;
    private List<T> rows;
    private String[][] cells;
    private String[] counts;
    private float[] colX;
    private float[] colW;
    private float seqW;
    private float titleH;
    private float xSeqH;
    private float headH;
    private float rowH;
    private float countH;
    private float tableW;
    private float tableH;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                offsetX = clamp(offsetX + dx / zoom, tableW - getWidth() / zoom);
                offsetY = clamp(offsetY + dy / zoom, tableH - getHeight() / zoom);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                click(e.getX() / zoom, e.getY() / zoom);
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(minZoom, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                requestLayout();
                invalidate();
                return true;
            }
        });
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(PageTableData<T> data) {
        tableData = data;
        offsetX = 0;
        offsetY = 0;
        measureTable();
        requestLayout();
        invalidate();
    }

    public void setZoom(boolean zoom) {
        zoomEnabled = zoom;
    }

    public void setZoom(boolean zoom, float maxZoom, float minZoom) {
        zoomEnabled = zoom;
        this.maxZoom = maxZoom;
        this.minZoom = minZoom;
    }

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        onColumnClickListener = listener;
    }

    private void applyStyle(FontStyle style, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(style.getTextSize() > 0 ? style.getTextSize() : DensityUtils.sp2px(getContext(), 14));
        paint.setColor(color != 0 ? color : style.getTextColor());
    }

    private float textWidth(String text, FontStyle style) {
        applyStyle(style, 0);
        return paint.measureText(text);
    }

    private float lineHeight(FontStyle style, int padding) {
        applyStyle(style, 0);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent + 2 * padding;
    }

    private void measureTable() {
        if (tableData == null) {
            return;
        }
        columns = tableData.getColumns();
        rows = tableData.getPageData();
        int n = columns.size();
        // Horizontal padding is fixed at 10 dp here, and drawCell uses the same value, whereas the
        // library's TableConfig carries its own horizontal paddings.
        float pad = DensityUtils.dp2px(getContext(), 10);
        cells = new String[rows.size()][n];
        counts = tableData.isShowCount() ? new String[n] : null;
        colX = new float[n];
        colW = new float[n];
        seqW = config.showYSequence ? textWidth(String.valueOf(rows.size()), config.contentStyle) + 2 * pad : 0;
        float x = seqW;
        for (int c = 0; c < n; c++) {
            Column column = columns.get(c);
            float w = textWidth(column.getColumnName(), config.columnTitleStyle);
            for (int r = 0; r < rows.size(); r++) {
                cells[r][c] = column.getFormat().format(column.getValue(rows.get(r)));
                w = Math.max(w, textWidth(cells[r][c], config.contentStyle));
            }
            if (counts != null) {
                counts[c] = column.isAutoCount() ? column.getCountString(rows) : "";
                w = Math.max(w, textWidth(counts[c], config.countStyle));
            }
            colX[c] = x;
            colW[c] = w + 2 * pad;
            x += colW[c];
        }
        tableW = x;
        String name = tableData.getTableName();
        titleH = config.showTableTitle && name != null ? lineHeight(config.tableTitleStyle, config.columnTitleVerticalPadding) : 0;
        xSeqH = config.showXSequence ? lineHeight(config.contentStyle, config.verticalPadding) : 0;
        headH = lineHeight(config.columnTitleStyle, config.columnTitleVerticalPadding);
        rowH = lineHeight(config.contentStyle, config.verticalPadding);
        countH = counts != null ? lineHeight(config.countStyle, config.verticalPadding) : 0;
        tableH = titleH + xSeqH + headH + rows.size() * rowH + countH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        setMeasuredDimension(resolveSize((int) Math.ceil(tableW * zoom), widthMeasureSpec),
                resolveSize((int) Math.ceil(tableH * zoom), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (tableData == null || cells == null) {
            return;
        }
        canvas.save();
        canvas.scale(zoom, zoom);
        // Scrolling columns first, fixed ones over them, then the number column and letter row.
        for (int c = 0; c < columns.size(); c++) {
            if (!columns.get(c).isFixed()) {
                drawColumn(canvas, c, colX[c] - offsetX);
            }
        }
        for (int c = 0; c < columns.size(); c++) {
            if (columns.get(c).isFixed()) {
                drawColumn(canvas, c, colX[c]);
            }
        }
        if (seqW > 0) {
            float left = config.fixedYSequence ? 0 : -offsetX;
            float top = titleH + xSeqH - offsetY;
            drawCell(canvas, left, top, seqW, headH, "", config.columnTitleStyle, Paint.Align.CENTER, 0, 0);
            for (int r = 0; r < rows.size(); r++) {
                drawCell(canvas, left, top + headH + r * rowH, seqW, rowH, String.valueOf(r + 1),
                        config.contentStyle, Paint.Align.CENTER, 0, 0);
            }
        }
        if (xSeqH > 0) {
            float top = titleH - (config.fixedXSequence ? 0 : offsetY);
            for (int c = 0; c < columns.size(); c++) {
                float left = colX[c] - (columns.get(c).isFixed() ? 0 : offsetX);
                drawCell(canvas, left, top, colW[c], xSeqH, letters(c), config.contentStyle, Paint.Align.CENTER, 0, 0);
            }
        }
        if (titleH > 0) {
            drawCell(canvas, -offsetX, -offsetY, Math.max(tableW, getWidth() / zoom), titleH,
                    tableData.getTableName(), config.tableTitleStyle, Paint.Align.CENTER, 0, 0);
        }
        canvas.restore();
    }

    private static String letters(int index) {
        String s = "";
        for (int i = index + 1; i > 0; i = (i - 1) / 26) {
            s = (char) ('A' + (i - 1) % 26) + s;
        }
        return s;
    }

    private void drawColumn(Canvas canvas, int c, float left) {
        Column column = columns.get(c);
        float top = titleH + xSeqH - offsetY;
        drawCell(canvas, left, top, colW[c], headH, column.getColumnName(), config.columnTitleStyle,
                column.getTitleAlign(), 0, 0);
        top += headH;
        for (int r = 0; r < rows.size(); r++) {
            int bg = 0;
            int fg = 0;
            if (config.contentCellBackgroundFormat != null) {
                CellInfo info = new CellInfo(r, c, column);
                bg = config.contentCellBackgroundFormat.getBackGroundColor(info);
                fg = config.contentCellBackgroundFormat.getTextColor(info);
            }
            drawCell(canvas, left, top, colW[c], rowH, cells[r][c], config.contentStyle, column.getTextAlign(), bg, fg);
            top += rowH;
        }
        if (counts != null) {
            drawCell(canvas, left, top, colW[c], countH, counts[c], config.countStyle, column.getTextAlign(), 0, 0);
        }
    }

    /** One cell: background (0 = white; column titles take the configured one), grid line and
     * text (text colour 0 = the style's). */
    private void drawCell(Canvas canvas, float left, float top, float w, float h, String text,
                          FontStyle style, Paint.Align align, int bg, int fg) {
        rect.set(left, top, left + w, top + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bg != 0 ? bg : Color.WHITE);
        canvas.drawRect(rect, paint);
        if (style == config.columnTitleStyle && config.columnTitleBackground != null) {
            config.columnTitleBackground.drawBackground(canvas, rect, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(rect, paint);
        applyStyle(style, fg);
        paint.setTextAlign(align);
        float pad = DensityUtils.dp2px(getContext(), 10);
        float x = align == Paint.Align.LEFT ? left + pad : align == Paint.Align.RIGHT ? left + w - pad : left + w / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, x, top + h / 2 - (fm.ascent + fm.descent) / 2, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaler.onTouchEvent(event);
        }
        gestures.onTouchEvent(event);
        return true;
    }

    private void click(float x, float y) {
        if (tableData == null || cells == null) {
            return;
        }
        int hit = -1;
        for (int c = 0; c < columns.size() && hit < 0; c++) {
            if (columns.get(c).isFixed() && x >= colX[c] && x < colX[c] + colW[c]) {
                hit = c;
            }
        }
        for (int c = 0; c < columns.size() && hit < 0; c++) {
            if (!columns.get(c).isFixed() && x + offsetX >= colX[c] && x + offsetX < colX[c] + colW[c]) {
                hit = c;
            }
        }
        float inTable = y + offsetY - titleH - xSeqH;
        if (hit < 0 || inTable < 0) {
            return;
        }
        Column column = columns.get(hit);
        if (inTable < headH) {
            if (onColumnClickListener != null) {
                onColumnClickListener.onClick(new ColumnInfo(column));
            }
            return;
        }
        int r = (int) ((inTable - headH) / rowH);
        Column.OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
        if (r < rows.size() && listener != null) {
            listener.onClick(column, cells[r][hit], column.getValue(rows.get(r)), r);
        }
    }

    public interface OnColumnClickListener {
        void onClick(ColumnInfo columnInfo);
    }
}
