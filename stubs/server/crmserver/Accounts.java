// Part of the CRM server stand-in (see CrmServer.java; the real server can't be had here).
package crmserver;

import static crmserver.CrmServer.reply;
import static crmserver.Store.str;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

/** Logging in: a password or a QR user id issues a one-time code, which verify.php checks. */
class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(CrmServer server) {
        Store store = server.store;
        server.script("login.php", form -> sendCode(store, store.where("accounts", a ->
                str(a, "user_type").equalsIgnoreCase(form.get("user_type"))
                        && str(a, "username").equals(form.get("username"))
                        && str(a, "password").equals(form.get("password"))), "Invalid user name or password"));
        server.script("loginQrcode.php", form -> sendCode(store, store.where("accounts", a ->
                !form.get("userid").isEmpty() && str(a, "qr").equals(form.get("userid"))), "QR code not recognised"));
        server.script("verify.php", form -> {
            JsonObject account = account(store, form.get("user_type"), form.get("id"));
            String key = form.get("user_type").toLowerCase() + ":" + form.get("id");
            if (account == null || form.get("verify_code").isEmpty() || !form.get("verify_code").equals(store.codes.get(key))) {
                return reply(false, "Invalid OTP");
            }
            store.codes.remove(key);
            JsonObject profile = new JsonObject();
            for (String field : new String[]{"company", "admin_name", "email", "mobile", "id", "cid", "user_type", "logo"}) {
                profile.addProperty(field, str(account, field));
            }
            JsonObject reply = reply(true, "Welcome " + str(account, "admin_name"));
            reply.add("user_data", profile);
            return reply;
        });
    }

    /** The account of this user type and id, or null. */
    static JsonObject account(Store store, String userType, String id) {
        List<JsonObject> found = store.where("accounts", a -> str(a, "user_type").equalsIgnoreCase(userType) && str(a, "id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Issues a six-digit code and "sends" it by SMS: an SMS gateway stand-in prints it. */
    private static JsonObject sendCode(Store store, List<JsonObject> found, String refusal) {
        if (found.isEmpty()) {
            return reply(false, refusal);
        }
        JsonObject account = found.get(0);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.codes.put(str(account, "user_type").toLowerCase() + ":" + str(account, "id"), code);
        System.out.println("SMS to " + str(account, "mobile") + ": " + code + " is your Nivesh Global login code.");
        JsonObject user = new JsonObject();
        user.addProperty("id", str(account, "id"));
        JsonObject reply = reply(true, "OTP sent to your registered mobile number");
        reply.add("user_data", user);
        return reply;
    }
}
