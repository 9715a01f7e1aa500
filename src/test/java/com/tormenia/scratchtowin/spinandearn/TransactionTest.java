/*
 * Checks the transaction screen in Tranjection. One test writes three rows through RewardTask,
 * opens the screen from MainActivity's drawer item, and checks the balance, the rupee figure and
 * each row's numbering, category, amount, date and time. The other opens the screen with an empty
 * wallet. The wallet database is written before any activity is built, so the screen reads rows
 * that already exist.
 */
package com.tormenia.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.earn.listeners.RewardTask;

@RunWith(RobolectricTestRunner.class)
public class TransactionTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Reads the text of a TextView found by id under the given view.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test // The drawer's Transaction item opens the balance and the rows recorded through RewardTask
    public void drawerOpensTransactions() {
        RewardTask wallet = new RewardTask(RuntimeEnvironment.getApplication());
        wallet.addTransaction("Spin and Earn", 150);
        wallet.addTransaction("Share With Friend", 50);
        wallet.addTransaction("Transfer Money", -100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Transaction, 0);
        Tranjection t = Robolectric.buildActivity(Tranjection.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Coin balance is the sum of amounts: 150 + 50 - 100 = 100, shown with the rupee figure
        // "2.5".
        assertEquals("100", text(t.getWindow().getDecorView(), R.id.coin));
        assertEquals("2.5", text(t.getWindow().getDecorView(), R.id.rupee));
        ListView list = t.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        String[][] rows = {{"1", "Spin and Earn", "150"}, {"2", "Share With Friend", "50"}, {"3", "Transfer Money", "-100"}};
        for (int i = 0; i < 3; i++) {
            // Asks the adapter for each row view directly, since the list may not have laid out
            // its children.
            View row = list.getAdapter().getView(i, null, list);
            // Rows are numbered from 1 in insertion order.
            assertEquals(rows[i][0], text(row, R.id.id));
            assertEquals(rows[i][1], text(row, R.id.cat));
            assertEquals(rows[i][2], text(row, R.id.amount));
            // The date is today's in dd-MM-yyyy, and the time is hh:mm followed by AM or PM in
            // either case.
            assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(row, R.id.date));
            assertTrue(text(row, R.id.time).matches("\\d\\d:\\d\\d [AaPp][Mm]"));
        }
    }

    @Test // The balance of an empty wallet is 0, with no rows
    public void emptyWalletShowsZero() {
        Tranjection empty = Robolectric.buildActivity(Tranjection.class).setup().get();
        assertEquals("0", text(empty.getWindow().getDecorView(), R.id.coin));
        assertEquals("0.0", text(empty.getWindow().getDecorView(), R.id.rupee));
        assertEquals(0, ((ListView) empty.findViewById(R.id.list)).getAdapter().getCount());
    }
}
