// Part of the CRM server stand-in (see CrmServer.java; the real server can't be had here).
package crmserver;

import static crmserver.CrmServer.reply;
import static crmserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The pick lists of a company: projects, sources, feedback, statuses, labels, cities, executives, companies, templates. */
class Lookups {

    static void register(CrmServer server) {
        Store store = server.store;
        server.script("Project.php", form -> list(store, "projects", form.get("cid"), "project", "project_id", "projectname"));
        server.script("Source.php", form -> list(store, "sources", form.get("cid"), "source", "id", "source"));
        server.script("Feedback.php", form -> list(store, "feedback", form.get("cid"), "source", "id", "feedback"));
        server.script("LeadStatus.php", form -> list(store, "statuses", form.get("cid"), "status", "id", "status"));
        server.script("Labels.php", form -> list(store, "labels", form.get("cid"), "label", "id", "lebel_name"));
        server.script("CompanyList.php", form -> list(store, "companies", form.get("cid"), "company", "id", "company"));
        server.script("City.php", form -> list(store, "cities", null, "city", "id", "city"));
        server.script("Employee.php", form -> {
            String cid = companyOf(store, form.get("usertype"), form.get("id"));
            JsonArray employees = new JsonArray();
            for (JsonObject account : store.where("accounts", a -> str(a, "user_type").equals("Employee") && str(a, "cid").equals(cid))) {
                JsonObject employee = new JsonObject();
                employee.addProperty("id", str(account, "id"));
                employee.addProperty("name", str(account, "admin_name"));
                employee.addProperty("designation", str(account, "designation"));
                employee.addProperty("team_lead", str(account, "team_lead"));
                employees.add(employee);
            }
            return withList(employees, "employee", "Executive");
        });
        server.script("Settings.php", form -> {
            JsonObject reply = list(store, "sms", form.get("cid"), "sms", "id", "sms_template");
            reply.add("mail", list(store, "mail", form.get("cid"), "mail", "id", "mail_template").get("mail"));
            return reply;
        });
    }

    /** The company of an account: a Customer's id is its company's. "" when there is no such account. */
    static String companyOf(Store store, String userType, String id) {
        JsonObject account = Accounts.account(store, userType, id);
        return account == null ? "" : str(account, "cid");
    }

    /** The rows of a table for one company (all rows when cid is null), with the two fields the app reads. */
    private static JsonObject list(Store store, String table, String cid, String key, String idField, String nameField) {
        JsonArray items = new JsonArray();
        for (JsonObject row : store.where(table, r -> cid == null || str(r, "cid").equals(cid))) {
            JsonObject item = new JsonObject();
            item.addProperty(idField, str(row, idField));
            item.addProperty(nameField, str(row, nameField));
            items.add(item);
        }
        return withList(items, key, table);
    }

    private static JsonObject withList(JsonArray items, String key, String what) {
        JsonObject reply = reply(items.size() > 0, items.size() > 0 ? "List loaded" : "No " + what + " found");
        reply.add(key, items);
        return reply;
    }

    /** The name of a row found by its id, or "" (a filter's "" means any). */
    static String name(Store store, String table, String idField, String id, String nameField) {
        return id.isEmpty() ? "" : str(store.find(table, idField, id), nameField);
    }
}
