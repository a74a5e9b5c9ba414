package app.health.drink.water.reminder.tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as its host does (see README): the launcher activity, its splash delay, then the
 * screen it opens. -Dclicks=id1,id2,... clicks views by id name ("back" presses Back, "tab0".."tab2" picks a tab of the main screen) one after
 * another. Each screen is printed with its visible texts and saved as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppDriver driver = AppDriver.launch();
        show(driver, 0);
        int step = 1;
        // An empty property gives one empty id, which is skipped. step counts only real clicks, so
        // the picture numbers have no gaps.
        for (String id : System.getProperty("clicks", "").split(",")) {
            if (!id.isEmpty()) show(driver.click(id), step++);
        }
    }

    private static void show(AppDriver driver, int step) throws Exception {
        // The path is relative to the directory the test runs in, and each run overwrites the
        // files.
        File png = new File("target/screen-" + step + ".png");
        driver.screenshot(png);
        System.out.println("[" + step + "] " + driver.activity.getClass().getSimpleName() + ": " + driver.texts()
                + "\n    picture: " + png.getPath());
    }
}
