package b.e.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the obfuscated HTTP client's response (not the real library).
 */
public class g {

    public final int code;
    public final String body;

    public g(int code, String body) {
        this.code = code;
        this.body = body;
    }

    /** A 2xx answer. */
    public boolean b() {
        return code >= 200 && code < 300;
    }

    /** The body as JSON. */
    public JSONObject e() throws JSONException {
        return new JSONObject(body);
    }
}
