package cn.seldarix.passenger.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import cn.seldarix.passenger.R;
import cn.seldarix.passenger.home.ui.SettingActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /** Every layout with a binding class inflates into that class through DataBinderMapper. */
    @Test
    public void everyBoundLayoutInflatesIntoItsBinding() throws Exception {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int bound = 0;
        for (Field f : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            for (String part : f.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> expected;
            try {
                expected = Class.forName("cn.seldarix.passenger.databinding." + name + "Binding");
            } catch (ClassNotFoundException notBound) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(host.getLayoutInflater(), f.getInt(null), new FrameLayout(host), false);
            assertTrue(f.getName(), expected.isInstance(binding));
            bound++;
        }
        assertEquals(32, bound);
    }
}
