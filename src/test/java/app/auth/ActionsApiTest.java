// A Datahub event posted through ActionsApi reaches the stand-in telemetry endpoint (stubs/backend).
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.analytics.DatahubEventPayload;
import backend.TelemetryServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActionsApiTest {
    /**
     * Created for each test and closed in stop, so events() only holds what that test posted.
     */
    private TelemetryServer telemetry;

    @Before
    public void start() throws Exception {
        telemetry = new TelemetryServer(0);
        // Set before the test asks ActionsApi's companion for the base URL that the Retrofit
        // client is then built on.
        System.setProperty("datahub.url", telemetry.baseUrl());
    }

    @After
    public void stop() {
        // Cleared so the URL of a closed server does not reach later tests in the same JVM.
        System.clearProperty("datahub.url");
        telemetry.close();
    }

    @Test
    public void postedEventArrivesWithItsFieldsAndWithoutUnsetOnes() throws Exception {
        ActionsApi api = new Retrofit.Builder()
                .baseUrl(ActionsApi.Companion.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(ActionsApi.class);
        DatahubEventPayload event = new DatahubEventPayload("session-1", "general", "welcome_shown", "1080x2340", "en", "42", null, "user-1", "user-1");
        // location is set after construction, and the test expects it in the JSON body along with
        // the constructor fields.
        event.setLocation("dashboard");

        assertTrue(api.postActions(event).execute().isSuccessful());

        List<JsonObject> received = telemetry.events();
        assertEquals(1, received.size());
        assertEquals("welcome_shown", received.get(0).get("eventAction").getAsString());
        assertEquals("dashboard", received.get(0).get("location").getAsString());
        // Gson leaves null fields out unless serializeNulls is enabled, so an unset trackingId
        // must not appear as a key.
        assertFalse(received.get(0).has("trackingId"));
    }
}
