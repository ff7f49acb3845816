// Part of the CRM server stand-in (see CrmServer.java; the real server can't be had here).
package crmserver;

import static crmserver.CrmServer.reply;
import static crmserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The daily work report and the call recordings: a directory by day and executive, one
 * executive's recordings, and sharing an executive's recordings with other executives
 * (directory_shares rows: empid, name).
 */
class Reports {

    /** The daily report's counts, in this order. */
    private static final String[] COUNTS = {"total", "pending", "completed", "inactive", "rejected", "total_ayon", "pengin_ayon", "total_call"};
    private static final int DIRECTORY_PAGE = 10;

    /** One executive's work on one day. */
    private record Day(LocalDate day, String executive, int[] counts) {
    }

    static void register(CrmServer server) {
        Store store = server.store;
        server.script("DailyReport.php", form -> {
            LocalDate only = Leads.date(form.get("dates"));
            boolean anyDay = form.get("dates").isEmpty();
            List<Day> rows = new ArrayList<>();
            for (JsonObject executive : executives(store, form.get("usertype"), form.get("id"))) {
                String emp = str(executive, "id");
                String name = str(executive, "admin_name");
                if (!form.get("executive").isEmpty() && !form.get("executive").equals(emp)
                        || !name.toLowerCase().contains(form.get("Search").toLowerCase())) {
                    continue;
                }
                Map<LocalDate, int[]> days = new TreeMap<>();
                for (JsonObject lead : store.where("leads", l -> str(l, "emp_id").equals(emp))) {
                    if (str(lead, "stage").equals("new")) {
                        count(days, str(lead, "lead_date"), only, anyDay, 5);
                        if (!str(lead, "status").equals("Moved")) {
                            count(days, str(lead, "lead_date"), only, anyDay, 6);
                        }
                        continue;
                    }
                    count(days, str(lead, "lead_date"), only, anyDay, 0);
                    // Pending, Inactive and Rejected are counted under their own names
                    int status = List.of(COUNTS).indexOf(str(lead, "lead_status").toLowerCase());
                    if (status == 1 || status == 3 || status == 4) {
                        count(days, str(lead, "lead_date"), only, anyDay, status);
                    }
                    count(days, str(lead, "update_date"), only, anyDay, 2);
                }
                for (JsonObject call : store.where("recordings", r -> str(r, "empid").equals(emp))) {
                    count(days, str(call, "call_date"), only, anyDay, 7);
                }
                days.forEach((day, counts) -> rows.add(new Day(day, name, counts)));
            }
            rows.sort(Comparator.comparing(Day::day).reversed().thenComparing(Day::executive));
            JsonArray report = new JsonArray();
            for (Day row : rows) {
                JsonObject item = new JsonObject();
                item.addProperty("dated", row.day().format(Leads.DAY));
                item.addProperty("executive", row.executive());
                for (int i = 0; i < COUNTS.length; i++) {
                    item.addProperty(COUNTS[i], String.valueOf(row.counts()[i]));
                }
                report.add(item);
            }
            JsonObject reply = reply(true, report.size() > 0 ? "Daily work report" : "No report found");
            reply.add("daily_report", report);
            return reply;
        });

        // The app sends its company id (a Customer's own id) as id.
        server.script("AllRecroding.php", form -> {
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject call : store.where("recordings", r -> str(r, "cid").equals(form.get("id"))
                    && isExecutive(form.get("emp_id"), str(r, "empid"))
                    && (form.get("dates").isEmpty() || Leads.date(str(r, "call_date")).equals(Leads.date(form.get("dates"))))
                    && Leads.executive(store, str(r, "empid")).toLowerCase().contains(form.get("Search").toLowerCase()))) {
                days.computeIfAbsent(str(call, "call_date") + "\t" + str(call, "empid"), k -> new ArrayList<>()).add(call);
            }
            List<List<JsonObject>> groups = new ArrayList<>(days.values());
            groups.sort(Comparator.comparing((List<JsonObject> g) -> Leads.date(str(g.get(0), "call_date"))).reversed()
                    .thenComparing(g -> Leads.executive(store, str(g.get(0), "empid"))));
            JsonArray page = new JsonArray();
            for (List<JsonObject> calls : Leads.slice(groups, form, DIRECTORY_PAGE)) {
                String emp = str(calls.get(0), "empid");
                int seconds = 0;
                int connected = 0;
                for (JsonObject call : calls) {
                    seconds += talk(call);
                    connected += talk(call) > 0 ? 1 : 0;
                }
                JsonObject row = new JsonObject();
                row.addProperty("date", str(calls.get(0), "call_date"));
                row.addProperty("name", Leads.executive(store, emp));
                row.addProperty("share_with", shareWith(store, emp));
                row.addProperty("total_call", String.valueOf(calls.size()));
                row.addProperty("total_talk_time", clock(seconds));
                row.addProperty("total_call_two", String.valueOf(connected));
                row.addProperty("average_time_min", String.format(Locale.ROOT, "%.1f", seconds / 60.0 / calls.size()));
                row.addProperty("percentage", String.valueOf(connected * 100 / calls.size()));
                row.addProperty("empid", emp);
                page.add(row);
            }
            return recordings(page);
        });

        // emp_id is an executive's id; shared "Shared" lists the recordings that other
        // executives have shared with that executive, "" the executive's own.
        server.script("RecordingList.php", form -> {
            boolean shared = form.get("shared").equalsIgnoreCase("Shared");
            LocalDate from = Leads.date(form.get("from"));
            LocalDate to = Leads.date(form.get("to"));
            int talkTime = form.get("talk_time").isEmpty() ? -1 : Integer.parseInt(form.get("talk_time"));
            List<JsonObject> calls = store.where("recordings", r -> {
                LocalDate day = Leads.date(str(r, "call_date"));
                String name = Leads.executive(store, str(r, "empid"));
                return str(r, "cid").equals(form.get("id"))
                        && (shared ? sharedWith(store, form.get("emp_id"), str(r, "empid")) : isExecutive(form.get("emp_id"), str(r, "empid")))
                        && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
                        && str(r, "mobile").contains(form.get("mobile"))
                        && talk(r) > talkTime
                        && (form.get("calling").isEmpty() || form.get("calling").equalsIgnoreCase(str(r, "calling")))
                        && (name + " " + str(r, "mobile")).toLowerCase().contains(form.get("Search").toLowerCase());
            });
            calls.sort(Comparator.comparing((JsonObject r) -> Leads.date(str(r, "call_date"))).thenComparing(r -> str(r, "call_time")).reversed());
            JsonArray page = new JsonArray();
            for (JsonObject call : Leads.slice(calls, form, Leads.PAGE)) {
                JsonObject row = Leads.pick(call, "call_date", "call_time", "mobile", "url");
                row.addProperty("name", Leads.executive(store, str(call, "empid")));
                row.addProperty("share_with", shareWith(store, str(call, "empid")));
                row.addProperty("talk_time", clock(talk(call)));
                page.add(row);
            }
            return recordings(page);
        });

        // id: the executives whose recordings are shared ("7,9"); emp: the names they are now
        // shared with ("Anita Verma,Vikram Singh"), which replace the earlier ones.
        server.script("ShareDirectory.php", form -> {
            List<String> ids = parts(form.get("id"));
            if (ids.isEmpty()) {
                return reply(false, "Select a recording to share");
            }
            for (String emp : ids) {
                for (JsonObject old : store.where("directory_shares", share -> str(share, "empid").equals(emp))) {
                    store.table("directory_shares").remove(old);
                }
                for (String name : parts(form.get("emp"))) {
                    JsonObject share = new JsonObject();
                    share.addProperty("empid", emp);
                    share.addProperty("name", name);
                    store.table("directory_shares").add(share);
                }
            }
            return reply(true, "Recording shared");
        });
    }

    /** Whose work a user sees: a Customer all its company's executives, an Employee himself. */
    private static List<JsonObject> executives(Store store, String userType, String id) {
        if (userType.equalsIgnoreCase("Customer")) {
            String cid = Lookups.companyOf(store, userType, id);
            return store.where("accounts", a -> str(a, "user_type").equals("Employee") && str(a, "cid").equals(cid));
        }
        JsonObject self = Accounts.account(store, "Employee", id);
        return self == null ? List.of() : List.of(self);
    }

    private static void count(Map<LocalDate, int[]> days, String date, LocalDate only, boolean anyDay, int which) {
        LocalDate day = Leads.date(date);
        if (day != null && (anyDay || day.equals(only))) {
            days.computeIfAbsent(day, d -> new int[COUNTS.length])[which]++;
        }
    }

    /** A filter's executive id ("" = any) is this executive's. */
    private static boolean isExecutive(String wanted, String empId) {
        return wanted.isEmpty() || wanted.equals(empId);
    }

    /** Whether the owner's recordings are shared with the executive of this id ("" = anyone). */
    private static boolean sharedWith(Store store, String wanted, String owner) {
        return !store.where("directory_shares", s -> str(s, "empid").equals(owner)
                && (wanted.isEmpty() || str(s, "name").equalsIgnoreCase(Leads.executive(store, wanted)))).isEmpty();
    }

    /** The names an executive's recordings are shared with, one a line. */
    private static String shareWith(Store store, String empId) {
        List<String> names = new ArrayList<>();
        for (JsonObject share : store.where("directory_shares", s -> str(s, "empid").equals(empId))) {
            names.add(str(share, "name"));
        }
        return String.join("\n", names);
    }

    /** The reply of both recording lists: the page's rows under daily_report. */
    private static JsonObject recordings(JsonArray page) {
        JsonObject reply = reply(true, page.size() > 0 ? "Recording list" : "No recording found");
        reply.addProperty("nums", page.size());
        reply.add("daily_report", page);
        return reply;
    }

    private static int talk(JsonObject call) {
        return str(call, "talk_time").isEmpty() ? 0 : Integer.parseInt(str(call, "talk_time"));
    }

    private static String clock(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The non-empty, distinct entries of a comma-separated list. */
    private static List<String> parts(String list) {
        List<String> parts = new ArrayList<>();
        for (String part : list.split(",")) {
            if (!part.trim().isEmpty() && !parts.contains(part.trim())) {
                parts.add(part.trim());
            }
        }
        return parts;
    }
}
