/*
 * Bridges a TextView to an RxJava 1 Observable of its text. addTextViewWatcher must be called
 * first to set the view. Each subscription then adds its own TextWatcher, which emits the full
 * text after every change. Unsubscribing removes that watcher on the main thread.
 */
package com.taldania.taldania.view.communication.cn.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Emits the text of a TextView each time it changes, while subscribed.
 */
public class TextViewChangedOnSubscribe implements Observable.OnSubscribe<String> {
    private TextView textView;

    public void addTextViewWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        // Nothing is emitted on subscribe; the first value comes with the first change after it.
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked so that no text is sent once the subscriber has unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s.toString());
                }
            }
        };
        textView.addTextChangedListener(watcher);
        // MainThreadSubscription runs onUnsubscribe on the main thread, so the watcher is removed
        // there even when unsubscribe is called from another thread.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                textView.removeTextChangedListener(watcher);
            }
        });
    }
}
