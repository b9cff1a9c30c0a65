// Stand-in for the liufan dev-view library's base fragment: inflates the @InjectLayout layout and
// calls lazyinitData() the first time the fragment is shown with its view in place.
package liufan.dev.view.actbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import liufan.dev.view.annotation.InjectLayout;

public abstract class BaseFragment extends Fragment {
    private boolean lazyDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InjectLayout layout = getClass().getAnnotation(InjectLayout.class);
        if (layout == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layout.value(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (!lazyDone && getView() != null && getUserVisibleHint()) {
            lazyDone = true;
            lazyinitData();
        }
    }

    public abstract void lazyinitData();
}
