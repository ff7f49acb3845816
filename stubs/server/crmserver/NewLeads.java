// Part of the CRM server stand-in (see CrmServer.java; the real server can't be had here).
package crmserver;

import static crmserver.CrmServer.reply;
import static crmserver.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Creating a lead, and the new (incoming, stage "new") leads: their lists, transfer, detail and the
 * move that makes a new lead a worked lead (stage "lead").
 */
class NewLeads {

    static void register(CrmServer server) {
        Store store = server.store;
        server.script("CreateLead.php", form -> {
            JsonObject executive = Accounts.account(store, "Employee", form.get("executive"));
            if (form.get("name").isEmpty()) {
                return reply(false, "Enter the lead's name");
            }
            if (!form.get("mobile").matches("\\d{10}")) {
                return reply(false, "Enter a 10 digit mobile number");
            }
            if (executive == null || !str(executive, "cid").equals(form.get("cid"))) {
                return reply(false, "Select an executive of your company");
            }
            if (Leads.date(form.get("lead_date")) == null) {
                return reply(false, "Enter the lead date");
            }
            JsonObject lead = new JsonObject();
            lead.addProperty("id", nextId(store));
            lead.addProperty("cid", form.get("cid"));
            lead.addProperty("stage", "lead");
            for (String field : new String[]{"name", "email", "mobile", "dob", "address", "location", "lead_date", "project", "source",
                    "nxt_call_date", "visit_date", "meeting_date", "feedback", "status", "rating"}) {
                lead.addProperty(field, form.get(field));
            }
            lead.addProperty("emp_id", form.get("executive"));
            lead.addProperty("update_date", "");
            lead.addProperty("lead_status", "Pending");
            lead.addProperty("repete", "OFF");
            lead.addProperty("important", "No");
            lead.addProperty("lebels", "");
            lead.addProperty("escalate", "");
            lead.addProperty("transfer_to", "");
            lead.addProperty("tag_emp", "");
            store.table("leads").add(lead);
            Leads.remark(store, lead, str(executive, "admin_name"), form.get("remarks"));
            return reply(true, "Lead created");
        });
        server.script("NewLead.php", form -> Leads.page(newLeads(store, form, false), form, NewLeads::newRow));
        server.script("AllNewLead.php", form -> Leads.page(newLeads(store, form, true), form, NewLeads::newRow));
        server.script("TransferNewLead.php", form -> {
            String name = Leads.executive(store, form.get("transfer_to"));
            List<JsonObject> leads = new ArrayList<>();
            for (String id : form.get("id").split(",")) {
                JsonObject lead = store.find("leads", "id", id.trim());
                if (lead != null) {
                    leads.add(lead);
                }
            }
            if (name.isEmpty()) {
                return reply(false, "Select an executive");
            }
            if (leads.isEmpty()) {
                return reply(false, "Select the leads to transfer");
            }
            for (JsonObject lead : leads) {
                String to = str(lead, "transfer_to");
                lead.addProperty("emp_id", form.get("transfer_to"));
                lead.addProperty("transfer_to", to.isEmpty() ? name : to + "," + name);
                lead.addProperty("transfer_date", Leads.now());
            }
            return reply(true, leads.size() + " lead(s) transferred to " + name);
        });
        server.script("NewLeadData.php", form -> {
            JsonObject lead = store.find("leads", "id", form.get("id"));
            if (lead == null) {
                return reply(false, "Lead not found");
            }
            JsonObject detail = Leads.pick(lead, "id", "name", "email", "mobile", "lead_date", "location", "status", "call_time", "message");
            detail.addProperty("executive", Leads.executive(store, str(lead, "emp_id")));
            detail.addProperty("company", Lookups.name(store, "companies", "id", str(lead, "company_id"), "company"));
            JsonObject reply = reply(true, "Lead details");
            reply.add("lead_detail", detail);
            return reply;
        });
        server.script("NewLeadUpdate.php", form -> {
            JsonObject lead = store.find("leads", "id", form.get("id"));
            if (lead == null || !str(lead, "stage").equals("new") || str(lead, "status").equals("Moved")) {
                return reply(false, "No new lead to move");
            }
            if (Accounts.account(store, "Employee", form.get("executive")) == null) {
                return reply(false, "Select an executive");
            }
            JsonObject moved = lead.deepCopy();
            moved.addProperty("id", nextId(store));
            moved.addProperty("stage", "lead");
            moved.addProperty("emp_id", form.get("executive"));
            for (String field : new String[]{"project", "source", "feedback", "location", "status", "nxt_call_date", "lead_status", "rating", "important"}) {
                moved.addProperty(field, form.get(field));
            }
            moved.addProperty("repete", "OFF");
            moved.addProperty("update_date", Leads.now());
            lead.addProperty("status", "Moved");
            store.table("leads").add(moved);
            Leads.remark(store, moved, form.get("admin_name"), form.get("remarks"));
            return reply(true, "Lead moved");
        });
    }

    /** The user's new leads that pass the filter fields sent; only those not yet moved when asked. */
    private static List<JsonObject> newLeads(Store store, Form form, boolean pendingOnly) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject lead : Leads.of(store, form, "new")) {
            if ((!pendingOnly || !str(lead, "status").equals("Moved")) && Leads.passes(store, lead, form)
                    && isType(lead, form.get("lead_type"))) {
                rows.add(lead);
            }
        }
        return rows;
    }

    /** The filter's lead type: Verified, Not Verified, Call Back (a call back time is set), or any. */
    private static boolean isType(JsonObject lead, String type) {
        switch (type) {
            case "Verified":
                return str(lead, "verified").equals("Verified");
            case "Not Verified":
                return !str(lead, "verified").equals("Verified");
            case "Call Back":
                return !str(lead, "callback_time").isEmpty();
            default:
                return true;
        }
    }

    /** A row of the new-lead lists (Leadinfo). */
    private static JsonObject newRow(JsonObject lead) {
        return Leads.pick(lead, "id", "name", "mobile", "alt_mobile", "email", "location", "lead_date", "call_time",
                "transfer_to", "verified", "callback_time", "status");
    }

    private static String nextId(Store store) {
        int max = 0;
        for (JsonElement row : store.table("leads")) {
            String id = str(row.getAsJsonObject(), "id");
            if (id.matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(id));
            }
        }
        return String.valueOf(max + 1);
    }
}
