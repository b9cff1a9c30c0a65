/*
 * Checks that a report with more rows than one page opens on a full first page, that the last-page
 * button loads the rest and shows its page number, and that the first-page button brings page one
 * back. The extra rows are put in the backend store before login, so the report's first query
 * already sees them.
 */
package com.taldania.taldania.activity.business.statistical;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StoreRows;

import static com.taldania.taldania.activity.business.ReportsTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A report longer than a page: the first and last page buttons jump there. */
@RunWith(RobolectricTestRunner.class)
public class ReportPagingTest extends AppTestBase {

    @Test
    public void theFirstAndLastPageButtonsJumpThere() {
        // 20 more signed waybills of the branch, older than the seeded ones: 24 rows, two pages.
        for (int i = 1; i <= 20; i++) {
            // Ids and bill numbers take the loop index (RW1 and RB101 up to RW20 and RB120), so
            // every added row is distinct from the others.
            StoreRows.add("waybills", "{\"id\": \"RW" + i + "\", \"bill_no\": \"RB" + (100 + i) + "\", \"bill_date\": \"2026-08-01 08:00:00\","
                    + " \"order_state_dic\": \"425\", \"carrier_id\": \"P001\", \"start_branch_id\": \"P006\"}");
        }
        login("center", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomReportActivity1.class).putExtra("name", "签收明细查询").putExtra("id", "RC1");
        CustomReportActivity1 report = open(CustomReportActivity1.class, intent);
        SmartTable<?> table = report.findViewById(R.id.table);
        // A page holds 20 rows, so 24 rows split into 20 on page one and 4 on page two, which is
        // what the next wait checks.
        assertTrue(waitFor(() -> column(table, 0).size() == 20));

        report.findViewById(R.id.lastpage).performClick();
        assertTrue(waitFor(() -> column(table, 0).size() == 4));
        assertEquals("2", ((TextView) report.findViewById(R.id.pagenum)).getText().toString());
        // Runs the tasks still queued on the main looper, so the next click starts from a screen
        // with no pending work.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.onepage).performClick();
        // A count of 20 alone would not show which page loaded, so the first bill number is
        // checked too: page one puts the newer waybill ahead of the added older rows.
        assertTrue(waitFor(() -> column(table, 0).size() == 20 && column(table, 0).get(0).equals("YD202610002")));
    }
}
