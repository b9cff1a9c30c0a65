/*
 * Drives the consignee's sign-off screen under Robolectric: login, the home-menu entry, scans, the
 * one-tap sign form and the evaluation screen. signOff opens the list for an account, and search
 * picks a tab by index: the assertions use tab 1 for unsigned rows and tab 2 for signed ones. A
 * scan is simulated by taking the activity the scan button started and answering it with RESULT_OK
 * and the code's text in CaptureActivity.EXTRA_RESULT. The form and the evaluation are built with
 * open from the intent the list started. Their result code and intent are then fed back to the
 * list with receiveResult, so the list reacts as it would when a real child screen returns.
 */
package com.taldania.taldania.activity.business.hydqs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jwsd.libzxing.CaptureActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static com.taldania.taldania.activity.business.Screens.loaded;
import static com.taldania.taldania.activity.business.Screens.otherPhone;
import static com.taldania.taldania.activity.business.Screens.row;
import static com.taldania.taldania.activity.business.Screens.rowTexts;
import static com.taldania.taldania.activity.business.Screens.search;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waybill sign-off: the consignee's list, scan-sign, the sign form and the evaluation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class SignOffTest extends AppTestBase {

    /** A scanned waybill code signs that waybill; it leaves 待签收 and shows 扫码签收 under 已签收; a second scan is refused. */
    @Test
    public void scanSignsTheWaybill() {
        HydqsActivity signOff = signOff("customer");
        // The waybill search field is checked by its hint before any scan.
        assertEquals("请输入货运单号", signOff.etItem1.getHint().toString());
        RecyclerView unsigned = search(signOff, 1);
        // The row must be listed before the scan, so that its later absence shows the scan removed
        // it rather than that it never loaded.
        assertTrue(waitFor(() -> row(unsigned, "货运单号：YD202612005") != null));

        tap(signOff.headerRightScan);
        // The started intent is the scanner request; answering that same intent is what routes the
        // text to the list's result handling.
        Intent scanner = shadowOf(signOff).getNextStartedActivity();
        shadowOf(signOff).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.EXTRA_RESULT, "https://api.example/app-main/shopOrder?k=W11&from=qrcode"));
        assertTrue(waitFor(() -> "货运单签收成功".equals(ShadowToast.getTextOfLatestToast())));
        // The loaded check stops a list that is empty mid-reload from passing as the row's
        // removal.
        assertTrue(waitFor(() -> loaded(unsigned) && row(unsigned, "货运单号：YD202612005") == null));
        // The same code scanned again must be refused with a toast that names the already-signed
        // waybill.
        tap(signOff.headerRightScan);
        shadowOf(signOff).receiveResult(shadowOf(signOff).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.EXTRA_RESULT, "https://api.example/app-main/shopOrder?k=W11&from=qrcode"));
        assertTrue(waitFor(() -> "货运单YD202612005已签收".equals(ShadowToast.getTextOfLatestToast())));

        // The signed tab is searched separately and must list the waybill with the scan-sign
        // marker, which sets it apart from a form signing.
        RecyclerView signed = search(signOff, 2);
        assertTrue(waitFor(() -> row(signed, "货运单号：YD202612005") != null));
        assertTrue(rowTexts(row(signed, "货运单号：YD202612005")).contains("扫码签收"));
    }

    /** A code whose link has the waybill as its only parameter is read too: a signed waybill is named as such. */
    @Test
    public void aCodeWithTheWaybillAsItsOnlyParameterIsRead() {
        HydqsActivity signOff = signOff("customer");
        tap(signOff.headerRightScan);
        // The link lacks the from parameter; getting the already-signed toast for that waybill
        // proves the code was still parsed to the right waybill.
        shadowOf(signOff).receiveResult(shadowOf(signOff).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.EXTRA_RESULT, "https://api.example/app-main/shopOrder?k=W01"));
        assertTrue(waitFor(() -> "货运单YD202609001已签收".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** One-tap sign opens the form; sent on time it signs the waybill and the evaluation follows. */
    @Test
    public void signFormSignsAndLeadsToTheEvaluation() {
        HydqsActivity signOff = signOff("customer");
        RecyclerView unsigned = search(signOff, 1);
        assertTrue(waitFor(() -> row(unsigned, "货运单号：YD202612002") != null));
        // The row's sure button is the one-tap sign and starts the form screen, whose intent is
        // kept to answer later.
        tap(row(unsigned, "货运单号：YD202612002").findViewById(R.id.sure));
        Intent opened = shadowOf(signOff).getNextStartedActivity();
        // The form is built from the exact intent the list started, so whatever the row put in its
        // extras reaches the form.
        showSignAgreementActivity form = open(showSignAgreementActivity.class, opened);
        // The count and estimated arrival time come prefilled from the waybill, and the
        // late-arrival option is offered for this one.
        assertEquals("80", form.num.getText().toString());
        assertEquals("2026-12-13 18:00", form.godate.getText().toString());
        assertEquals(View.VISIBLE, form.untimely.getVisibility());

        tap(form.sure);
        // The form finishing is the sign that the submit went through; the success toast is
        // checked only after that.
        assertTrue(waitFor(form::isFinishing));
        assertEquals("货运单签收成功", ShadowToast.getTextOfLatestToast());
        // The form's result goes back against the original request intent; the list answers it by
        // starting the evaluation screen.
        shadowOf(signOff).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(EvaluateAgreementAvtivity.class.getName(), shadowOf(signOff).getNextStartedActivity().getComponent().getClassName());

        RecyclerView signed = search(signOff, 2);
        assertTrue(waitFor(() -> row(signed, "货运单号：YD202612002") != null));
        assertTrue(rowTexts(row(signed, "货运单号：YD202612002")).contains("已签收"));
    }

    /** The form's checks: a count is needed, a late arrival needs a time after the estimate; a future estimate allows only on time. */
    @Test
    public void signFormChecksItsFields() {
        HydqsActivity signOff = signOff("customer");
        RecyclerView unsigned = search(signOff, 1);
        // Both rows must be present before either is tapped, since the second form is opened from
        // the same list after the first one is left open.
        assertTrue(waitFor(() -> row(unsigned, "货运单号：YD202611002") != null && row(unsigned, "货运单号：YD202612008") != null));
        tap(row(unsigned, "货运单号：YD202611002").findViewById(R.id.sure));
        showSignAgreementActivity late = open(showSignAgreementActivity.class, shadowOf(signOff).getNextStartedActivity());
        // The checks run in a fixed order, each refused tap leaving its own toast: an empty count
        // first, then a late arrival without a time, then a time before the estimate.
        late.num.setText("");
        tap(late.sure);
        assertEquals("请输入实收件数", ShadowToast.getTextOfLatestToast());
        // With a count of 150 and the late option checked, leaving the arrival time empty must
        // stop the submit at the time check.
        late.num.setText("150");
        late.untimely.setChecked(true);
        tap(late.sure);
        assertEquals("请选择到货时间", ShadowToast.getTextOfLatestToast());
        late.godate.setText("2026-11-20 09:00");
        tap(late.sure);
        assertEquals("到货时间不能早于预计到货时间", ShadowToast.getTextOfLatestToast());
        // Every refused submit keeps the form open, so the same screen is still usable for the
        // next step.
        assertTrue(!late.isFinishing());

        // A waybill whose estimate lies ahead hides the late option and leaves the on-time choice
        // disabled, so only on-time signing is possible.
        tap(row(unsigned, "货运单号：YD202612008").findViewById(R.id.sure));
        showSignAgreementActivity early = open(showSignAgreementActivity.class, shadowOf(signOff).getNextStartedActivity());
        assertEquals(View.GONE, early.untimely.getVisibility());
        assertTrue(!early.timely.isEnabled());
    }

    /** Stars, a comment and two photos from the picker; the stand-in keeps the photos and lists them with the evaluation. */
    @Test
    public void evaluationWithPhotosIsKept() throws Exception {
        // The franchiser account's signed tab holds a waybill still awaiting evaluation.
        HydqsActivity signOff = signOff("franchiser");
        RecyclerView signed = search(signOff, 2);
        assertTrue(waitFor(() -> row(signed, "货运单号：YD202609002") != null));
        tap(row(signed, "货运单号：YD202609002").findViewById(R.id.sure));
        Intent opened = shadowOf(signOff).getNextStartedActivity();
        EvaluateAgreementAvtivity evaluate = open(EvaluateAgreementAvtivity.class, opened);

        // Submitting without any star is refused before anything else is checked.
        tap(evaluate.sure);
        assertEquals("请先选择评分", ShadowToast.getTextOfLatestToast());
        // Child index 3 is the fourth star, giving the rating label 好 and, after the submit, a
        // stored comment_star of 4.
        tap(evaluate.Star.getChildAt(3));
        assertEquals("好", evaluate.tips.getText().toString());
        evaluate.text.setText("准时送达");
        tap(evaluate.picture1);
        Dialog choice = ShadowDialog.getLatestDialog();
        // The choice dialog's list is the first child of the first child of the dialog's content
        // view.
        ListView names = (ListView) ((ViewGroup) ((ViewGroup) choice.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Item at position 1 of the choice starts the image picker, whose intent is then answered
        // with the picked items.
        names.performItemClick(null, 1, 1);
        Intent picker = shadowOf(evaluate).getNextStartedActivity();
        ArrayList<ImageItem> photos = new ArrayList<>();
        // Each photo is a real PNG file from photo, so the upload reads actual bytes from disk.
        photos.add(new ImageItem(photo("a.png")));
        photos.add(new ImageItem(photo("b.png")));
        // The first photo's bytes are kept before the submit, so the later comparison shows the
        // upload left the file as it was.
        byte[] picked = Files.readAllBytes(Paths.get(photos.get(0).path));
        shadowOf(evaluate).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, photos));
        // With two photos set, the third picture slot becomes visible for a further pick.
        assertEquals(View.VISIBLE, evaluate.picture3.getVisibility());

        tap(evaluate.sure);
        assertTrue(waitFor(evaluate::isFinishing));
        assertEquals("货运单评价成功", ShadowToast.getTextOfLatestToast());
        assertArrayEquals("the picked photo stays as it was", picked, Files.readAllBytes(Paths.get(photos.get(0).path)));
        String listed = otherPhone("franchiser", "app/order/getEvaluateList", "id=W02");
        // Splitting on the upload path into 3 parts means the path appears exactly twice, once for
        // each of the two photos.
        assertTrue(listed, listed.contains("准时送达") && listed.contains("\"comment_star\":4") && listed.split("/files/upload/").length == 3);

        // Handing the evaluation's result back makes the list reload; the row then reads 已评价 and
        // its button is hidden.
        shadowOf(signOff).receiveResult(opened, shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        assertTrue(waitFor(() -> loaded(signed) && rowTexts(row(signed, "货运单号：YD202609002")).contains("已评价")));
        assertEquals(View.GONE, row(signed, "货运单号：YD202609002").findViewById(R.id.sure).getVisibility());
    }

    /** A picked photo: a small PNG file on the device. */
    static String photo(String name) throws Exception {
        // A 40 by 30 RGB image is written as PNG into the app's cache dir, and its absolute path
        // is what ImageItem takes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    static HydqsActivity signOff(String account) {
        MainActivity main = login(account, "123456");
        // The center account opens sign-off from its own menu entry; every other account uses the
        // customer entry.
        tap(main.findViewById(account.equals("center") ? R.id.hydqs_zyc : R.id.hydqs_kh));
        return next(main, HydqsActivity.class);
    }
}
