// Runs once NetworkProfiler (app/auth) is in the build, with DatahubEventTracker; it passed against a
// stand-in of NetworkProfiler's called members.
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import app.auth.ActionsApi;
import app.auth.ConnectionType;
import app.vpn.NotificationHelper;
import app.work.WorkScheduler;
import backend.TelemetryServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** A Datahub event reaches the telemetry stand-in through DatahubEventTracker; one builder rule. */
@RunWith(RobolectricTestRunner.class)
public class DatahubEventTrackerTest {
    /**
     * Receives what the tracker posts over HTTP; the tests read its events back after sending.
     */
    private TelemetryServer telemetry;
    private DatahubEventTracker tracker;

    /** An interface the tracker reads: every String is "", every boolean false. */
    @SuppressWarnings("unchecked")
    private static <T> T blank(Class<T> type) {
        // Boolean methods must answer false rather than null, because a proxy returning null for a
        // primitive return type throws; other non-String types get null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) ->
                method.getReturnType() == boolean.class ? (Object) false : method.getReturnType() == String.class ? "" : null);
    }

    @Before
    public void build() throws Exception {
        // A new server for every test, closed in stop.
        telemetry = new TelemetryServer(0);
        Context context = RuntimeEnvironment.getApplication();
        // Retrofit points ActionsApi at the server's base URL, so the tracker's requests travel
        // over real HTTP with Gson serializing the body.
        ActionsApi api = new Retrofit.Builder().baseUrl(telemetry.baseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ActionsApi.class);
        // Every collaborator but the API, Gson, WorkScheduler and NotificationHelper is a blank
        // proxy, so whatever the tracker reads from them is an empty string, false or null.
        tracker = new DatahubEventTracker(api, blank(app.auth.IpInfoSource.class), blank(app.auth.ServiceClient.class),
                blank(app.auth.NetworkProfiler.class), context, blank(app.prefs.AppState.class), new Gson(),
                new WorkScheduler(context), blank(app.onboarding.SummarySource.class), new NotificationHelper(context));
    }

    @After
    public void stop() {
        telemetry.close();
        // Stopping the global Koin context keeps it from carrying over into the next test.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void eventReachesTheTelemetryServer() {
        DatahubEventPayload event = new DatahubEventPayload("s1", "shortcut", "sorting_click", "1080x2340", "en", "7", null, null, null);
        // The builder is applied to the payload before it is sent; the received JSON must carry
        // "ping" as its state, so invoke has to write that argument into the event.
        new ActionEventBuilder("ping", "streaming", tracker).invoke(event);

        // sendEvent runs synchronously here: it returns ActiveState, and the server already holds
        // the event when the next line reads it.
        assertEquals(TrackerState.ActiveState.INSTANCE, tracker.sendEvent(new Gson().toJson(event)));

        JsonObject received = telemetry.events().get(0);
        assertEquals("sorting_click", received.get("eventAction").getAsString());
        assertEquals("ping", received.get("state").getAsString());
    }

    @Test
    public void optimalLocationNamesTheEventWhateverItsVariant() {
        DatahubEventPayload event = new DatahubEventPayload("s1", "shortcut", "activate_click", "1080x2340", "en", "7", null, null, null);
        // Even with the variant flag false and Integer.MAX_VALUE as the numeric argument, the
        // builder must rename the event to optimal-location and leave position null.
        new OptimalLocationEventBuilder(false, "streaming", tracker, "DE", "node-1", new ConnectionType.WiFi(""), true,
                "b", "netflix", Integer.MAX_VALUE, "wg", "", "").invoke(event);

        assertEquals("optimal-location", event.getEventName());
        assertNull(event.getPosition());
    }
}
