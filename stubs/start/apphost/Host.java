package apphost;

import android.app.Application;
import android.content.ComponentName;
import android.os.AsyncTask;
import android.os.Looper;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.network.ApiSpiceService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Android does for the app and Robolectric leaves to its caller: installing the
 * app's provider for each application, binding the app's RoboSpice service, and running the main looper while the app's background work posts its
 * results.
 */
public class Host {

    private static ServiceController<BoundSpiceService> spiceService;

    /** ApiSpiceService as bound here, keeping the executor its requests run on. */
    public static class BoundSpiceService extends ApiSpiceService {
        private ExecutorService executor;

        @Override
        protected ExecutorService getExecutorService() {
            executor = super.getExecutorService();
            return executor;
        }
    }

    /**
     * Installs AppProvider for this application under its authority, replacing one a query left
     * from before created, and lets SpiceManager.start bind ApiSpiceService, as Android would.
     */
    public static void bindServices(Application application) {
        Robolectric.setupContentProvider(AppProvider.class);
        spiceService = Robolectric.buildService(BoundSpiceService.class).create();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, ApiSpiceService.class), spiceService.get().onBind(null));
    }

    /**
     * Ends the app's background work, so that none of it reaches what runs next: stops
     * ApiSpiceService, which drops the requests not yet started, and waits for the running ones
     * and for the AsyncTasks queued so far.
     */
    public static void finishBackgroundWork() {
        ExecutorService executor = spiceService.get().executor;
        spiceService.destroy();
        FutureTask<Void> queuedTasksDone = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(queuedTasksDone);
        idleUntil(() -> executor.isTerminated() && queuedTasksDone.isDone());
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
