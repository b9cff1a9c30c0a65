/*
 * Draws the 27 index characters stacked in equal cells over the view's height and maps the
 * finger's height to one of them. While the finger is down or moving, each move into a new cell
 * calls both listener methods with that character. On lift or cancel, the remembered cell is reset
 * and onCharIndexSelected gets null. After that reset, the next touch reports its letter even if
 * it is the same one as before.
 */
package com.taldania.taldania.view.communication.cn.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter strip beside the contact list (A-Z and '#'). Touching a letter reports it; lifting
 * the finger reports null as the selected letter.
 */
public class CharIndexView extends View {
    private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCharIndexChangedListener listener;
    private int lastIndex = -1;

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char currentIndex);

        void onCharIndexSelected(String currentIndex);
    }

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each character gets an equal share of the height, for example 20 px cells in a 540 px
        // view.
        float cell = (float) getHeight() / CHARS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text vertically in a cell. Ascent is negative, so subtracting the mean of
        // ascent and descent moves the baseline below the cell's middle.
        float baseline = cell / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < CHARS.length; i++) {
            canvas.drawText(String.valueOf(CHARS[i]), getWidth() / 2f, cell * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Converts the finger's height to a cell. For example, y 105 in a 540 px view gives 105 /
        // 540 * 27 = 5.25, so cell 5, 'F'. The clamp keeps a finger dragged above or below the
        // view on 'A' or '#'.
        int index = (int) (event.getY() / getHeight() * CHARS.length);
        index = Math.max(0, Math.min(CHARS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a change of cell is reported, so moving within one cell does not repeat the
                // callbacks.
                if (index != lastIndex) {
                    lastIndex = index;
                    if (listener != null) {
                        listener.onCharIndexChanged(CHARS[index]);
                        listener.onCharIndexSelected(String.valueOf(CHARS[index]));
                    }
                }
                // Returning true for DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastIndex = -1;
                if (listener != null) {
                    listener.onCharIndexSelected(null);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
