/*
 * Exercises the recording screens: RecordingDirectory lists one row per executive and day with
 * call totals, RecordingList lists one executive's calls, and Recording plays one call. A single
 * TabAcivity, logged in as the company user before each test, is kept in the home field so that
 * reopen can go back through its drawer. Tests tick rows and share them with executives, then
 * reopen the directory to read the saved Share With names. They also filter, page and search the
 * lists. Helpers wait for the first rows, drive the share dialog and check that a list's filter
 * preselects its executive.
 */
package recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;
import ayon.app.niveshglobal.Screen;
import ayon.app.niveshglobal.TabAcivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    private TabAcivity home;

    @Before
    public void startServer() {
        App.server();
        // Kept so reopen can tap the drawer of this same activity.
        home = App.home(true, "nivesh", "nivesh@123");
    }

    @Test
    public void directoryListsTheDaysOfEachExecutivePagesAndFiltersByDayAndExecutive() {
        RecordingDirectory directory = App.open(home, RecordingDirectory.class, "Recording", "All Recording");
        RecyclerView list = loaded(directory, R.id.my_recycler_view);
        // The directory's first page holds 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        // The row text joins its TextViews with newlines, and the numbers agree with one another:
        // 400 s over 5 calls is 80 s, about 1.3 min, shown as 00:06:40 in total, and 4 of 5 calls
        // is 80 percent.
        assertEquals("Rahul Sharma\n5/12/2026\nShare With : \nTotal Call : 5\nTotal Talk Time : 00:06:40\nTotal Call Two : 4\n"
                + "Average Time Min : 1.3\nPercentage : 80", App.text(App.row(list, 0)));
        assertTrue(App.text(App.row(list, 2)).startsWith("Anita Verma\n4/12/2026\n"));

        App.row(list, 9);
        // Touching row 9 loads the one remaining row, 11 in all.
        App.idleUntil("the next page", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(App.text(App.row(list, 10)).startsWith("Rahul Sharma\n1/12/2026\n"));

        AlertDialog filter = App.filter(directory, R.id.spinner_employee_filter, "Vikram Singh");
        // Month 11 is December, so the start date is 3/12/2026.
        App.pickDate(filter.findViewById(R.id.startdate), 2026, 11, 3);
        App.button(filter, DialogInterface.BUTTON_POSITIVE);
        RecyclerView filtered = loaded(directory, R.id.my_recycler_view_filter);
        assertEquals(1, filtered.getAdapter().getItemCount());
        // The same arithmetic holds here: 80 s over 2 calls is 40 s, about 0.7 min, and 2 of 2
        // calls is 100 percent.
        assertEquals("Vikram Singh\n3/12/2026\nShare With : \nTotal Call : 2\nTotal Talk Time : 00:01:20\nTotal Call Two : 2\n"
                + "Average Time Min : 0.7\nPercentage : 100", App.text(App.row(filtered, 0)));

        // a second filter that finds nothing leaves no row of the first on screen
        filter = App.filter(directory, R.id.spinner_employee_filter, "Vikram Singh");
        App.pickDate(filter.findViewById(R.id.startdate), 2026, 0, 1);
        App.button(filter, DialogInterface.BUTTON_POSITIVE);
        // Takes the toast shown for the empty result before the list is settled and checked.
        App.nextToast();
        App.settle();
        // Counts child views, not adapter items, so the check covers what is actually drawn.
        assertEquals(0, filtered.getChildCount());
    }

    @Test
    public void sharingTickedRowsOrOneRowRecordsWhomTheRecordingsAreSharedWith() {
        RecordingDirectory directory = App.open(home, RecordingDirectory.class, "Recording", "All Recording");
        RecyclerView list = loaded(directory, R.id.my_recycler_view);
        App.tick(list, 0);
        App.tick(list, 1);
        // The toolbar share applies to all ticked rows, here rows 0 and 1.
        App.tap(directory, R.id.share_recording);
        share("Anita Verma");
        // Share With is read after reopening, which loads the rows from the server again.
        directory = reopen(directory);
        list = loaded(directory, R.id.my_recycler_view);
        assertTrue(App.text(App.row(list, 0)).startsWith("Rahul Sharma\n5/12/2026\nShare With : Anita Verma\nTotal"));
        assertTrue(App.text(App.row(list, 1)).startsWith("Vikram Singh\n5/12/2026\nShare With : Anita Verma\nTotal"));
        assertTrue(App.text(App.row(list, 2)).startsWith("Anita Verma\n4/12/2026\nShare With : \nTotal"));

        // the row's own share starts from its names: Anita is taken back, Vikram added
        App.row(list, 0).findViewById(R.id.share_recording).performClick();
        // share clicks each named checkbox once, so Anita, already ticked from the row's names, is
        // unticked and Vikram is ticked.
        share("Anita Verma", "Vikram Singh");
        directory = reopen(directory);
        list = loaded(directory, R.id.my_recycler_view);
        assertTrue(App.text(App.row(list, 0)).startsWith("Rahul Sharma\n5/12/2026\nShare With : Vikram Singh\nTotal"));
        // Only the row whose own button was used changes; Vikram's row keeps Anita.
        assertTrue(App.text(App.row(list, 1)).startsWith("Vikram Singh\n5/12/2026\nShare With : Anita Verma\nTotal"));

        // what is shared with Anita: Vikram's recordings
        App.row(list, 2).findViewById(R.id.executive).performClick();
        // The executive name opens RecordingList with Anita's own calls, 2 of them.
        RecordingList anita = App.next(directory, RecordingList.class);
        RecyclerView own = loaded(anita, R.id.my_recycler_view);
        assertEquals(2, own.getAdapter().getItemCount());
        AlertDialog filter = openFilter(anita, "Anita Verma");
        // Choosing Shared switches the filter to recordings shared with her, 8 in all.
        App.pick(filter.findViewById(R.id.shared_spinner), "Shared");
        App.button(filter, DialogInterface.BUTTON_POSITIVE);
        RecyclerView shared = loaded(anita, R.id.my_recycler_view_filter);
        assertEquals(8, shared.getAdapter().getItemCount());
        assertTrue(App.text(App.row(shared, 0)).startsWith("Vikram Singh\nMobile : 9822004384\nCall Date : 5/12/2026\nCall Time : 14:56\n"));
    }

    @Test
    public void anExecutivesListPagesSearchesByMobileFiltersAndPlaysTheRecording() {
        RecordingDirectory directory = App.open(home, RecordingDirectory.class, "Recording", "All Recording");
        App.row(loaded(directory, R.id.my_recycler_view), 0).findViewById(R.id.executive).performClick();
        RecordingList rahul = App.next(directory, RecordingList.class);
        RecyclerView list = loaded(rahul, R.id.my_recycler_view);
        // The first page holds 20 calls; touching row 19 brings the list to 25.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Rahul Sharma\nMobile : 9822003288\nCall Date : 5/12/2026\nCall Time : 15:12\nTalk Time : 00:01:10\nShare With : ", App.text(App.row(list, 0)));
        App.row(list, 19);
        App.idleUntil("the next page", () -> list.getAdapter().getItemCount() == 25);
        assertTrue(App.text(App.row(list, 24)).startsWith("Rahul Sharma\nMobile : 9822000000\nCall Date : 1/12/2026\nCall Time : 09:00\n"));

        // The search uses the number typed into mobile_number and reloads the main list with the
        // one match.
        App.type(rahul, R.id.mobile_number, "9822000411");
        App.tap(rahul, R.id.action_search);
        App.idleUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(App.text(App.row(list, 0)).startsWith("Rahul Sharma\nMobile : 9822000411\nCall Date : 1/12/2026\nCall Time : 12:39\n"));

        AlertDialog filter = openFilter(rahul, "Rahul Sharma");
        // Talk time over 2 minutes, incoming calls only, from 3/12/2026 onward leave 2 calls,
        // 00:02:10 and 00:03:20.
        App.pick(filter.findViewById(R.id.talk_time_spinner), ">2 Min");
        App.pick(filter.findViewById(R.id.select_calling_spinner), "Incoming");
        App.pickDate(filter.findViewById(R.id.startdate), 2026, 11, 3);
        App.button(filter, DialogInterface.BUTTON_POSITIVE);
        RecyclerView filtered = loaded(rahul, R.id.my_recycler_view_filter);
        assertEquals(2, filtered.getAdapter().getItemCount());
        assertTrue(App.text(App.row(filtered, 0)).startsWith("Rahul Sharma\nMobile : 9822002466\nCall Date : 4/12/2026\nCall Time : 09:54\nTalk Time : 00:02:10"));
        assertTrue(App.text(App.row(filtered, 1)).startsWith("Rahul Sharma\nMobile : 9822001644\nCall Date : 3/12/2026\nCall Time : 12:36\nTalk Time : 00:03:20"));

        String url = "https://recordings.niveshglobal.example/7/1019.mp3";
        // Registers a 130000 ms duration for the URL so ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(130000, 0));
        App.row(filtered, 0).findViewById(R.id.play).performClick();
        Recording player = App.next(rahul, Recording.class);
        // The test reads Recording's mediaPlayer field directly to check that the data source is
        // the row's URL.
        assertEquals(DataSource.toDataSource(url), shadowOf(player.mediaPlayer).getDataSource());
        App.idleUntil("playing", () -> player.mediaPlayer.isPlaying());
        // Once playing, the screen shows the URL and a Pause label.
        assertTrue(Screen.text(player).contains(url + "\nPause"));

        // a second filter that finds nothing leaves no row of the first on screen
        filter = openFilter(rahul, "Rahul Sharma");
        // With a start date of 1/1/2027, no recording matches.
        App.pickDate(filter.findViewById(R.id.startdate), 2027, 0, 1);
        App.button(filter, DialogInterface.BUTTON_POSITIVE);
        App.nextToast();
        App.settle();
        assertEquals(0, filtered.getChildCount());

        // a search after a filter shows its rows in place of the filter's
        App.tap(rahul, R.id.action_search);
        // The search reuses the number still in the field, so it again finds one row.
        App.idleUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        // The main list is shown again in place of the filtered one.
        assertTrue(list.isShown());
    }

    /** The list once its first rows have come. */
    private static RecyclerView loaded(android.app.Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Waits for any rows at all, not a set count, because callers check their own counts.
        App.idleUntil("the list", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Ticks or unticks the executives in the share dialog and applies. */
    private static void share(String... names) {
        AlertDialog dialog = App.dialog();
        RecyclerView executives = dialog.findViewById(R.id.my_recycler_view_executive);
        // Waits for three child views, not adapter items, because the loop below clicks drawn
        // rows.
        App.idleUntil("the executives", () -> executives.getAdapter() != null && executives.getChildCount() == 3);
        for (int i = 0; i < executives.getChildCount(); i++) {
            // Each named executive's checkbox is clicked once, so a name already ticked becomes
            // unticked.
            if (Arrays.asList(names).contains(((TextView) executives.getChildAt(i).findViewById(R.id.executive)).getText().toString())) {
                executives.getChildAt(i).findViewById(R.id.checkbox).performClick();
            }
        }
        App.button(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Recording shared", App.nextToast());
    }

    /** Back to the drawer and All Recording again. */
    private RecordingDirectory reopen(RecordingDirectory directory) {
        App.tap(directory, R.id.back_button);
        // Goes through the home activity's drawer entry, which opens a new RecordingDirectory.
        App.tapRow(home.findViewById(R.id.dashboard_recycle_child), "All Recording");
        return App.next(home, RecordingDirectory.class);
    }

    /** RecordingList's filter, once it has preselected the list's executive. */
    private static AlertDialog openFilter(RecordingList screen, String executive) {
        AlertDialog dialog = App.filter(screen);
        // The filter must have preselected the list's executive before the caller sets any other
        // field.
        assertEquals(executive, ((Spinner) dialog.findViewById(R.id.spinner_employee_filter)).getSelectedItem());
        return dialog;
    }
}
