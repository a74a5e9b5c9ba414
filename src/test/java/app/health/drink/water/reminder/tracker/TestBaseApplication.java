package app.health.drink.water.reminder.tracker;

import app.remind.ColorResolver;

import com.blankj.utilcode.util.SPUtils;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The application under test (robolectric.properties): Robolectric keeps static fields from test to
 * test in one class loader, so each test starts from the state of a freshly started process.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            ((Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP").get(null)).clear();
            // Drops the default EventBus so subscribers from earlier tests are no longer reached.
            field(EventBus.class, "defaultInstance").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Statics are reset before super.onCreate so startup sees their initial values.
        clockReceiver = null;
        consentStatus = ConsentStatus.PERSONALIZED;
        ColorResolver.notificationManager = null;
        ColorResolver.notification = null;
        ColorResolver.consentForm = null;
        ConsentInformation.inEea = false;
        ConsentInformation.status = ConsentStatus.UNKNOWN;
        super.onCreate();
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
