/*
 * Login notice dialog. "yes" stores true under the "loginnNotice" preference and dismisses. "no"
 * dismisses and finishes the host activity. Characters 6 to 11 of the notice text become an
 * orange, non-underlined clickable span that forwards taps to the listener given through
 * setTextClickListener.
 */
package com.taldania.taldania.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taldania.taldania.R;
import com.taldania.taldania.utils.SPUtils;

public class LoginNoticeDialog extends Dialog {
    /**
     * Null until setTextClickListener is called; taps on the span do nothing before that.
     */
    public onTextListener textClickListener;

    public LoginNoticeDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_notice, null);
        setContentView(view);
        TextView yes = (TextView) view.findViewById(R.id.yes);
        TextView no = (TextView) view.findViewById(R.id.no);
        TextView notice = view.findViewById(R.id.text3);
        yes.setOnClickListener(v -> {
            SPUtils.put(context, "loginnNotice", true);
            dismiss();
        });
        no.setOnClickListener(v -> {
            dismiss();
            // Finishing the host activity means declining the notice also leaves that screen.
            context.finish();
        });
        String contentText = notice.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(contentText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (textClickListener != null) {
                    textClickListener.onTextClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FC7B29"));
                ds.setUnderlineText(false);
            }
        };
        // The span covers indices 6 through 11, since the end index 12 is exclusive. The notice
        // text must be at least 12 characters long, or setSpan throws.
        spannableString.setSpan(clickableSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        notice.setMovementMethod(LinkMovementMethod.getInstance());
        notice.setText(spannableString);
        // A fully transparent highlight means no colored background flashes when the span is
        // tapped.
        notice.setHighlightColor(Color.parseColor("#00000000"));
    }

    public interface onTextListener {
        void onTextClick();
    }

    public void setTextClickListener(onTextListener textClickListener) {
        this.textClickListener = textClickListener;
    }
}
