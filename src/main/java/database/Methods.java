/*
 * Holds static input checks, a SHA-256 hex helper, and date and time pickers that write into text
 * boxes held in static fields of the lead screens. Each box has a pair of pickers. DatePick writes
 * day/month/year before the first space and TimePick writes a space plus HH:mm after it, so using
 * both, in either order, gives for example '5/3/Y 09:07'. The concrete subclasses differ only in
 * which box target() returns. That box is read when the picker returns, so it must exist at that
 * moment.
 */
package database;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Locale;

import lead.CrreateLead;
import lead.LeadInfo;
import lead.NewLeadInfo;
import lead.PendingLead;

public class Methods {

    /**
     * True for any non-null name with at least one character left after trim, so '   ' fails.
     */
    public static boolean isValidName(String name) {
        return name != null && name.trim().length() > 0;
    }

    /**
     * Checks only for non-null and non-empty. A single space passes because nothing is trimmed.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() > 0;
    }

    /**
     * matches() must cover the whole string, so only exactly ten digits pass. A leading plus sign,
     * a space or a nine-digit number fails.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }

    /** The SHA-256 digest in hex, so that a password is kept only in a form that can't be read back. */
    public static String sha256(String text) {
        // Both getInstance and getBytes("UTF-8") declare checked exceptions, even though the Java
        // platform must support SHA-256 and UTF-8. Any failure is rethrown unchecked, so callers
        // need no try.
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                // %02x prints each byte as two lowercase hex digits, keeping the leading zero
                // (0x0a gives '0a'). A negative byte is printed unsigned (-1 gives 'ff'). The
                // 32-byte digest therefore always yields 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A picked day replaces the date part of the box (before its first space) and keeps any time.
     */
    public abstract static class DatePick extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * Each subclass returns the box that a picked value is written into. The method is called
         * on each use, so it returns whatever the static field holds at that moment.
         */
        abstract EditText target();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog opens on today's date, taken from the device clock and default time zone.
            Calendar c = Calendar.getInstance();
            return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            String text = target().getText().toString();
            int space = text.indexOf(' ');
            // Calendar months count from 0, hence month + 1, and there is no zero padding. For
            // example, '1/1/Y 10:30' with day 9 and month index 4 becomes '9/5/Y 10:30'. A box
            // with no space receives only the date.
            target().setText(day + "/" + (month + 1) + "/" + year + (space < 0 ? "" : text.substring(space)));
        }
    }

    /**
     * A picked time replaces the time part of the box (after its first space) and keeps the date.
     */
    public abstract static class TimePick extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

        abstract EditText target();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar c = Calendar.getInstance();
            // true selects the 24-hour view, which matches the HH:mm text written below.
            return new TimePickerDialog(getActivity(), this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        }

        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            String text = target().getText().toString();
            int space = text.indexOf(' ');
            // Locale.US keeps the digits ASCII. The text before the first space is kept, so '9/5/Y
            // 10:30' with 14:05 becomes '9/5/Y 14:05'. A box with no space, even an empty one, is
            // kept whole and gets ' 14:05' appended.
            target().setText((space < 0 ? text : text.substring(0, space)) + String.format(Locale.US, " %02d:%02d", hour, minute));
        }
    }

    /**
     * Each CrreateLead box gets a date picker and a time picker over the same static field, and
     * the two combine into one date-time value. That field must be non-null whenever a picker
     * returns.
     */
    public static class MeetingDatePickerFragment extends DatePick { EditText target() { return CrreateLead.meeting_date; } }
    public static class MeetingTimePickerFragment extends TimePick { EditText target() { return CrreateLead.meeting_date; } }
    public static class LeadDatePickerFragment extends DatePick { EditText target() { return CrreateLead.lead_date; } }
    public static class LeadTimePickerFragment extends TimePick { EditText target() { return CrreateLead.lead_date; } }
    public static class visitDatePickerFragment extends DatePick { EditText target() { return CrreateLead.visit_date; } }
    public static class visitTimePickerFragment extends TimePick { EditText target() { return CrreateLead.visit_date; } }
    public static class nextCalldatePickerFragment extends DatePick { EditText target() { return CrreateLead.next_call_date; } }
    public static class nextCalltimePickerFragment extends TimePick { EditText target() { return CrreateLead.next_call_date; } }

    /**
     * The same pairing, for the lead date box and the follow-up box of NewLeadInfo.
     */
    public static class newLeadDatePickerFragmentNewLeadInfo extends DatePick { EditText target() { return NewLeadInfo.edittext_lead_date; } }
    public static class newLeadTimePickerFragmentNewLeadInfo extends TimePick { EditText target() { return NewLeadInfo.edittext_lead_date; } }
    public static class newLeadfollowupDatePickerFragmentNewLeadInfo extends DatePick { EditText target() { return NewLeadInfo.edittext_followup; } }
    public static class newLeadfollowupTimePickerFragmentNewLeadInfo extends TimePick { EditText target() { return NewLeadInfo.edittext_followup; } }

    /**
     * LeadInfo's visit, follow-up, meeting and reminder boxes come first, then the update form's
     * lead, meeting, visit and next-call boxes. Each box gets a date picker and a time picker.
     */
    public static class workingLeadVisitDatePickerDialogLeadInfo extends DatePick { EditText target() { return LeadInfo.edittext_visit_date; } }
    public static class workingLeadVisitTimePickerDialogLeadInfo extends TimePick { EditText target() { return LeadInfo.edittext_visit_date; } }
    public static class workingLeadfollowupDatePickerFragmentLeadInfo extends DatePick { EditText target() { return LeadInfo.edittext_followup; } }
    public static class workingLeadfollowupTimePickerFragmentLeadInfo extends TimePick { EditText target() { return LeadInfo.edittext_followup; } }
    public static class workingLeadmeetDatePickerFragmentLeadInfo extends DatePick { EditText target() { return LeadInfo.edittext_meeting; } }
    public static class workingLeadmeetTimePickerFragmentLeadInfo extends TimePick { EditText target() { return LeadInfo.edittext_meeting; } }
    public static class workingLeadReminderDateDatePickerDialogLeadInfo extends DatePick { EditText target() { return LeadInfo.edittext_reminder_date; } }
    public static class workingLeadReminderTimePickerDialogLeadInfo extends TimePick { EditText target() { return LeadInfo.edittext_reminder_date; } }
    public static class Update_LeadDatePickerFragmentLeadInfo extends DatePick { EditText target() { return LeadInfo.lead_date_update; } }
    public static class Update_LeadTimePickerFragmentLeadInfo extends TimePick { EditText target() { return LeadInfo.lead_date_update; } }
    public static class Update_MeetingDatePickerFragmentLeadInfo extends DatePick { EditText target() { return LeadInfo.meeting_date_update; } }
    public static class Update_MeetingTimePickerFragmentLeadInfo extends TimePick { EditText target() { return LeadInfo.meeting_date_update; } }
    public static class Update_visitDatePickerFragmentLeadInfo extends DatePick { EditText target() { return LeadInfo.visit_date_update; } }
    public static class Update_visitTimePickerFragmentLeadInfo extends TimePick { EditText target() { return LeadInfo.visit_date_update; } }
    public static class Update_nextCalldatePickerFragmentLeadInfo extends DatePick { EditText target() { return LeadInfo.next_call_date_update; } }
    public static class Update_nextCalltimePickerFragmentLeadInfo extends TimePick { EditText target() { return LeadInfo.next_call_date_update; } }

    /**
     * PendingLead's reminder box, with the same date-then-time layout.
     */
    public static class PendingLeadReminderDateDatePickerDialogLeadInfo_LEADSETTING extends DatePick { EditText target() { return PendingLead.edittext_reminder_date; } }
    public static class PendingLeadReminderTimePickerDialogLeadInfo_LEADSETTING extends TimePick { EditText target() { return PendingLead.edittext_reminder_date; } }
}
