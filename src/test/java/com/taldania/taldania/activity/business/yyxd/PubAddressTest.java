/*
 * Drives the pre-order form's address book through Robolectric. Each test opens a new order as the
 * customer, taps the sender or receiver row, and hands the captured for-result intent to the book
 * screen. Picks travel back when the test replays the book's result intent into the order screen
 * with receiveResult. Edit screens are taken with next. After a save, the book is reloaded through
 * search so the list shows what the backend now holds.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.business.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.taldania.taldania.activity.business.yyxd.AddPreOrderTest.newOrder;
import static com.taldania.taldania.activity.business.yyxd.BookingTest.child;
import static com.taldania.taldania.activity.business.yyxd.BookingTest.openFromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book of the booking form: pick, default, delete; new and edited addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PubAddressTest extends AppTestBase {

    /** The sender book: another address made the default, one deleted after the confirm, the other picked into the form. */
    @Test
    public void senderBookSetsDefaultDeletesAndPicks() {
        // The order screen built here is the one that later receives the picked sender through
        // receiveResult.
        AddPreOrderAct add = newOrder(openFromMenu("customer"));
        tap(add.findViewById(R.id.ll_consigner));
        // The request is kept because its intent opens the book and, at the end, tells
        // receiveResult which for-result call it answers.
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        PubAddressListAct book = open(PubAddressListAct.class, request.intent);
        assertEquals("发货人选择", book.headerText.getText().toString());
        // Rows arrive from the backend after the screen opens, so the test polls for the company
        // name instead of reading the list at once.
        assertTrue(waitFor(() -> Screens.rowTexts(book.recyclerView).contains("华东电气集团二厂")));

        // Setting a default is asynchronous: the toast appears first, then the markers swap, so
        // the selected circle sits on this row and the plain one on the other.
        tap(child(book.recyclerView, "华东电气集团二厂").findViewById(R.id.default_address));
        assertTrue(waitFor(() -> ShadowToast.showedToast("设置成功")));
        assertTrue(waitFor(() -> marker(book, "华东电气集团二厂") == R.mipmap.circle_sel && marker(book, "华东电气集团") == R.mipmap.circle));

        // Tapping delete only opens a confirm dialog; the deletion is sent from its positive
        // button, after which the row leaves the list.
        tap(child(book.recyclerView, "华东电气集团").findViewById(R.id.delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> ShadowToast.showedToast("删除成功") && !Screens.rowTexts(book.recyclerView).contains("华东电气集团")));

        // Tapping the row body sets the book's result intent; Robolectric does not deliver it to
        // the caller, so the test replays it by hand.
        tap(child(book.recyclerView, "华东电气集团二厂").findViewById(R.id.ll));
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("单位：华东电气集团二厂", add.consignerName.getText().toString());
        // The form prefixes each label and joins the area names with the street after a comma.
        assertEquals("地址：上海市上海市浦东新区, 川沙路88号", add.consignerAddress.getText().toString());
    }

    /** A new receiver: the checks, the area from the picker, the save; then the same address edited. */
    @Test
    public void receiverAddedAndEdited() {
        AddPreOrderAct add = newOrder(openFromMenu("customer"));
        tap(add.findViewById(R.id.ll_consignee));
        PubAddressListAct book = open(PubAddressListAct.class, shadowOf(add).getNextStartedActivityForResult().intent);
        // The header's right text opens a blank edit screen in create mode, titled for a new
        // receiver.
        tap(book.headerRightText);
        PubAddressEditAct edit = next(book, PubAddressEditAct.class);
        assertEquals("新建收货人", edit.headerText.getText().toString());
        // An empty form and then one with only a name show the contact toast and then the area
        // toast, so the checks stop at the first gap in that order.
        tap(edit.btnSave);
        assertTrue(ShadowToast.showedToast("请输入联系人"));
        edit.contactName.setText("林峰");
        tap(edit.btnSave);
        assertTrue(ShadowToast.showedToast("请选择所在地区"));

        // The area field starts a picker for result with request code 1500; the test skips the
        // picker and answers with the text and three region ids.
        tap(edit.areaSelect);
        ShadowActivity.IntentForResult area = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(1500, area.requestCode);
        Intent picked = new Intent().putExtra("data", "浙江省, 温州市, 鹿城区").putExtra("data_province_id", "330000")
                .putExtra("data_city_id", "330300").putExtra("data_district_id", "330302");
        shadowOf(edit).receiveResult(area.intent, Activity.RESULT_OK, picked);
        edit.contactWay.setText("13900000001");
        edit.address.setText("人民路1号");
        edit.companyName.setText("温州新客户");
        tap(edit.btnSave);
        // A good save finishes the edit screen; the book does not refresh itself, hence the later
        // search.
        assertTrue(waitFor(edit::isFinishing));

        search(book);
        // In the row, the region names are joined without separators and the street follows after
        // a comma.
        assertTrue(waitFor(() -> Screens.rowTexts(book.recyclerView).contains("浙江省温州市鹿城区, 人民路1号")));
        tap(child(book.recyclerView, "温州新客户").findViewById(R.id.edit));
        PubAddressEditAct again = next(book, PubAddressEditAct.class);
        assertEquals("编辑收货人", again.headerText.getText().toString());
        // The edit screen loads the stored record asynchronously, so the name is waited for before
        // the area text is compared.
        assertTrue(waitFor(() -> again.contactName.getText().toString().equals("林峰")));
        assertEquals("浙江省, 温州市, 鹿城区", again.areaSelect.getText().toString());
        again.contactWay.setText("13900000002");
        tap(again.btnSave);
        assertTrue(waitFor(again::isFinishing));
        search(book);
        assertTrue(waitFor(() -> Screens.rowTexts(book.recyclerView).contains("13900000002")));
        // The old number must be gone, which shows the edit replaced the record rather than adding
        // a second row.
        assertFalse(Screens.rowTexts(book.recyclerView).contains("13900000001"));
    }

    /** The book reloads as a search does (the screen also reloads on return), once its loads so far have their replies. */
    static void search(PubAddressListAct book) {
        // Earlier loads are answered first, so the list then holds the search's reply rather than
        // an older one.
        replied();
        // Calling onEditorAction with IME_ACTION_SEARCH runs the handler the keyboard's search key
        // would.
        book.etCys.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Returns the resource id the row's address icon was created from, via the drawable shadow;
     * circle_sel marks the default and circle the others.
     */
    static int marker(PubAddressListAct book, String company) {
        ImageView icon = child(book.recyclerView, company).findViewById(R.id.iv_address);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
