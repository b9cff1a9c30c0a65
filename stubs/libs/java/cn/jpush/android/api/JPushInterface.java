// Stand-in for JPush's client API (an outside push service): keeps the device's tags and answers
// each alias/tag call on the main thread as the service does on success.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {
    private static final Set<String> TAGS = new LinkedHashSet<>();

    private JPushInterface() {
    }

    /** A null tag set leaves the tags as they are. */
    public static synchronized void setAliasAndTags(Context context, final String newAlias,
                                                    Set<String> tags, final TagAliasCallback callback) {
        if (tags != null) {
            TAGS.clear();
            TAGS.addAll(tags);
        }
        final Set<String> current = Collections.unmodifiableSet(new LinkedHashSet<>(TAGS));
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, newAlias, current));
        }
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) {
            TAGS.addAll(tags);
        }
    }
}
