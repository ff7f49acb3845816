// Part of the CRM server stand-in (see CrmServer.java; the real server can't be had here).
package crmserver;

import static crmserver.CrmServer.reply;
import static crmserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.function.Function;

/**
 * What the lead scripts share: whose leads a user sees, the filter fields, pages of 20 and the
 * row shapes the app parses. A lead's stage is "new" (an incoming lead not yet worked) or "lead".
 */
class Leads {

    static final int PAGE = 20;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/yyyy");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("d/M/yyyy HH:mm");

    static void register(CrmServer server) {
        Store store = server.store;
        server.script("RemoveLead.php", form -> {
            JsonObject lead = store.find("leads", "id", form.get("lid"));
            if (lead == null) {
                return reply(false, "Lead not found");
            }
            store.table("leads").remove(lead);
            return reply(true, "Lead deleted");
        });
    }

    /** The leads of this stage that the user works: an Employee's own, a Customer's whole company's. */
    static List<JsonObject> of(Store store, Form form, String stage) {
        String id = form.get("id");
        boolean company = form.get("usertype").equalsIgnoreCase("Customer");
        return store.where("leads", lead -> str(lead, "stage").equals(stage)
                && (company ? str(lead, "cid").equals(id) : str(lead, "emp_id").equals(id)));
    }

    /** Whether the lead passes every filter field sent; a field left empty passes all. */
    static boolean passes(Store store, JsonObject lead, Form form) {
        String from = form.get("from");
        String to = form.get("to");
        if (!from.isEmpty() || !to.isEmpty()) {
            LocalDate day = date(str(lead, dateField(form.get("s_date"))));
            if (day == null || (!from.isEmpty() && day.isBefore(date(from))) || (!to.isEmpty() && day.isAfter(date(to)))) {
                return false;
            }
        }
        String labels = str(lead, "lebels");
        String label = Lookups.name(store, "labels", "id", form.get("lebelss") + form.get("lebels"), "lebel_name");
        return is(form.get("executive"), str(lead, "emp_id"))
                && matches(store, lead, "source", form.get("source"), "sources", "id", "source")
                && matches(store, lead, "project", form.get("project"), "projects", "project_id", "projectname")
                && matches(store, lead, "feedback", form.get("feedback"), "feedback", "id", "feedback")
                && matches(store, lead, "status", form.get("status"), "statuses", "id", "status")
                && matches(store, lead, "location", form.get("location"), "cities", "id", "city")
                && is(form.get("company"), str(lead, "company_id"))
                && is(form.get("external"), str(lead, "repete"))
                && (form.get("rating").isEmpty() || !str(lead, "rating").isEmpty()
                        && form.get("rating").toLowerCase().startsWith(str(lead, "rating").toLowerCase()))
                && (label.isEmpty() || (", " + labels + ",").contains(" " + label + ",") || ("," + labels + ",").contains("," + label + ","));
    }

    /** The lead's date that a filter's date type names: Visit, Meeting, Follow (up), Transfer, else the lead date. */
    private static String dateField(String type) {
        switch (type) {
            case "Visit":
                return "visit_date";
            case "Meeting":
                return "meeting_date";
            case "Follow":
                return "nxt_call_date";
            case "Transfer":
                return "transfer_date";
            default:
                return "lead_date";
        }
    }

    private static boolean is(String wanted, String value) {
        return wanted.isEmpty() || wanted.equalsIgnoreCase(value);
    }

    /** A filter value is either the shown name itself or the id of a pick-list row. */
    private static boolean matches(Store store, JsonObject lead, String field, String wanted, String table, String idField, String nameField) {
        String name = Lookups.name(store, table, idField, wanted, nameField);
        return wanted.isEmpty() || wanted.equalsIgnoreCase(str(lead, field))
                || !name.isEmpty() && str(lead, field).equalsIgnoreCase(name);
    }

    /** One page of up to 20 rows from the offset sent as limit, with the whole count. */
    static JsonObject page(List<JsonObject> rows, Form form, Function<JsonObject, JsonObject> shape) {
        List<JsonObject> slice = slice(rows, form, PAGE);
        JsonObject reply = reply(true, slice.isEmpty() ? "No Lead Found" : "Lead List");
        reply.addProperty("nums", slice.size());
        reply.addProperty("total_data", String.valueOf(rows.size()));
        JsonArray lead = new JsonArray();
        for (JsonObject row : slice) {
            lead.add(shape.apply(row));
        }
        reply.add("lead", lead);
        return reply;
    }

    /** The rows of one page of this size, from the offset sent as limit. */
    static <T> List<T> slice(List<T> rows, Form form, int size) {
        int offset = form.get("limit").isEmpty() ? 0 : Integer.parseInt(form.get("limit"));
        return rows.subList(Math.min(offset, rows.size()), Math.min(offset + size, rows.size()));
    }

    /** The named fields of a row, each as text ("" when missing). */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            picked.addProperty(field, str(row, field));
        }
        return picked;
    }

    /** A row of the working lists (PendingLeadinfo). */
    static JsonObject pendingRow(JsonObject lead) {
        return pick(lead, "id", "name", "mobile", "email", "location", "lead_date", "nxt_call_date", "escalate", "lebels", "important", "repete");
    }

    /** Keeps a remark on the lead, signed and timed; an empty one is not kept. */
    static void remark(Store store, JsonObject lead, String admin, String text) {
        if (text.isEmpty()) {
            return;
        }
        JsonObject remark = new JsonObject();
        remark.addProperty("lid", str(lead, "id"));
        remark.addProperty("admin", admin);
        remark.addProperty("remarks", text);
        remark.addProperty("add_time", now());
        store.table("remarks").add(remark);
    }

    /** An executive's name by id, "" when unknown. */
    static String executive(Store store, String empId) {
        JsonObject account = Accounts.account(store, "Employee", empId);
        return str(account, "admin_name");
    }

    /** The day of a "d/M/yyyy[ HH:mm]" text, or null. */
    static LocalDate date(String text) {
        String day = text.trim().split(" ")[0];
        try {
            return day.isEmpty() ? null : LocalDate.parse(day, DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static String now() {
        return LocalDateTime.now().format(MINUTE);
    }
}
