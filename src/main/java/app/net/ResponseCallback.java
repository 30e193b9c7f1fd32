/*
 * Base for a request's callback: it holds the request's parameter and header builders and the
 * result type, and receives the decoded outcome. T decides how RequestManager decodes "data".
 * RequestTask fills resultType when it is null.
 */
package app.net;

public abstract class ResponseCallback<T> {

    public b.e.a.a.e.a_2 params;
    public b.e.a.a.f.a_2 headers;
    public Class<T> resultType;

    public ResponseCallback() {
        params = new b.e.a.a.e.a_2();
        headers = new b.e.a.a.f.a_2();
    }

    public ResponseCallback<T> parseQuery(String query) {

        // Splits "k1=v1&k2=v2" into pairs and passes each key and value to params.a.
        final String[] queryItems = query.split("&"); // All query Items
        for (String queryItem : queryItems) {
            final String[] pair = queryItem.split("=");
            final String key = pair[0];
            final String value = pair[1];

            params.a(key, value);

        }

        return this;
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String message);
}
