/*
 * Exercises the Create Lead form reached from the home screen's tile. open() waits until the six
 * spinners the server fills have items. The tests then fill fields and pickers through App helpers
 * and submit. They read the stored lead back from the server's leads table with App.last and
 * App.get, comparing its fields as one pipe-joined string. Other tests check that local validation
 * stops the request, leaving server.requests unchanged, and that missing list data still requires
 * an executive and leaves the other choices empty. The last test checks that the server's refusal
 * shows as a toast.
 */
package lead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import ayon.app.niveshglobal.App;
import ayon.app.niveshglobal.R;
import ayon.app.niveshglobal.TabAcivity;

import com.google.gson.JsonObject;

import crmserver.CrmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateLeadTest {

    private CrmServer server;

    @Before
    public void startServer() {
        server = App.server();
    }

    /** Home → the Create Lead tile, with the six server lists loaded. */
    private static CrreateLead open(String user, String pass) {
        TabAcivity home = App.home(false, user, pass);
        App.tap(home, R.id.ll_create_lead);
        CrreateLead form = App.next(home, CrreateLead.class);
        App.idleUntil("the lists", () -> form.spinner_project.getCount() > 0 && form.spinner_employee.getCount() > 0
                && form.spinner_source.getCount() > 0 && form.spinner_city.getCount() > 0
                && form.spinner_feed.getCount() > 0 && form.spinner_leadstatus.getCount() > 0);
        return form;
    }

    /**
     * Joins every item, prompt first, with a vertical bar.
     */
    private static String items(Spinner spinner) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++) {
            out.append(i == 0 ? "" : "|").append(spinner.getItemAtPosition(i));
        }
        return out.toString();
    }

    private static String text(CrreateLead form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    @Test
    public void filledFormCreatesTheLeadForTheChosenExecutive() {
        CrreateLead form = open("rahul", "rahul@123");
        assertEquals("[ Project ]|Green Valley|Lake View Towers|Sunshine Plots", items(form.spinner_project));
        assertEquals("[ Executive ]|Rahul Sharma|Anita Verma|Vikram Singh", items(form.spinner_employee));
        assertEquals("[ Source ]|Website|Facebook|Walk-in|Reference", items(form.spinner_source));
        assertEquals("[ Location ]|Pune|Mumbai|Nashik|Nagpur", items(form.spinner_city));
        assertEquals("[ FeedBack ]|Interested|Call Later|Not Interested", items(form.spinner_feed));
        assertEquals("[ Lead Status ]|Follow Up|Site Visit|Negotiation", items(form.spinner_leadstatus));

        App.type(form, R.id.name, "Ravi Kumar");
        App.type(form, R.id.mobile, "9876543210");
        App.type(form, R.id.email, "ravi@mail.example");
        App.type(form, R.id.address, "5 FC Road");
        App.type(form, R.id.remark, "Wants a 3 BHK");
        // Picker months are zero-based: 4 is May, shown as 12/5/1990, and 11 is December.
        App.pickDate(form.findViewById(R.id.dob), 1990, 4, 12);
        // Date-times show as dd/MM/yyyy HH:mm with the day, hour and minute padded, so 9 and 5
        // become 09:05.
        App.pickDateTime(form, form.findViewById(R.id.lead_date), 2026, 11, 20, 9, 5);
        App.pickDateTime(form, form.findViewById(R.id.next_call_date), 2026, 11, 22, 16, 30);
        App.pickDateTime(form, form.findViewById(R.id.visit_date), 2026, 11, 24, 11, 0);
        App.pickDateTime(form, form.findViewById(R.id.meeting_date), 2026, 11, 26, 12, 15);
        assertEquals("12/5/1990", text(form, R.id.dob));
        assertEquals("20/12/2026 09:05", text(form, R.id.lead_date));
        assertEquals("22/12/2026 16:30", text(form, R.id.next_call_date));
        assertEquals("24/12/2026 11:00", text(form, R.id.visit_date));
        assertEquals("26/12/2026 12:15", text(form, R.id.meeting_date));
        App.pick(form.spinner_project, "Lake View Towers");
        App.pick(form.spinner_employee, "Anita Verma");
        App.pick(form.spinner_source, "Facebook");
        App.pick(form.spinner_city, "Nashik");
        App.pick(form.spinner_feed, "Interested");
        App.pick(form.spinner_leadstatus, "Site Visit");
        // The rating item's label carries a range; only Warm is stored.
        App.pick(form.spinner_rating, "Warm-40-60%");
        App.tap(form, R.id.buttonsubmit);
        assertEquals("Lead created", App.nextToast());
        assertTrue(form.isFinishing());

        JsonObject lead = App.last("leads", "mobile", "9876543210");
        // cid 211 comes from the logged-in account and emp_id 8 is the chosen executive's id.
        // Pending, OFF and No are stored although no field on the form sets them.
        assertEquals("lead|211|Ravi Kumar|ravi@mail.example|12/5/1990|5 FC Road|20/12/2026 09:05|Lake View Towers|8|Facebook|Nashik"
                        + "|Interested|Site Visit|Warm|22/12/2026 16:30|24/12/2026 11:00|26/12/2026 12:15|Pending|OFF|No",
                App.get(lead, "stage", "cid", "name", "email", "dob", "address", "lead_date", "project", "emp_id", "source", "location",
                        "feedback", "status", "rating", "nxt_call_date", "visit_date", "meeting_date", "lead_status", "repete", "important"));
        // The remark is saved as its own row keyed by the new lead's id, with the executive's name
        // in admin.
        assertEquals("Anita Verma|Wants a 3 BHK", App.get(App.last("remarks", "lid", App.get(lead, "id")), "admin", "remarks"));
    }

    @Test
    public void missingNameMobileLeadDateOrExecutiveSendsNothing() {
        CrreateLead form = open("rahul", "rahul@123");
        // Each check below must stop the form before a request is sent, which the unchanged count
        // confirms.
        int requests = server.requests;
        App.tap(form, R.id.buttonsubmit);
        assertEquals("Invalid Name", form.name.getError().toString());
        App.type(form, R.id.name, "Ravi Kumar");
        // Five digits are refused as a mobile number.
        App.type(form, R.id.mobile, "98765");
        App.tap(form, R.id.buttonsubmit);
        assertEquals("Invalid Mobile", form.mobile.getError().toString());
        App.type(form, R.id.mobile, "9876543210");
        App.tap(form, R.id.buttonsubmit);
        // lead_date is a static field of CrreateLead, so it is read through the class.
        assertEquals("Invalid Lead Date", CrreateLead.lead_date.getError().toString());
        App.pickDateTime(form, form.findViewById(R.id.lead_date), 2026, 11, 20, 9, 5);
        App.tap(form, R.id.buttonsubmit);
        assertEquals("Please Select Executive.", ShadowToast.getTextOfLatestToast());
        App.idleUntil("the checks", () -> true);
        assertEquals(requests, server.requests);
        assertFalse(form.isFinishing());
    }

    @Test
    public void listsThatDidNotLoadAskForAnExecutiveOrAreSentEmpty() {
        // Before the form opens, the test removes this executive's account and company 305's
        // feedback and status rows, which shapes what those lists receive.
        TabAcivity home = App.home(true, "sunrise", "sunrise@123");
        JsonObject meena = App.last("accounts", "username", "meena");
        server.table("accounts").remove(meena);
        server.table("feedback").remove(App.last("feedback", "cid", "305"));
        server.table("statuses").remove(App.last("statuses", "cid", "305"));
        // With no executive to pick, the form still demands one.
        CrreateLead form = fill(home);
        App.tap(form, R.id.buttonsubmit);
        assertEquals("Please Select Executive.", ShadowToast.getTextOfLatestToast());

        // Once restored, the account appears in the executive list; feedback and status stay
        // unpicked.
        server.table("accounts").add(meena);
        form = fill(home);
        App.pick(form.spinner_employee, "Meena Iyer");
        App.tap(form, R.id.buttonsubmit);
        assertEquals("Lead created", App.nextToast());
        // The new lead has emp_id 12 for the restored executive and empty feedback and status.
        assertEquals("12|Harbour Heights||", App.get(App.last("leads", "mobile", "9876543210"), "emp_id", "project", "feedback", "status"));
    }

    /** Create Lead once its lists have answered, filled in but for the executive. */
    private static CrreateLead fill(TabAcivity home) {
        // Counted before the tap and handed to App.answered with all six spinners, since some
        // lists here are expected to fail rather than fill.
        int toasts = ShadowToast.shownToastCount();
        App.tap(home, R.id.ll_create_lead);
        CrreateLead form = App.next(home, CrreateLead.class);
        App.idleUntil("the lists", () -> App.answered(toasts, form.spinner_project, form.spinner_employee, form.spinner_source, form.spinner_city,
                form.spinner_feed, form.spinner_leadstatus));
        App.type(form, R.id.name, "Ravi Kumar");
        App.type(form, R.id.mobile, "9876543210");
        App.pickDateTime(form, form.findViewById(R.id.lead_date), 2026, 11, 20, 9, 5);
        App.pick(form.spinner_project, "Harbour Heights");
        App.pick(form.spinner_source, "Newspaper");
        return form;
    }

    @Test
    public void leadTimeWithoutADayIsRefusedByTheServer() {
        CrreateLead form = open("anita", "anita@123");
        App.type(form, R.id.name, "Ravi Kumar");
        App.type(form, R.id.mobile, "9876543210");
        // A year, month and day of zero leave the date part empty, so the field reads a space
        // followed by 09:05. The field is not empty, so the form sends it.
        App.pickDateTime(form, form.findViewById(R.id.lead_date), 0, 0, 0, 9, 5);
        assertEquals(" 09:05", CrreateLead.lead_date.getText().toString());
        App.pick(form.spinner_project, "Green Valley");
        App.pick(form.spinner_employee, "Rahul Sharma");
        App.pick(form.spinner_source, "Website");
        App.tap(form, R.id.buttonsubmit);
        assertEquals("Enter the lead date", App.nextToast());
        assertFalse(form.isFinishing());
        // The refusal leaves no lead with that mobile number in the table.
        assertNull(App.last("leads", "mobile", "9876543210"));
    }
}
