package apphost;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Android does for the app and Robolectric leaves to its caller: binding the
 * app's RoboSpice service, and running the main looper while the app's background work posts its
 * results.
 */
public class Host {

    /**
     * Lets SpiceManager.start bind ApiSpiceService, as Android would.
     */
    public static void bindServices(Application application) {
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, ApiSpiceService.class),
                Robolectric.setupService(ApiSpiceService.class).onBind(null));
    }

    /**
     * Runs the main looper until the condition holds; fails after twenty seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The app did not get there in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
