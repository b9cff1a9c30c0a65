/*
 * Drives the area picker under Robolectric. grid finds the page fragment whose "pos" argument
 * matches a tab and returns its area grid, names reads the labels that grid has laid out, and pick
 * waits until a tab is current and shows exactly the expected labels, then taps one. The tests
 * open the picker in three ways: from the address edit screen, following the result back into that
 * screen; directly with a null intent; or with a prefilled intent. They then check the result
 * extras and the rules of the OK button.
 */
package com.taldania.taldania.view;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.business.yyxd.PubAddressEditAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The province/city/district picker of the address edit screen. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest extends AppTestBase {

    /** The grid of a tab (0 province, 1 city, 2 district). */
    static GridView grid(AreaSelectorDialog picker, int tab) {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            // A tab's fragment counts only once its view exists. Before that, or when no fragment
            // has the tab's "pos", the loop falls through and grid returns null; names turns that
            // into an empty list, so pick's wait condition stays false.
            if (fragment.getArguments().getInt("pos") == tab && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.area);
            }
        }
        return null;
    }

    static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        // A null grid yields an empty list, so callers can compare without a null check. Only the
        // children the GridView has actually laid out are read, so the list holds the cells it has
        // created, not necessarily the whole adapter.
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** Waits for the tab to show these areas and taps the one named. */
    static void pick(AreaSelectorDialog picker, int tab, List<String> shown, String name) {
        // The current page and the labels are checked together, so a tap only happens on the tab
        // the pager is showing and only after that tab's labels are in place.
        assertTrue(later(() -> picker.viewPager.getCurrentItem() == tab && names(grid(picker, tab)).equals(shown)));
        // The grid is looked up again because the one seen inside the wait condition is not kept.
        GridView grid = grid(picker, tab);
        // The index in the expected list serves as child index, position and id alike: for "温州市"
        // in a list of two cells, child 1 is clicked at position 1 with id 1.
        int position = shown.indexOf(name);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void theAddressScreenGetsTheProvinceCityAndDistrictPicked() {
        login("carrier", "123456");
        PubAddressEditAct edit = open(PubAddressEditAct.class,
                new Intent(RuntimeEnvironment.getApplication(), PubAddressEditAct.class).putExtra("place_type", "1"));
        edit.findViewById(R.id.area_select).performClick();
        // Tapping the area field must have started the picker for a result. The recorded intent
        // opens the picker, and the same request later carries the picker's answer back to the
        // edit screen.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(1500, request.requestCode);
        AreaSelectorDialog picker = open(AreaSelectorDialog.class, request.intent);

        // Each pick moves the pager on. Choosing the fourth province makes tab 1 list its two
        // cities, and choosing a city makes tab 2 list its districts.
        pick(picker, 0, Arrays.asList("北京市", "上海市", "江苏省", "浙江省"), "浙江省");
        pick(picker, 1, Arrays.asList("杭州市", "温州市"), "温州市");
        pick(picker, 2, Arrays.asList("鹿城区", "乐清市"), "乐清市");
        // Picking the district alone finishes the picker, without an OK tap. The header shows the
        // three names separated by spaces, while the edit screen's field joins them with commas.
        assertTrue(picker.isFinishing());
        assertEquals("浙江省 温州市 乐清市", ((TextView) picker.findViewById(R.id.header_text)).getText().toString().trim());

        Intent result = shadowOf(picker).getResultIntent();
        // The picker's result code and intent are delivered to the edit screen as the answer to
        // the original request, which is what gives its area field the joined text.
        shadowOf(edit).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
        assertEquals("浙江省, 温州市, 乐清市", ((TextView) edit.findViewById(R.id.area_select)).getText().toString());
        // The three ids are read from the picker's result intent, not from the edit screen.
        assertEquals("330382", result.getStringExtra(AreaSelectorDialog.DATA_DISTRICT_ID));
        assertEquals("330300", result.getStringExtra(AreaSelectorDialog.DATA_CITY_ID));
        assertEquals("330000", result.getStringExtra(AreaSelectorDialog.DATA_PROVINCE_ID));
    }

    @Test
    public void aProvinceWithOneCityGoesStraightToItsDistricts() {
        login("carrier", "123456");
        AreaSelectorDialog picker = open(AreaSelectorDialog.class, null);
        // This province's city list has a single entry, so the next pick happens directly on tab
        // 2. The result still includes a city, here with the same text as the province, and
        // carries that city's id.
        pick(picker, 0, Arrays.asList("北京市", "上海市", "江苏省", "浙江省"), "上海市");
        pick(picker, 2, Arrays.asList("黄浦区", "浦东新区"), "浦东新区");
        assertEquals("上海市, 上海市, 浦东新区", shadowOf(picker).getResultIntent().getStringExtra(AreaSelectorDialog.DATA));
        assertEquals("310100", shadowOf(picker).getResultIntent().getStringExtra(AreaSelectorDialog.DATA_CITY_ID));
    }

    @Test
    public void okNeedsAProvinceAndCityAndKeepsTheGivenDistrict() {
        login("carrier", "123456");
        // Opened with no intent and with nothing picked, OK only shows the toast, and the picker
        // stays open.
        AreaSelectorDialog empty = open(AreaSelectorDialog.class, null);
        empty.findViewById(R.id.btnOk).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        // opened on an address that has all three: OK returns them unchanged
        Intent given = new Intent(RuntimeEnvironment.getApplication(), AreaSelectorDialog.class)
                .putExtra("provinceId", "330000").putExtra("cityId", "330300").putExtra("districtId", "330382")
                .putExtra("areaFullName", "浙江省, 温州市, 乐清市");
        // The extras prefill the province, city and district ids and the full name, so OK alone
        // returns that name and the district id without any pick.
        AreaSelectorDialog picker = open(AreaSelectorDialog.class, given);
        picker.findViewById(R.id.btnOk).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("浙江省, 温州市, 乐清市", shadowOf(picker).getResultIntent().getStringExtra(AreaSelectorDialog.DATA));
        assertEquals("330382", shadowOf(picker).getResultIntent().getStringExtra(AreaSelectorDialog.DATA_DISTRICT_ID));

        // a new city without a district: OK returns province and city only
        AreaSelectorDialog changed = open(AreaSelectorDialog.class, given);
        // Re-picking the same province and a different city drops the given district. OK, pressed
        // once the pager is on the district tab, returns only the province and city names and an
        // empty district id.
        pick(changed, 0, Arrays.asList("北京市", "上海市", "江苏省", "浙江省"), "浙江省");
        pick(changed, 1, Arrays.asList("杭州市", "温州市"), "杭州市");
        later(() -> changed.viewPager.getCurrentItem() == 2);
        changed.findViewById(R.id.btnOk).performClick();
        assertEquals("浙江省, 杭州市", shadowOf(changed).getResultIntent().getStringExtra(AreaSelectorDialog.DATA));
        assertEquals("", shadowOf(changed).getResultIntent().getStringExtra(AreaSelectorDialog.DATA_DISTRICT_ID));
    }
}
