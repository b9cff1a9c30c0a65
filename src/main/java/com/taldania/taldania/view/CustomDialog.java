/*
 * Creates a dialog from a Builder. The private constructor inflates the chosen layout and wires
 * the click listeners registered per view id. It then applies the outside-touch setting and sizes
 * the window from the width and height given in dp. The Builder's values are read once, when build
 * runs, so changes made to the Builder afterwards do not reach a dialog already built.
 */
package com.taldania.taldania.view;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing a layout at a fixed size in dp, built with CustomDialog.Builder.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        super(builder.context, builder.resStyle);
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        // Each registered id is looked up in the inflated layout, and an id not found there is
        // skipped without error.
        for (int i = 0; i < builder.clicks.size(); i++) {
            View target = view.findViewById(builder.clicks.keyAt(i));
            if (target != null) {
                target.setOnClickListener(builder.clicks.valueAt(i));
            }
        }
        setContentView(view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width and height are given in dp and become pixels here, for example 300 dp at
            // density 2 is 600 px.
            lp.width = dp(builder.context, builder.width);
            lp.height = dp(builder.context, builder.height);
            window.setAttributes(lp);
        }
    }

    private static int dp(Context context, int dp) {
        // The cast drops the fraction, for example 1 dp at density 1.5 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static final class Builder {
        private final Context context;
        private int resStyle;
        private boolean cancelTouchout;
        private int width;
        private int height;
        private int layoutId;
        /**
         * Keyed by view id, so registering the same id twice keeps only the last listener.
         */
        private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public Builder widthdp(int width) {
            this.width = width;
            return this;
        }

        public Builder heightdp(int height) {
            this.height = height;
            return this;
        }

        public Builder view(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder addViewOnclick(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        /**
         * Each call makes a new dialog from the Builder's current values.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
