// Part of the CRM server stand-in (see CrmServer.java; the real server can't be had here).
package crmserver;

import static crmserver.CrmServer.reply;
import static crmserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Predicate;

/** The home screen's figures, counted from the user's leads, and the tracked positions of a company. */
class Dashboards {

    private static final String[] MONTHS = {"jan", "feb", "mar", "apr", "may", "june", "july", "aug", "sept", "oct", "nov", "dec"};
    private static final String[] RATINGS = {"none", "hot", "cold", "warm", "unrelated", "no_response"};

    static void register(CrmServer server) {
        Store store = server.store;
        server.script("dashboard.php", form -> {
            JsonObject account = Accounts.account(store, form.get("usertype"), form.get("id"));
            if (account == null) {
                return reply(false, "Account not found");
            }
            List<JsonObject> leads = Leads.of(store, form, "lead");
            LocalDate today = LocalDate.now();
            String due = count(leads, lead -> status(lead, "Pending") && today.equals(Leads.date(str(lead, "nxt_call_date"))));
            JsonObject reply = reply(true, "Dashboard loaded");
            reply.addProperty("features", str(account, "features"));
            reply.addProperty("total_lead", String.valueOf(leads.size()));
            reply.addProperty("today_lead", due);
            reply.addProperty("pending_lead", count(leads, lead -> status(lead, "Pending")));
            reply.addProperty("complete_lead", count(leads, lead -> !str(lead, "update_date").isEmpty()));
            reply.addProperty("inactive_lead", count(leads, lead -> status(lead, "Inactive")));
            reply.addProperty("closed_lead", count(leads, lead -> status(lead, "Approved")));
            reply.addProperty("rejected", count(leads, lead -> status(lead, "Rejected")));
            reply.addProperty("alerts", "Follow-ups due today: " + due
                    + " | Escalations pending: " + count(leads, lead -> str(lead, "escalate").equals("Pending"))
                    + " | New leads waiting: " + Leads.of(store, form, "new").size());
            reply.add("monthly_lead_graph", months(leads, "lead_date"));
            return reply;
        });
        server.script("dashboard2.php", form -> {
            if (Accounts.account(store, form.get("usertype"), form.get("id")) == null) {
                return reply(false, "Account not found");
            }
            List<JsonObject> leads = Leads.of(store, form, "lead");
            String cid = Lookups.companyOf(store, form.get("usertype"), form.get("id"));
            JsonArray projects = new JsonArray();
            for (JsonObject project : store.where("projects", p -> str(p, "cid").equals(cid))) {
                JsonObject row = new JsonObject();
                row.addProperty("project", str(project, "projectname"));
                row.addProperty("leads", count(leads, lead -> str(lead, "project").equals(str(project, "projectname"))));
                projects.add(row);
            }
            JsonObject reply = reply(true, "Dashboard loaded");
            reply.add("folloup_lead_graph", months(leads, "nxt_call_date"));
            reply.add("project_lead_graph", projects);
            return reply;
        });
        server.script("dashboard3.php", form -> {
            if (Accounts.account(store, form.get("usertype"), form.get("id")) == null) {
                return reply(false, "Account not found");
            }
            List<JsonObject> leads = Leads.of(store, form, "lead");
            JsonObject counts = new JsonObject();
            for (String rating : RATINGS) {
                counts.addProperty(rating, count(leads, lead -> rating(lead).equals(rating)));
            }
            JsonArray graph = new JsonArray();
            graph.add(counts);
            JsonObject reply = reply(true, "Dashboard loaded");
            reply.add("rating_lead_graph", graph);
            return reply;
        });
        server.script("LocationList.php", form -> {
            JsonArray trackers = new JsonArray();
            for (JsonObject tracker : store.where("trackers", t -> str(t, "cid").equals(form.get("cid")))) {
                trackers.add(Leads.pick(tracker, "latitude", "longitude", "time"));
            }
            JsonObject reply = reply(trackers.size() > 0, trackers.size() > 0 ? "Location list" : "No location found");
            reply.add("tracker", trackers);
            return reply;
        });
    }

    private static boolean status(JsonObject lead, String status) {
        return str(lead, "lead_status").equals(status);
    }

    /** The rating as a graph key: "" and "None" are none, "No Response" is no_response. */
    private static String rating(JsonObject lead) {
        String rating = str(lead, "rating").toLowerCase().replace(' ', '_');
        return rating.isEmpty() ? "none" : rating;
    }

    private static String count(List<JsonObject> leads, Predicate<JsonObject> test) {
        return String.valueOf(leads.stream().filter(test).count());
    }

    /** One element with the count of leads per month of the date field; none when no lead has that date. */
    private static JsonArray months(List<JsonObject> leads, String field) {
        JsonObject counts = new JsonObject();
        for (int m = 0; m < 12; m++) {
            int month = m + 1;
            counts.addProperty(MONTHS[m], count(leads, lead -> Leads.date(str(lead, field)) != null
                    && Leads.date(str(lead, field)).getMonthValue() == month));
        }
        JsonArray graph = new JsonArray();
        if (leads.stream().anyMatch(lead -> Leads.date(str(lead, field)) != null)) {
            graph.add(counts);
        }
        return graph;
    }
}
