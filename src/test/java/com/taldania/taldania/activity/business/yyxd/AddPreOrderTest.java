/*
 * Robolectric tests of the shipper's booking form, opened from the booking list's header button.
 * Each picker (address book, carrier list, goods, services) is started for result. The test opens
 * the picker from the recorded intent, acts on it, and hands the picker's result intent back to
 * the form with receiveResult, because the test runner does not deliver results between activities
 * itself. A save is checked by the form finishing, the success toast, and either the reloaded list
 * or the backend rows in StoreRows. The list helpers come from BookingTest.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.business.Screens;
import com.taldania.taldania.activity.business.ServiceReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.StoreRows;

import static com.taldania.taldania.activity.business.yyxd.BookingTest.child;
import static com.taldania.taldania.activity.business.yyxd.BookingTest.clearDates;
import static com.taldania.taldania.activity.business.yyxd.BookingTest.command;
import static com.taldania.taldania.activity.business.yyxd.BookingTest.openFromMenu;
import static com.taldania.taldania.activity.business.yyxd.BookingTest.row;
import static com.taldania.taldania.activity.business.yyxd.BookingTest.rowTexts;
import static com.taldania.taldania.activity.business.yyxd.BookingTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shipper's booking form: create and edit, the carrier, goods, value-added services and terms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AddPreOrderTest extends AppTestBase {

    /** Create: defaults from the address book and the last carrier, goods and pay style picked, terms agreed; the list shows it. */
    @Test
    public void shipperCreatesAnOrderThatTheListShows() {
        // The customer account is used for creation because its address book and last carrier give
        // the form its defaults.
        YyxdActivity list = openFromMenu("customer");
        AddPreOrderAct add = newOrder(list);
        // the sender's default comes in its own reply, beside the receiver's that the last carrier follows
        assertTrue(waitFor(() -> add.carrier.getText().toString().equals("温州网点代理") && add.consignerName.length() > 0));
        assertEquals("单位：杭州电气加盟店", add.consigneeName.getText().toString());
        assertEquals("单位：华东电气集团", add.consignerName.getText().toString());

        pickGoods(add);
        // The goods label joins the goods class and the pay style picked in pickGoods, separated
        // by two spaces.
        assertEquals("开关插座  到付", add.goodsName.getText().toString());

        // The terms box is ticked before every save in these tests;
        // withoutAReceiverTheFormAsksForIt shows that a save with a missing receiver is refused
        // even with it ticked.
        add.checkOk.setChecked(true);
        tap(add.findViewById(R.id.btnSave));
        assertTrue(waitFor(add::isFinishing));
        assertTrue(ShadowToast.showedToast("保存成功"));
        // search first lets earlier loads reply and then taps search, so the reload shows the new
        // order rather than a stale reply.
        search(list);
        assertTrue(waitFor(() -> rowTexts(list).contains("开关插座") && rowTexts(list).contains("5件")));
    }

    /** Edit a draft from its row's command: the form comes filled, another receiver is picked, the list shows it marked as changed. */
    @Test
    public void shipperEditsADraft() {
        YyxdActivity list = openFromMenu("customer");
        // Clearing the date range lets the draft's row be found whatever dates the list opens
        // with.
        clearDates(list);
        // command finds the row's button labelled 修改 inside the row's own command list.
        tap(command(row(list, "预约单号：YY20240501001"), "修改"));
        AddPreOrderAct edit = next(list, AddPreOrderAct.class);
        assertEquals("单位：杭州电气加盟店", edit.consigneeName.getText().toString());
        // The form comes filled from the draft, including its booking time.
        assertEquals("09:30", edit.etBookingTime.getText().toString());

        tap(edit.findViewById(R.id.ll_consignee));
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        PubAddressListAct book = open(PubAddressListAct.class, request.intent);
        // The address book loads its entries from a reply, so the tap waits until the entry is
        // shown.
        assertTrue(waitFor(() -> Screens.rowTexts(book.recyclerView).contains("上海区域物流")));
        tap(child(book.recyclerView, "上海区域物流").findViewById(R.id.ll));
        // Feeding the address book's result back to the form is what replaces the receiver.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        edit.checkOk.setChecked(true);
        tap(edit.findViewById(R.id.btnSave));
        assertTrue(waitFor(edit::isFinishing));

        search(list);
        assertTrue(waitFor(() -> Screens.rowTexts(row(list, "预约单号：YY20240501001")).contains("上海区域物流")));
        int colour = ((android.widget.TextView) row(list, "预约单号：YY20240501001").findViewById(R.id.ordernum)).getCurrentTextColor();
        // The edited draft's order number is drawn in the shape colour, which is what marks it as
        // changed.
        assertEquals(list.getResources().getColor(R.color.shape), colour);
    }

    /** The carrier list: search, detail, service rating (helper i9's path), call, and the pick going back to the form. */
    @Test
    public void shipperPicksACarrier() {
        AddPreOrderAct add = newOrder(openFromMenu("customer"));
        tap(add.findViewById(R.id.rl_carrier));
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        OrderCarrierSelectAct carriers = open(OrderCarrierSelectAct.class, request.intent);
        // All three carriers show before any search; searching for C1008 through the keyboard's
        // search action leaves one.
        assertTrue(waitFor(() -> carriers.recyclerView.getAdapter().getItemCount() == 3));
        carriers.etCys.setText("C1008");
        carriers.etCys.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> carriers.recyclerView.getAdapter().getItemCount() == 1));

        tap(child(carriers.recyclerView, "新启运输有限公司").findViewById(R.id.carrier_name));
        CarrierDetailActivity detail = next(carriers, CarrierDetailActivity.class);
        // Tapping the carrier's name opens its detail screen, which shows the carrier's route.
        assertTrue(texts(detail).contains("长三角干线运输"));

        // Draining the queue of started screens, including the detail screen, makes the next
        // getNextStartedActivity call return the one the rating tap starts.
        while (shadowOf(carriers).getNextStartedActivity() != null) {
            // the screens started so far are opened already
        }
        tap(child(carriers.recyclerView, "新启运输有限公司").findViewById(R.id.ll_grade));
        // peekNextStartedActivity waits for the start without taking the intent off the queue, so
        // the next line still reads it.
        assertTrue(waitFor(() -> shadowOf(carriers).peekNextStartedActivity() != null));
        Intent rating = shadowOf(carriers).getNextStartedActivity();
        assertEquals(ServiceReportActivity.class.getName(), rating.getComponent().getClassName());
        // The rating screen gets the carrier's id P008 in its "id" extra.
        assertEquals("P008", rating.getStringExtra("id"));

        tap(child(carriers.recyclerView, "13800000011").findViewById(R.id.contact_way));
        Intent call = shadowOf(carriers).getNextStartedActivity();
        // The phone number tap starts an intent whose data is a tel: URI of that number.
        assertEquals("tel:13800000011", call.getDataString());

        // Tapping the row itself sets the carrier list's result, which the form then shows as its
        // carrier.
        tap(child(carriers.recyclerView, "新启运输有限公司"));
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(carriers).getResultIntent());
        assertEquals("新启运输有限公司", add.carrier.getText().toString());
    }

    /** The services ticked go back to the form, which shows their names and sends their ids with the order. */
    @Test
    public void tickedValueAddedServicesGoWithTheOrder() {
        AddPreOrderAct add = newOrder(openFromMenu("customer"));
        // The carrier and sender defaults must be in place before the save at the end of this
        // test.
        assertTrue(waitFor(() -> add.carrier.length() > 0 && add.consignerName.length() > 0));
        tap(add.findViewById(R.id.add_service));
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        AddServiceAct services = open(AddServiceAct.class, request.intent);
        assertTrue(waitFor(() -> services.listView.getCount() == 2));
        // performItemClick with a null view toggles positions 0 and 1, ticking both services that
        // the list shows.
        services.listView.performItemClick(null, 0, 0);
        services.listView.performItemClick(null, 1, 1);
        tap(services.btnSave);
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(services).getResultIntent());
        // The form shows the ticked service names joined with 、.
        assertEquals("保价服务、送货上楼", add.otherService.getText().toString());

        pickGoods(add);
        add.checkOk.setChecked(true);
        tap(add.findViewById(R.id.btnSave));
        assertTrue(waitFor(add::isFinishing));
        // Exactly one stored booking whose add_services is "B1,B2" proves that the ids of both
        // ticked services went out comma-joined.
        assertEquals(1, StoreRows.where("bookingOrders", "add_services", "B1,B2").size());
    }

    /** The shipping terms: the server's HTML in the WebView. */
    @Test
    public void termsShowTheServersText() {
        AddPreOrderAct add = newOrder(openFromMenu("customer"));
        tap(add.findViewById(R.id.agreement));
        AgreementAct terms = next(add, AgreementAct.class);
        // The terms arrive in a reply, so the test waits until the WebView has been given data
        // with a base URL before reading it.
        assertTrue(waitFor(() -> shadowOf(terms.webview).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(terms.webview).getLastLoadDataWithBaseURL().data.contains("发货服务条款"));
    }

    /** A shipper with an empty address book is asked for the receiver first, and nothing is sent. */
    @Test
    public void withoutAReceiverTheFormAsksForIt() {
        // The franchiser account has an empty address book, so the form gets no default receiver.
        AddPreOrderAct add = newOrder(openFromMenu("franchiser"));
        add.checkOk.setChecked(true);
        tap(add.findViewById(R.id.btnSave));
        assertTrue(ShadowToast.showedToast("请选择收货人"));
        // The form stays open, which shows that nothing was saved.
        assertFalse(add.isFinishing());
    }

    /** Picks the second goods class, 到付 and 5 pieces on the goods screen, handed back to the form. */
    static void pickGoods(AddPreOrderAct add) {
        tap(add.findViewById(R.id.goods));
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        GoodsSelectAct goods = open(GoodsSelectAct.class, request.intent);
        // The goods grid holds four classes once loaded; position 1 picks the second class.
        assertTrue(waitFor(() -> goods.gv.getAdapter().getCount() == 4));
        goods.gv.performItemClick(null, 1, 1);
        goods.toPay.setChecked(true);
        goods.goodsQty.setText("5");
        tap(goods.btnSave);
        shadowOf(add).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
    }

    static AddPreOrderAct newOrder(YyxdActivity list) {
        // The header button must read 预约下单, which is the button that opens a new order from the
        // list.
        assertEquals("预约下单", list.headerRightText.getText().toString());
        tap(list.headerRightText);
        return next(list, AddPreOrderAct.class);
    }
}
