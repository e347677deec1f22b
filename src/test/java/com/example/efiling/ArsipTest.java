/*
 * Drives the app's screens under Robolectric against a local archive server process, started once
 * for the whole class. Volley answers arrive on the main looper, so every wait goes through
 * waitFor, which idles that looper and polls a condition. launch, pick and shown build on waitFor
 * to start the main screen, choose a date and read the visible rows. The tests cover the list
 * loading or failing, date ranges, search, refresh, opening the detail screen and the session's
 * login flag.
 */
package com.example.efiling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.efiling.app.AppConfig;
import com.example.efiling.helper.SessionManager;

import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The app's jobs under Robolectric, against the archive server stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ArsipTest {
    /**
     * The four rows of the unfiltered main list, each row's text1 line followed by a newline, in
     * the form that shown builds.
     */
    private static final String ALL = "B-001  Laporan Keuangan\nB-002  Data Pegawai\nB-003  Pengadaan Barang\nB-004  Surat Keputusan\n";
    private static Process stub;

    @BeforeClass
    public static void startStub() throws Exception {
        // Runs a python3 script as a child process with its output passed through. The loop then
        // tries to connect up to 100 times, 100 ms apart, giving startup about ten seconds before
        // the class fails.
        stub = new ProcessBuilder("python3", "stubs/arsip_server.py").inheritIO().start();
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", 18089)) {
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
        fail("stub server did not start");
    }

    @AfterClass
    public static void stopStub() {
        stub.destroy();
    }

    /**
     * Up to 500 rounds, 20 ms apart, so about ten seconds plus looper work. Idling first lets
     * queued main-thread callbacks, such as Volley responses and adapter updates, run before the
     * condition is checked.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The first line of each row the archive list shows. */
    private static String shown(Activity activity) {
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at a fixed 480 by 4000 pixels, tall enough for every row here, before its children are
        // read.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText()).append('\n');
        }
        return rows.toString();
    }

    private static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(activity).equals(ALL));
        return activity;
    }

    private static void pick(Activity activity, int field, int year, int month, int day) throws InterruptedException {
        activity.findViewById(field).performClick();
        // Clicking the field is expected to open a DatePickerDialog, taken as the latest dialog
        // shown.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        // The pick counts as done once the refresh indicator is off.
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void launcherListsArchivesOrShowsNotFound() throws Exception {
        String url = AppConfig.URL_GET_ARSIP;
        // The list URL is a mutable static; pointing it at a URL that yields no archives makes
        // this launch fail and show not_found.
        AppConfig.URL_GET_ARSIP = "http://docs.example/api/missing/YOUR_API_KEY?";
        try {
            MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> failed.findViewById(R.id.not_found).getVisibility() == View.VISIBLE);
        } finally {
            // Restored in finally, so later tests that share the static reach the real list even
            // if the wait fails.
            AppConfig.URL_GET_ARSIP = url;
        }
        // A fresh launch with the real URL must hide not_found.
        assertEquals(View.GONE, launch().findViewById(R.id.not_found).getVisibility());
    }

    @Test
    public void datePickersReloadJustThatRange() throws Exception {
        MainActivity activity = launch();
        // DatePickerDialog months are zero-based, so month 1 here appears as 02 and month 2 as 03
        // in the dd-MM-yyyy fields.
        pick(activity, R.id.txt_dari, 2026, 1, 1);
        pick(activity, R.id.txt_sampai, 2026, 2, 1);
        assertEquals("01-02-2026", ((EditText) activity.findViewById(R.id.txt_dari)).getText().toString());
        assertEquals("01-03-2026", ((EditText) activity.findViewById(R.id.txt_sampai)).getText().toString());
        // Only the two archives inside the chosen range remain.
        assertEquals("B-002  Data Pegawai\nB-003  Pengadaan Barang\n", shown(activity));
    }

    @Test
    public void searchNarrowsRowsAndClearingRestoresThem() throws Exception {
        MainActivity activity = launch();
        // Clicking the search action expands the SearchView, so its query field can then be found.
        activity.findViewById(R.id.action_search).performClick();
        EditText query = activity.findViewById(androidx.appcompat.R.id.search_src_text);
        // The queries check case-insensitive title matching, number matching and a query with no
        // match, then that an empty query brings back all four rows.
        query.setText("PEGAWAI");
        waitFor(() -> shown(activity).equals("B-002  Data Pegawai\n"));
        query.setText("b-004");
        waitFor(() -> shown(activity).equals("B-004  Surat Keputusan\n"));
        query.setText("tidak ada");
        waitFor(() -> shown(activity).isEmpty());
        query.setText("");
        waitFor(() -> shown(activity).equals(ALL));
    }

    @Test
    public void refreshReloadsAllOrTheChosenRange() throws Exception {
        MainActivity activity = launch();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout has no getter for its refresh listener, so the test reads it from the
        // private mListener field and calls it directly to mimic a swipe.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(swipe, "mListener");
        refresh.onRefresh();
        // The listener must switch the indicator on synchronously, before any answer arrives.
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(ALL, shown(activity));
        // With only the from date set, refresh keeps that lower bound and returns the last two
        // archives.
        pick(activity, R.id.txt_dari, 2026, 2, 1);
        refresh.onRefresh();
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals("B-003  Pengadaan Barang\nB-004  Surat Keputusan\n", shown(activity));
    }

    @Test
    public void tappingRowOpensDetailWithItsItems() throws Exception {
        MainActivity activity = launch();
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // Tapping the second row, B-002, must start DetailArsip with idBerkas 2.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("idBerkas"));
        // The intent from the tap is reused to start the detail screen, so the same extra drives
        // its request.
        DetailArsip detail = Robolectric.buildActivity(DetailArsip.class, intent).setup().get();
        // DetailArsip sets a bare ListView as its content view, so it is the first child of the
        // content frame.
        ListView items = (ListView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> items.getCount() == 3);
        // The first item follows DetailArsip's row format: number and description, then date and
        // location parts.
        assertEquals("1. Daftar Pegawai\n2025-06-30 | L2 / 1 / F1", items.getItemAtPosition(0));
    }

    @Test
    public void sessionKeepsLoginFlagAcrossInstances() {
        new SessionManager(RuntimeEnvironment.getApplication()).setLogin(true);
        // Each call uses a new SessionManager, so the assertions pass only if the flag is kept
        // outside the object; both true and false must survive.
        assertTrue(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        new SessionManager(RuntimeEnvironment.getApplication()).setLogin(false);
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
