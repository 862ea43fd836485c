/*
 * Runs every shared SlotScreenTest check against SlotActivity by returning it as the screen to
 * build.
 */
package app.slots;

import android.app.Activity;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlotActivityTest extends SlotScreenTest {
    @Override
    protected Class<? extends Activity> screen() {
        return SlotActivity.class;
    }
}
