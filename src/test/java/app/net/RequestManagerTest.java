/*
 * Feeds prepared g responses straight into RequestManager's handler as message 1, then checks
 * which callback method runs and what errorCode becomes, with no network involved. Each deliver
 * resets the singleton, so no error code carries over between cases.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import b.e.a.a.g;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How RequestManager turns the backend's answer into a callback and an error code. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private String outcome;

    private int deliver(g response) {
        RequestManager.instance = null;
        RequestManager manager = RequestManager.getInstance();
        RequestManager.RequestResult result = manager.new RequestResult();
        result.callback = new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                outcome = "success " + data;
            }

            @Override
            public void onFailure(String message) {
                outcome = "failure " + message;
            }
        };
        result.resultType = String.class;
        result.response = response;
        result.params = new String[0];
        // The message is handled only when the main looper is idled, so the callback has already
        // run when deliver returns.
        manager.handler.obtainMessage(1, result).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        return manager.errorCode;
    }

    @Test
    public void trueResultPassesData() {
        deliver(new g(200, "{\"result\":\"true\",\"data\":\"ok\"}"));
        assertEquals("success ok", outcome);
    }

    @Test
    public void falseResultTakesErrorIdAndMessage() {
        // A false result carries an error object encoded as a JSON string; its id becomes
        // errorCode and its message becomes the failure text.
        assertEquals(1001, deliver(new g(200, "{\"result\":\"false\",\"error\":\"{\\\"id\\\":1001,\\\"message\\\":\\\"bad sign\\\"}\"}")));
        assertEquals("failure bad sign", outcome);
    }

    @Test
    public void answerWithoutResultFails() {
        deliver(new g(200, "{\"data\":\"ok\"}"));
        assertTrue(outcome != null && outcome.startsWith("failure "));
    }

    @Test
    public void nonJsonNon2xxAndNoResponseFail() {
        // Non-JSON text gives -1, a status of 500 gives -3 with the raw body as the message, and
        // no response at all gives -2.
        assertEquals(-1, deliver(new g(200, "<html>")));
        assertEquals(-3, deliver(new g(500, "{}")));
        assertEquals("failure {}", outcome);
        assertEquals(-2, deliver(null));
    }
}
