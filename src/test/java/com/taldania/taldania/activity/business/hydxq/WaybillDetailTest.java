/*
 * Opens a signed waybill's detail from the customer's sign-off list and checks its tabs by
 * reaching into the activity's fragment list by position: 0 holds the waybill fields, 3 the
 * evaluations and 4 the electronic stub. The evaluation photos open the big-image viewer, and the
 * stub's print dialog ends in a no-printer toast.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.business.hydqs.HydqsActivity;
import com.taldania.taldania.view.BigImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.taldania.taldania.activity.business.Screens.row;
import static com.taldania.taldania.activity.business.Screens.rowTexts;
import static com.taldania.taldania.activity.business.Screens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The waybill detail's tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class WaybillDetailTest extends AppTestBase {

    /** Opened from a sign-off row: the detail, the evaluation with its photos (opening the viewer), the stub with its barcode and print dialog. */
    @Test
    public void detailTabsShowTheWaybill() {
        MainActivity main = login("customer", "123456");
        tap(main.findViewById(R.id.hydqs_kh));
        HydqsActivity signOff = next(main, HydqsActivity.class);
        RecyclerView all = search(signOff, 0);
        assertTrue(waitFor(() -> row(all, "货运单号：YD202609001") != null));
        // The row's ll_detail area opens the detail; the row's sure button would start signing
        // instead.
        tap(row(all, "货运单号：YD202609001").findViewById(R.id.ll_detail));
        FreightdetailsActivity detail = next(signOff, FreightdetailsActivity.class);

        // Fragments are read straight from mFragment by index, so the tab order must match these
        // positions.
        FreightdetailsFragment waybill = (FreightdetailsFragment) detail.mFragment.get(0);
        assertTrue(waitFor(() -> waybill.ordernum.getText().toString().equals("货运单号:YD202609001")));
        assertEquals("顺达物流有限公司", waybill.carrierName.getText().toString());
        assertEquals("1200公斤", waybill.totalWeight.getText().toString());

        // The evaluation page is selected first, and only then is its list read.
        detail.Viewpager.setCurrentItem(3);
        RecyclerView evaluations = ((AllEvaluationFragment) detail.mFragment.get(3)).recyclerView;
        assertTrue(waitFor(() -> rowTexts(evaluations).contains("送货准时，包装完好")));
        RecyclerView photos = evaluations.getChildAt(0).findViewById(R.id.brandCoreRecycleView);
        // The evaluation's photo list must hold two items before the second one, at index 1, is
        // tapped.
        assertTrue(waitFor(() -> photos.getChildCount() == 2));
        tap(photos.getChildAt(1));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        // The viewer is told the images are evaluation photos, and its counter 2/2 shows it opened
        // on the tapped second photo of two.
        assertEquals("pingjia", viewer.getStringExtra("type"));
        BigImageActivity big = open(BigImageActivity.class, viewer);
        assertEquals("2/2", ((TextView) big.findViewById(R.id.dot_layout)).getText().toString());

        // The stub is read without selecting its page, and it must still load the waybill number
        // and draw the barcode image.
        ElectronicStubFragment stub = (ElectronicStubFragment) detail.mFragment.get(4);
        assertTrue(waitFor(() -> stub.ordernum.getText().toString().equals("YD202609001")));
        assertNotNull(stub.image.getDrawable());
        // The receiver's phone shows only its last four digits behind the mask.
        assertEquals("****0006", stub.shoujianphone.getText().toString());
        assertEquals("签收人:周涛", stub.shouhuorensign.getText().toString());
        tap(stub.print);
        AlertDialog print = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming print with no printer connected ends in a toast rather than a print.
        tap(print.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(ShadowToast.showedToast("未连接打印机"));
    }
}
