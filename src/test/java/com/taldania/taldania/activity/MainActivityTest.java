/*
 * Logs in as the carrier and checks that picking the news tab leaves the news fragment visible and
 * the home fragment hidden, reading both from the support fragment manager's list.
 */
package com.taldania.taldania.activity;

import androidx.fragment.app.Fragment;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.business.BusinessCarrierFragment;
import com.taldania.taldania.activity.message.FragmentNews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main shell: its bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void anotherTabHidesTheHomeTab() {
        MainActivity main = login("carrier", "123456");
        main.findViewById(R.id.ll_news).performClick();
        // The tap only queues the tab's fragment transaction, so it runs here before the fragment
        // list and its visibility are read.
        main.getSupportFragmentManager().executePendingTransactions();

        Fragment home = null;
        Fragment news = null;
        // Each fragment is matched by type alone, so the test depends on the manager holding at
        // most one fragment of each kind.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BusinessCarrierFragment) {
                home = fragment;
            } else if (fragment instanceof FragmentNews) {
                news = fragment;
            }
        }
        assertTrue(news != null && news.isVisible());
        assertFalse(home.isVisible());
    }
}
