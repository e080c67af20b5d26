/*
 * The app's start, with Robolectric as its Android host (not a test: the README's start command runs
 * it). It starts the stand-in servers on this machine, lets the host create the Application through
 * the manifest, opens the launcher activity and every screen the app opens from there, then the
 * in-app URL given as -Durl=..., and prints each shown screen's visible text and saves a PNG of it
 * in target/screens/. As the device would, it follows a page on this machine that returns to the
 * app (the ticketing stand-in's sign-in page) and brings back the screen under one that closes.
 * With -Dback=N it then leaves the shown screen N times, as the back key does, showing the screen
 * below it each time. At its end it prints the app's scheduled work, each with its state.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import standin.BoxCastServer;
import standin.ContentServer;
import standin.DirectionsServer;
import standin.LogServer;
import standin.ServedMedia;
import standin.TicketingServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
    private static final Path DATA = Path.of(System.getProperty("data", "start/data"));
    private static ContentServer content;
    private static TicketingServer ticketing;
    private static BoxCastServer boxCast;
    private static LogServer logs;
    private static DirectionsServer directions;
    private int screens;
    /** The screens opened and not closed, the last one first. */
    private final Deque<ActivityController<? extends Activity>> opened = new ArrayDeque<>();

    @BeforeClass
    public static void startServers() throws Exception {
        content = new ContentServer(DATA.resolve("content")).start();
        ticketing = new TicketingServer(DATA.resolve("ticketing")).start();
        boxCast = new BoxCastServer(DATA.resolve("boxcast")).start();
        logs = new LogServer().start();
        directions = new DirectionsServer().start();
    }

    @AfterClass
    public static void stopServers() {
        content.stop();
        ticketing.stop();
        boxCast.stop();
        logs.stop();
        directions.stop();
    }

    @Test
    public void start() throws Exception {
        File[] old = new File("target/screens").listFiles();
        for (File png : old == null ? new File[0] : old) png.delete();
        // The device, before the app starts: the app runs in its main process (Robolectric leaves the
        // process's name unset) and its network is connected and validated, as the app's network
        // callbacks read it when they register.
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback((created, stage) -> {
            if (stage != ApplicationStage.PRE_ON_CREATE) return;
            created.getApplicationInfo().processName = created.getPackageName();
            ConnectivityManager connectivity = created.getSystemService(ConnectivityManager.class);
            NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
            shadowOf(validated).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        });
        // The device's display: its frames come as its clock runs (by default Robolectric moves the
        // clock on by a frame each time one is asked for, so an animation runs to its end at once).
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        // The device: it plays the served audio it is given, and knows where it is (Kansas City).
        ServedMedia.install();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(39.0997);
        here.setLongitude(-94.5786);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = showStartedScreens(open(launch));
        String url = System.getProperty("url", "");
        if (!url.isEmpty()) {
            System.out.println("== Opening " + url + (YCUrlResolver.get().resolveUrl(url, shown) ? "" : ": no screen knows this URL"));
            showStartedScreens(shown);
        }
        for (int back = Integer.getInteger("back", 0); back > 0 && opened.size() > 1; back--) {
            ActivityController<? extends Activity> left = opened.pop();
            System.out.println("== Back from " + left.get().getClass().getSimpleName());
            left.get().finish();
            left.pause();
            opened.peek().resume();
            left.stop().destroy();
            settle();
            show(opened.peek().get());
        }
        settle();
        for (WorkInfo work : WorkManager.getInstance(app).getWorkInfos(WorkQuery.Builder.fromStates(List.of(WorkInfo.State.values())).build()).get())
            System.out.println("== Work " + work.getTags() + ": " + work.getState() + (work.getPeriodicityInfo() == null ? ""
                    : ", next run in " + (work.getNextScheduleTimeMillis() - System.currentTimeMillis()) / 60_000 + " min"));
    }

    /** Installs the content providers of the manifest, as the system does for an app (Robolectric doesn't). */
    static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers)
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!opened.isEmpty()) opened.peek().pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // As the system does, the screen starts in the orientation that its manifest declares.
        controller.get().setRequestedOrientation(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation);
        controller.setup();
        settle();
        Activity activity = controller.get();
        show(activity);
        if (activity.isFinishing()) {
            // As the system does, the screen under one that closed comes back.
            controller.pause().stop().destroy();
            ActivityController<? extends Activity> under = opened.peek();
            if (under == null) return activity;
            under.resume();
            settle();
            show(under.get());
            return under.get();
        }
        opened.push(controller);
        return activity;
    }

    /** Shows each screen that the app opened, in turn; returns the last one. */
    private Activity showStartedScreens(Activity last) throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) next = browse(next);
            if (next == null) continue;
            last = open(next);
        }
        return last;
    }

    /**
     * The device's browser: a page on this machine that sends the user back to the app (such as the
     * ticketing service's sign-in page) opens the app's screen for that address; others leave the app.
     */
    private static Intent browse(Intent intent) throws Exception {
        Uri page = intent.getData();
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && page != null && "localhost".equals(page.getHost())) {
            HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
            connection.setInstanceFollowRedirects(false);
            String location = connection.getHeaderField("Location");
            connection.disconnect();
            if (location != null) {
                Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
                ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
                if (app != null) return back.setClassName(app.activityInfo.packageName, app.activityInfo.name);
            }
        }
        System.out.println("== Leaves the app: " + intent);
        return null;
    }

    /** Lets the main looper, its animations and the app's background loads run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** Shows the screen, then, while its list scrolls further, each next page of it. */
    private void show(Activity activity) throws Exception {
        showPage(activity, "");
        RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int page = 0; list != null && page < 20 && list.canScrollVertically(1); page++) {
            list.scrollBy(0, list.getHeight());
            settle();
            showPage(activity, " (scrolled)");
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        return null;
    }

    private void showPage(Activity activity, String scrolled) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + (++screens) + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"" + scrolled);
        printText(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + screens + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved " + png + ")");
    }

    private static void printText(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof VideoView && shadowOf((VideoView) view).getVideoURIString() != null)
            System.out.println(indent + "[video \"" + view.getContentDescription() + "\": " + shadowOf((VideoView) view).getVideoURIString() + "]");
        if (view instanceof PlayerView && ((PlayerView) view).getPlayer() != null) {
            Player player = ((PlayerView) view).getPlayer();
            System.out.println(indent + "[player: " + player.getCurrentMediaItem().playbackProperties.uri + ", "
                    + new String[]{"", "idle", "buffering", "ready", "ended"}[player.getPlaybackState()] + (player.isPlaying() ? ", playing" : "")
                    + " at " + player.getCurrentPosition() + " of " + player.getDuration() + " ms]");
        }
        if (view instanceof ViewRootForTest) printText(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i), indent);
    }

    /** The text of a Compose screen: each node's text and the text in its fields. */
    private static void printText(SemanticsNode node, String indent) {
        for (SemanticsPropertyKey<?> key : List.of(SemanticsProperties.INSTANCE.getText(), SemanticsProperties.INSTANCE.getEditableText())) {
            Object text = SemanticsConfigurationKt.getOrNull(node.getConfig(), key);
            if (text instanceof List) for (Object line : (List<?>) text) System.out.println(indent + line);
            else if (text != null && text.toString().length() > 0) System.out.println(indent + text);
        }
        for (SemanticsNode child : node.getChildren()) printText(child, indent);
    }
}
