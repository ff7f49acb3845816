// Part of the CRM server stand-in (see CrmServer.java; the real server can't be had here).
package crmserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** The fields of one request, from its query and its form-encoded body; a missing field reads "". */
class Form {

    private final Map<String, String> fields = new HashMap<>();

    Form(String... parts) throws UnsupportedEncodingException {
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    String get(String key) {
        String value = fields.get(key);
        return value == null ? "" : value.trim();
    }
}
