/*
 * Syncs shortcuts from BackendRule's backend into an in-memory Room database through
 * ClusterRepository. It checks the stored counts, one shortcut's group and clusters, and the cache
 * TTL. The fetcher, store, scheduler and speed-test runner are real, while the remaining
 * collaborators are proxies from answering. The database allows main-thread queries because the
 * test blocks on the repository's Completable and Singles on the test thread.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;
import app.auth.AppsServiceClient;
import app.auth.NetworkProfiler;
import app.auth.ShortcutsFetcher;
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity;
import app.core.ActionStore;
import app.core.EventRelay;
import app.core.ProgressState;
import app.core.StartupState;
import app.prefs.AppPreferencesStore;
import app.work.PickAllShortcutsRequest;
import app.work.WorkScheduler;
import backend.BackendRule;
import com.dorbevan.clearvpn.android.data.cache.AppDatabase;
import com.google.gson.Gson;
import java.lang.reflect.Proxy;
import okhttp3.OkHttpClient;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import speedtest.NearestServerApi;
import speedtest.SpeedTestFlows;
import speedtest.SpeedTestRunner;
import speedtest.SpeedtestCallbacks;

/** The shortcut sync: the backend replacement's groups reach the database through ClusterRepository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClusterRepositoryTest {
    @Rule public final BackendRule app = new BackendRule();

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, String name, Object answer) {
        // Returns answer for the one named method and null for every other. An empty name makes
        // every call return null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals(name) ? answer : null);
    }

    @Test
    public void shortcutsFromTheBackendAreSavedWithTheirClusters() {
        app.signInAsGuest("phone-1");
        Context context = ApplicationProvider.getApplicationContext();
        // Held only in memory, so each run starts with an empty database.
        AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
        // The store gets three separate SharedPreferences files, named plain, encrypted and guest.
        AppPreferencesStore store = new AppPreferencesStore(new Gson(), db, context,
                context.getSharedPreferences("plain", 0), context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0));
        // Only isConnected answers, with true, so the repository sees the device as online.
        NetworkProfiler online = answering(NetworkProfiler.class, "isConnected", true);
        // The same AppsServiceClient serves both the repository and the analytics reporter.
        AppsServiceClient calls = new AppsServiceClient(app.getStub());
        ClusterRepository repository = new ClusterRepository(
                new ShortcutsFetcher(app.getHandler(), app.getStub()), calls, store, online,
                answering(ReviveNotifier.class, "", null), new ProgressState(), new StartupState(), new ActionStore(),
                answering(TagsListener.class, "", null), new ConnectionAnalyticsReporter(calls, new EventRelay(), online),
                new GeocoderProvider(context, store), new WorkScheduler(context),
                new SpeedTestRunner(new OkHttpClient(), answering(NearestServerApi.class, "", null), answering(SpeedtestCallbacks.class, "", null), new Gson()),
                answering(SpeedTestFlows.class, "", null));

        // Runs one sync. blockingAwait returns once it completes, or throws if it failed.
        repository.updateProfile(new PickAllShortcutsRequest(false)).blockingAwait();

        // The backend's data yields four groups and seven shortcuts.
        assertEquals(4, (int) store.getShortcutGroupsCount().blockingGet());
        assertEquals(7, (int) store.getShortcutsCount().blockingGet());
        ShortcutV2WithShortcutGroupWithClustersEntity germany = repository.fetchNodeByName("germany").blockingGet();
        // The shortcut looked up as germany belongs to the countries group and has one cluster.
        assertEquals("countries", germany.getGroup().slug);
        assertEquals(1, germany.getClusters().size());
        // The sync also stores the cache TTL, here 3600.
        assertEquals(3600L, store.getShortcutsCacheTtl());
    }
}
