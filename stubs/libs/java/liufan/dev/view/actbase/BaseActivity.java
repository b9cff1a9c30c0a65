// Stand-in for the liufan dev-view library's base activity: sets the @InjectLayout layout in onCreate.
package liufan.dev.view.actbase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import liufan.dev.view.annotation.InjectLayout;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        if (layout != null) {
            setContentView(layout.value());
        }
    }
}
