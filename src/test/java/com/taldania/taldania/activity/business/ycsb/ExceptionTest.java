/*
 * Drives the exception screens through Robolectric. It covers the reported and notified lists for
 * each role, a report's detail and picture viewer, and the report form, opened either from the
 * menu or from a waybill's tab. The helpers log in and open the list, read a fragment's rows once
 * its refresh has ended, pick spinner positions, add a photo through the picker chain, and fill
 * and submit the form. After a submit they return the row now in the backend store. Tests that
 * submit grant fine location and call fix so the form can resolve its address. The input-check
 * test leaves both out, so its last check fails on the address.
 */
package com.taldania.taldania.activity.business.ycsb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.business.hydxq.FreightdetailsActivity;
import com.taldania.taldania.activity.business.hydxq.FreightdetailsTwoFragment;
import com.taldania.taldania.activity.business.wlgz.TrackingTest;
import com.taldania.taldania.activity.business.wlgz.WlgzActivity;
import com.taldania.taldania.view.BigImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import backend.StoreRows;

import static com.taldania.taldania.activity.business.wlgz.TrackingTest.rows;
import static com.taldania.taldania.activity.communication.ContactBookTest.comeBack;
import static com.taldania.taldania.activity.business.wlgz.TrackingTest.search;
import static com.taldania.taldania.activity.business.wlgz.TrackingTest.tracking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exceptions: the lists, a report's detail and pictures, reporting one (from the menu and from a waybill), its input checks. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionTest extends AppTestBase {

    /** Logs in and opens the exception list from the home menu. */
    static AbnormallyReportActivity exceptions(String account, int menu) {
        MainActivity main = login(account, "123456");
        tap(main.findViewById(menu));
        // next returns the activity that the menu tap started.
        return next(main, AbnormallyReportActivity.class);
    }

    /** The rows a fragment's list shows once its refresh has ended and the loads so far have their replies. */
    static List<List<String>> loaded(Fragment fragment) {
        // The fragment must already have a view; the refresh layout and the list are both found by
        // id inside it.
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshLayout);
        assertTrue(waitFor(() -> !refresh.isRefreshing()));
        // Replies still pending are awaited after the refresh too, so the rows read next are
        // settled.
        replied();
        return rows(fragment.getView().findViewById(R.id.recyclerView));
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for both dictionaries, then picks the type and link at these positions (the laid-out spinners report them). */
    static void pick(AbnormalityOfeportingActivity report, int type, int link) {
        Spinner types = report.findViewById(R.id.spinnertype);
        Spinner links = report.findViewById(R.id.spinnerlink);
        // The adapters exist only once both dictionaries have loaded; selecting before that would
        // have nothing to select.
        assertTrue(waitFor(() -> types.getAdapter() != null && links.getAdapter() != null));
        types.setSelection(type);
        links.setSelection(link);
        // Laying out the whole window makes the spinners report the new selections, and idling the
        // main looper then runs the selection listeners that the form reads.
        View screen = report.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a photo as the user does: the add tile, 相册, the picker screen and the system chooser. */
    static void addPhoto(AbnormalityOfeportingActivity report) throws Exception {
        RecyclerView photos = report.findViewById(R.id.recyclerView);
        // Laying the photo list out creates its first child, the add tile, so it can be clicked.
        rows(photos);
        photos.getChildAt(0).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        // The chooser dialog's options are a ListView, and position 1 is the album option.
        ListView names = find(choose.getWindow().getDecorView(), ListView.class);
        names.performItemClick(null, 1, 1);
        // The form started the picker for a result; the same intent opens the picker and later
        // routes its result back to the form.
        ShadowActivity.IntentForResult toPicker = shadowOf(report).getNextStartedActivityForResult();
        ImageGridActivity picker = open(ImageGridActivity.class, toPicker.intent);
        // A PNG from the test resources is copied into the cache directory so a file URI can point
        // at it.
        File photo = new File(app().getCacheDir(), "damage.png");
        try (InputStream in = ExceptionTest.class.getResourceAsStream("/files/exception/te1_2.png")) {
            Files.write(photo.toPath(), in.readAllBytes());
        }
        ShadowActivity.IntentForResult toChooser = shadowOf(picker).getNextStartedActivityForResult();
        // The picker's request to the system chooser gets the file as its answer, and then the
        // picker's result code and intent go back to the form under the form's own request.
        shadowOf(picker).receiveResult(toChooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(report).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Fills the form as the user does and reports; the stand-in's row for the content. */
    static JsonObject report(AbnormalityOfeportingActivity report, String content) {
        // Type position 2 and link position 1; the carrier test expects them to be stored as delay
        // and transport.
        pick(report, 2, 1);
        ((EditText) report.findViewById(R.id.username)).setText("王强");
        ((EditText) report.findViewById(R.id.phoneNum)).setText("13800000002");
        ((EditText) report.findViewById(R.id.edittext)).setText(content);
        // The fix has to resolve to the address the next wait expects, because the form needs an
        // address before it will submit.
        fix(28.0010, 120.6540);
        assertTrue(waitFor(() -> text(report, R.id.address).equals("浙江省温州市鹿城区人民路")));
        report.findViewById(R.id.sure).performClick();
        // A successful submit finishes the form and shows a toast, and only then is the stored row
        // looked up by its content; the lookup gives null when no row matches.
        assertTrue(waitFor(report::isFinishing));
        assertTrue(ShadowToast.showedToast("上报成功"));
        return StoreRows.row("exceptions", "report_content", content);
    }

    @Test
    public void ownLogisticsSeeWhatTheyReportedAndWhatTheyAreNotifiedOf() {
        AbnormallyReportActivity list = exceptions("center", R.id.ycsb_zyc);
        assertEquals("异常上报", text(list, R.id.header_text));
        List<String> own = Arrays.asList("异常单号：YC20261211001", "等待处理", "2026-12-11 09:30:00", "上报内容：外包装压损两箱", "创建人：乐清中心", "查看详情");
        List<String> carriers = Arrays.asList("异常单号：YC20261119001", "已经查看", "2026-11-19 16:10:00", "上报内容：高速封路，预计晚到半天", "创建人：顺达调度", "查看详情");
        // Tab 0 lists what this account reported and tab 1 what it is notified of; rows are
        // compared whole, six texts each, so each report must show in one tab and not in the
        // other.
        List<List<String>> reported = loaded(list.mFragment.get(0));
        assertTrue(reported.contains(own));
        assertFalse(reported.contains(carriers));
        list.viewPager.setCurrentItem(1);
        List<List<String>> notified = loaded(list.mFragment.get(1));
        assertTrue(notified.contains(carriers));
        assertFalse(notified.contains(own));
    }

    @Test
    public void aReportShowsItsDetailAndPictures() {
        AbnormallyReportActivity list = exceptions("center", R.id.ycsb_zyc);
        loaded(list.mFragment.get(0));
        // The first row is this account's own report; its states view opens the detail.
        list(list.mFragment.get(0)).getChildAt(0).findViewById(R.id.states).performClick();
        AbnormalityDetailsActivity detail = next(list, AbnormalityDetailsActivity.class);
        assertTrue(waitFor(() -> text(detail, R.id.ycdh).equals("异常单号：YC20261211001")));
        assertTrue(texts(detail).containsAll(Arrays.asList("等待处理", "货物破损", "运输途中", "2026-12-11 08:50", "浙江省台州市路桥区",
                "孙丽", "13800000009", "运单", "YD202612002", "外包装压损两箱", "乐清中心（center）")));
        assertFalse(detail.findViewById(R.id.ll_cy).isShown());

        RecyclerView pictures = detail.findViewById(R.id.brandCoreRecycleView);
        // Laying the list out creates both picture tiles; clicking the second opens the viewer on
        // picture 2 of 2.
        rows(pictures);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        BigImageActivity viewer = next(detail, BigImageActivity.class);
        assertEquals("2/2", text(viewer, R.id.dot_layout));
    }

    @Test
    public void aHandledReportWithoutAWaybillShowsItsCheckAndFinish() {
        AbnormallyReportActivity list = exceptions("customer", R.id.ycsb_kh);
        List<List<String>> rows = loaded(list.mFragment.get(0));
        // The handled report is found by its number wherever it sorts; its index also serves as a
        // child index, which holds as long as every row fits the laid-out height.
        int handled = rows.indexOf(rows.stream().filter(r -> r.contains("异常单号：YC20261025001")).findFirst().get());
        list(list.mFragment.get(0)).getChildAt(handled).findViewById(R.id.states).performClick();
        AbnormalityDetailsActivity detail = next(list, AbnormalityDetailsActivity.class);
        assertTrue(waitFor(() -> text(detail, R.id.state).equals("已处理")));
        assertTrue(texts(detail).containsAll(Arrays.asList("顺达调度", "已核实", "已提醒司机送货前联系", "2026-10-26 09:00")));
        // This report has no waybill and no pictures, so these two rows and the picture list stay
        // hidden.
        assertFalse(detail.findViewById(R.id.ll_gldjlx).isShown());
        assertFalse(detail.findViewById(R.id.ll_gldh).isShown());
        assertFalse(detail.findViewById(R.id.brandCoreRecycleView).isShown());
    }

    @Test
    public void aCarrierReportsAnExceptionWithAPhoto() throws Exception {
        // Location permission lets the form take the fix that fills in its address.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AbnormallyReportActivity list = exceptions("carrier", R.id.ycsb_cys);
        assertEquals("我上报的异常", text(list, R.id.header_text));
        // The count from before the report, compared after the submit to show the new report was
        // added.
        int before = loaded(list.mFragment.get(0)).size();
        // The header's right text opens an empty form.
        tap(list.findViewById(R.id.header_right_text));
        AbnormalityOfeportingActivity form = next(list, AbnormalityOfeportingActivity.class);
        addPhoto(form);

        JsonObject row = report(form, "车辆爆胎，晚到两小时");
        // The spinner choices are stored as codes. location puts longitude before latitude and
        // drops trailing zeros: 120.6540 and 28.0010 are stored as 120.654,28.001.
        assertEquals("delay", row.get("type").getAsString());
        assertEquals("transport", row.get("link").getAsString());
        assertEquals("王强", row.get("contact_man").getAsString());
        assertEquals("13800000002", row.get("contact_way").getAsString());
        assertEquals("120.654,28.001", row.get("location").getAsString());
        // A report made from the menu leaves bill_id empty; the waybill test below expects it to
        // be set.
        assertEquals("", row.get("bill_id").getAsString());
        assertEquals(1, row.getAsJsonArray("pictures").size());
        // The list shows the new report first.
        assertTrue(waitFor(() -> rows(list(list.mFragment.get(0))).size() == before + 1));
        assertEquals("上报内容：车辆爆胎，晚到两小时", rows(list(list.mFragment.get(0))).get(0).get(3));
    }

    @Test
    public void aWaybillsExceptionTabReportsOnThatWaybill() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WlgzActivity tracking = tracking("customer", R.id.wlgz_kh);
        search(tracking, "YD202612002", "");
        // The row's ll_back view opens the waybill detail.
        tap(TrackingTest.list(tracking).getChildAt(0).findViewById(R.id.ll_back));
        FreightdetailsActivity waybill = next(tracking, FreightdetailsActivity.class);
        ((ViewPager) waybill.findViewById(R.id.Viewpager)).setCurrentItem(1);
        // The exception tab is found by its fragment type, not by its position in the fragment
        // manager's list.
        Fragment tab = waybill.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FreightdetailsTwoFragment).findFirst().get();
        // The center's report on this waybill, which the customer receives.
        int before = loaded(tab).size();
        // Indexing with before minus 1 reads the last row, and it works only if every row fits the
        // laid-out height.
        assertEquals("异常单号：YC20261211001", rows(list(tab)).get(before - 1).get(0));

        // The tab's shanbao view opens the form already tied to this waybill.
        tap(tab.getView().findViewById(R.id.shanbao));
        JsonObject row = report(next(waybill, AbnormalityOfeportingActivity.class), "到货少一箱");
        // Unlike a report from the menu, this stored row carries the waybill's id, bill type and
        // bill number.
        assertEquals("W08", row.get("bill_id").getAsString());
        assertEquals("2", row.get("bill_type").getAsString());
        assertEquals("YD202612002", row.get("bill_no").getAsString());
        assertTrue(waitFor(() -> rows(list(tab)).size() == before + 1));
    }

    /** The form, opened from the carrier's exception list. */
    static AbnormalityOfeportingActivity form() {
        AbnormallyReportActivity list = exceptions("carrier", R.id.ycsb_cys);
        tap(list.findViewById(R.id.header_right_text));
        return next(list, AbnormalityOfeportingActivity.class);
    }

    /** Taps 上报 a second after the last tap (a quicker one is ignored); the toast it shows. */
    static String submit(AbnormalityOfeportingActivity form) {
        try {
            // 1001 ms is just past the one-second window; an interrupt turns into a test failure
            // instead of a checked exception.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        form.findViewById(R.id.sure).performClick();
        // After a refused check the latest toast holds that check's message and the form stays
        // open.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Leaving the form before the first fix (for a picker) and coming back, it still finds its address. */
    @Test
    public void theFormFindsItsAddressAfterComingBack() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AbnormallyReportActivity list = exceptions("carrier", R.id.ycsb_cys);
        tap(list.findViewById(R.id.header_right_text));
        // The form gets its own controller so the test can take it away and back; setup brings it
        // to the resumed state.
        ActivityController<AbnormalityOfeportingActivity> form =
                Robolectric.buildActivity(AbnormalityOfeportingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        comeBack(form);
        // The fix arrives only after the return, so the wait shows that the resumed form still
        // picks it up.
        fix(28.0010, 120.6540);
        assertTrue(waitFor(() -> text(form.get(), R.id.address).equals("浙江省温州市鹿城区人民路")));
    }

    @Test
    public void theFormChecksItsInputInOrder() {
        AbnormalityOfeportingActivity form = form();
        // The spinners are set first; the toasts then follow the checks in order: contact, phone,
        // phone format, content, address.
        pick(form, 0, 0);
        assertEquals("联系人不能为空", submit(form));
        ((EditText) form.findViewById(R.id.username)).setText("王强");
        assertEquals("联系方式不能为空", submit(form));
        ((EditText) form.findViewById(R.id.phoneNum)).setText("123456");
        // A six-digit number fails the phone format check.
        assertEquals("手机号不规范", submit(form));
        ((EditText) form.findViewById(R.id.phoneNum)).setText("13800000002");
        assertEquals("内容不能为空", submit(form));
        ((EditText) form.findViewById(R.id.edittext)).setText("封签破损");
        // No location permission, so no fix and no address.
        assertEquals("地址不能为空", submit(form));
        // After the last refusal the form is still open and nothing is stored under this content.
        assertFalse(form.isFinishing());
        assertEquals(null, StoreRows.row("exceptions", "report_content", "封签破损"));
    }

    /** The device's contacts: one person with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor;
            // A picked contact URI has a path starting with /contacts, while the phone lookup goes
            // through a different path and so reaches the number branch.
            if (uri.getPath().startsWith("/contacts")) {
                cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                // The name and the number contain spaces, and the test expects the form to remove
                // them.
                cursor.addRow(new Object[]{"7", "李 四"});
            } else {
                cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                cursor.addRow(new Object[]{"+86 577 8888123"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aContactPickedFromTheContactsIsReportedAsItIs() {
        // The contacts permissions let the form query the provider; fine location is for the
        // address fix.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        // Registering under the contacts authority sends the form's contact and phone queries to
        // this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AbnormalityOfeportingActivity form = form();
        tap(form.findViewById(R.id.phone));
        ShadowActivity.IntentForResult cancelled = shadowOf(form).getNextStartedActivityForResult();
        // A cancelled pick with no data shows a toast asking the user to choose a contact.
        shadowOf(form).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.phone));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The second tap starts an ACTION_PICK; its result is a contact URI with id 7, the id of
        // the provider's only contact.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // Spaces are stripped from both values before they fill the fields, so the provider's
        // number +86 577 8888123 becomes +865778888123.
        assertEquals("李四", text(form, R.id.username));
        assertEquals("+865778888123", text(form, R.id.phoneNum));
        pick(form, 0, 0);
        ((EditText) form.findViewById(R.id.edittext)).setText("联系人取自通讯录");
        fix(28.0010, 120.6540);
        assertTrue(waitFor(() -> !text(form, R.id.address).isEmpty()));
        form.findViewById(R.id.sure).performClick();
        assertTrue(waitFor(form::isFinishing));
        JsonObject row = StoreRows.row("exceptions", "report_content", "联系人取自通讯录");
        // The stored row holds the picked name and number exactly as the fields showed them.
        assertEquals("李四", row.get("contact_man").getAsString());
        assertEquals("+865778888123", row.get("contact_way").getAsString());
    }
}
