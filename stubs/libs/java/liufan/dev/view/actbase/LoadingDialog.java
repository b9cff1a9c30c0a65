// Stand-in for the liufan dev-view library's loading dialog: a spinner with a message.
package liufan.dev.view.actbase;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
