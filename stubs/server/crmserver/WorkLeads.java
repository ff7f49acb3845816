// Part of the CRM server stand-in (see CrmServer.java; the real server can't be had here).
package crmserver;

import static crmserver.CrmServer.reply;
import static crmserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The worked leads: the pending, complete and working-type lists, one lead's data, its work
 * update, edit, flags and remarks, and the bulk actions on ticked leads.
 */
class WorkLeads {

    static void register(CrmServer server) {
        Store store = server.store;
        server.script("PendingLead.php", form -> list(store, form, lead -> str(lead, "lead_status").equals("Pending")));
        server.script("CompleteLead.php", form -> list(store, form, lead -> !str(lead, "update_date").isEmpty()));
        server.script("WorkingLead.php", form -> {
            Predicate<JsonObject> kind = kind(form.get("Types"));
            return kind == null ? reply(false, "Unknown lead type") : list(store, form, kind);
        });

        server.script("LeadData.php", form -> {
            JsonObject lead = lead(store, form.get("lid"));
            if (lead == null) {
                return reply(false, "Lead not found");
            }
            JsonObject reply = reply(true, "Lead details");
            JsonObject executive = Accounts.account(store, "Employee", str(lead, "emp_id"));
            for (String field : new String[]{"id", "cid", "name", "email", "mobile", "dob", "lead_date", "project", "tag_emp", "source",
                    "nxt_call_date", "update_date", "visit_date", "meeting_date", "address", "location", "feedback", "status",
                    "lead_status", "repete", "important", "rating", "lebels"}) {
                reply.addProperty(field, str(lead, field));
            }
            reply.addProperty("executive", str(executive, "admin_name"));
            reply.addProperty("team_lead", str(executive, "team_lead"));
            return reply;
        });

        server.script("RemarkHistory.php", form -> {
            JsonArray remarks = new JsonArray();
            List<JsonObject> rows = store.where("remarks", r -> str(r, "lid").equals(form.get("id")));
            // newest first: remarks are kept in the order they were added
            for (int i = rows.size() - 1; i >= 0; i--) {
                remarks.add(Leads.pick(rows.get(i), "admin", "remarks", "add_time"));
            }
            JsonObject reply = reply(true, rows.isEmpty() ? "No remarks yet" : "Remark history");
            reply.add("remarks", remarks);
            return reply;
        });

        server.script("UpdateLeadFeature.php", form -> {
            JsonObject lead = lead(store, form.get("lid"));
            if (lead == null) {
                return reply(false, "Lead not found");
            }
            boolean changed = set(lead, form, "repete", "important", "rating", "lebels");
            if (!form.get("remarks").isEmpty()) {
                Leads.remark(store, lead, name(store, form.get("usertype"), form.get("id")), form.get("remarks"));
                changed = true;
            }
            return changed ? reply(true, "Lead updated") : reply(false, "Nothing to update");
        });

        server.script("LeadSubmit.php", form -> {
            JsonObject lead = lead(store, form.get("id"));
            if (lead == null) {
                return reply(false, "Lead not found");
            }
            JsonObject executive = byName(store, str(lead, "cid"), form.get("executive"));
            if (executive != null) {
                lead.addProperty("emp_id", str(executive, "id"));
            }
            set(lead, form, "feedback", "project", "status", "lead_status", "nxt_call_date", "rating", "important", "repete",
                    "lebels", "location", "visit_date", "source", "meeting_date");
            if (!form.get("reminder_dates").isEmpty()) {
                lead.addProperty("reminder_date", form.get("reminder_dates"));
                lead.addProperty("reminder_remark", form.get("reminder_remarksss"));
            }
            lead.addProperty("update_date", Leads.now());
            Leads.remark(store, lead, form.get("admin_name"), form.get("remarks"));
            return reply(true, "Lead updated");
        });

        server.script("UpdateLead.php", form -> {
            JsonObject lead = lead(store, form.get("lid"));
            if (lead == null) {
                return reply(false, "Lead not found");
            }
            set(lead, form, "name", "email", "mobile", "dob", "lead_date", "project", "source", "nxt_call_date", "visit_date",
                    "meeting_date", "address", "location", "feedback", "status", "rating", "lead_status");
            if (!form.get("executive").isEmpty()) {
                lead.addProperty("emp_id", form.get("executive"));
            }
            return reply(true, "Lead saved");
        });

        server.script("LeadSettings.php", form -> {
            List<JsonObject> leads = new ArrayList<>();
            for (String id : form.get("id").split(",")) {
                JsonObject lead = lead(store, id.trim());
                if (lead != null) {
                    leads.add(lead);
                }
            }
            if (leads.isEmpty()) {
                return reply(false, "Select the leads first");
            }
            String user = name(store, form.get("usertype"), form.get("empid"));
            switch (form.get("types")) {
                case "Reminder":
                    for (JsonObject lead : leads) {
                        lead.addProperty("reminder_date", form.get("reminder_date"));
                        lead.addProperty("reminder_remark", form.get("message"));
                    }
                    return reply(true, "Reminder set");
                case "Label":
                    String label = Lookups.name(store, "labels", "id", form.get("lebels"), "lebel_name");
                    if (label.isEmpty()) {
                        return reply(false, "Select a label");
                    }
                    for (JsonObject lead : leads) {
                        lead.addProperty("lebels", label);
                    }
                    return reply(true, "Label set");
                case "SMSMAIL":
                    String sms = Lookups.name(store, "sms", "id", form.get("sms"), "sms_template");
                    String mail = Lookups.name(store, "mail", "id", form.get("mail"), "mail_template");
                    if (sms.isEmpty() && mail.isEmpty()) {
                        return reply(false, "Select an SMS or mail template");
                    }
                    for (JsonObject lead : leads) {
                        if (!sms.isEmpty()) {
                            Leads.remark(store, lead, user, "SMS sent: " + sms);
                        }
                        if (!mail.isEmpty()) {
                            Leads.remark(store, lead, user, "Mail sent: " + mail);
                        }
                    }
                    return reply(true, "SMS/Mail sent");
                case "ShareLead":
                    if (form.get("ShareEmp").isEmpty()) {
                        return reply(false, "Select the executives first");
                    }
                    for (JsonObject lead : leads) {
                        Set<String> names = new LinkedHashSet<>();
                        for (String name : (str(lead, "tag_emp") + "," + form.get("ShareEmp")).split(",")) {
                            if (!name.trim().isEmpty()) {
                                names.add(name.trim());
                            }
                        }
                        lead.addProperty("tag_emp", String.join(",", names));
                    }
                    return reply(true, "Lead shared");
                case "Escalate":
                    for (JsonObject lead : leads) {
                        lead.addProperty("escalate", "Pending");
                    }
                    return reply(true, "Lead escalated");
                default:
                    return reply(false, "Unknown action");
            }
        });
    }

    /** The user's worked leads of one kind, filtered by the fields sent, a page from offset limit. */
    private static JsonObject list(Store store, Form form, Predicate<JsonObject> kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject lead : Leads.of(store, form, "lead")) {
            if (kind.test(lead) && Leads.passes(store, lead, form)) {
                rows.add(lead);
            }
        }
        return Leads.page(rows, form, Leads::pendingRow);
    }

    /** The leads a WorkingLead Types names, or null for an unknown one. */
    private static Predicate<JsonObject> kind(String types) {
        switch (types) {
            case "Working":
                return lead -> str(lead, "lead_status").equals("Pending");
            case "Closed":
                return lead -> str(lead, "lead_status").equals("Approved");
            case "Rejected":
            case "Inactive":
                return lead -> str(lead, "lead_status").equals(types);
            case "All":
                return lead -> true;
            case "distribution_lead":
                return lead -> !str(lead, "transfer_to").isEmpty();
            case "source_lead":
                return lead -> !str(lead, "source").isEmpty();
            case "EscalatePending":
                return lead -> str(lead, "escalate").equals("Pending");
            case "EscalateComplete":
                return lead -> str(lead, "escalate").equals("Complete");
            default:
                return null;
        }
    }

    private static JsonObject lead(Store store, String id) {
        JsonObject lead = store.find("leads", "id", id);
        return lead == null || !str(lead, "stage").equals("lead") ? null : lead;
    }

    /** Sets each of these fields that the form carries non-empty; whether any was. */
    private static boolean set(JsonObject lead, Form form, String... fields) {
        boolean any = false;
        for (String field : fields) {
            if (!form.get(field).isEmpty()) {
                lead.addProperty(field, form.get(field));
                any = true;
            }
        }
        return any;
    }

    /** The name of the account (user type, id), "" when unknown. */
    private static String name(Store store, String userType, String id) {
        return str(Accounts.account(store, userType, id), "admin_name");
    }

    /** The executive of this company with this name, or null. */
    private static JsonObject byName(Store store, String cid, String name) {
        List<JsonObject> found = store.where("accounts", a -> str(a, "user_type").equals("Employee")
                && str(a, "cid").equals(cid) && !name.isEmpty() && str(a, "admin_name").equalsIgnoreCase(name));
        return found.isEmpty() ? null : found.get(0);
    }
}
