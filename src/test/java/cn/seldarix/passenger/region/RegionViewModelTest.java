package cn.seldarix.passenger.region;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProvider;
import cn.seldarix.passenger.Backend;
import cn.seldarix.passenger.region.entity.resp.Region;
import cn.seldarix.passenger.region.vm.RegionViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: through the app's graph and the passenger.server setting, getRegions() gets the stand-in's countries. */
@RunWith(RobolectricTestRunner.class)
public class RegionViewModelTest {

    static List<String> shown(List<Region> regions) {
        return regions.stream().map(r -> r.getName_zh() + " " + r.getTel_code()).collect(Collectors.toList());
    }

    @Test
    public void getRegionsEndsWithTheStandInsCountries() throws Exception {
        Backend.start();
        SelectRegionActivity screen = Robolectric.buildActivity(SelectRegionActivity.class).setup().get(); // starts getRegions()
        RegionViewModel vm = new ViewModelProvider(screen, ViewModelProvider.AndroidViewModelFactory.getInstance(screen.getApplication())).get(RegionViewModel.class);
        Backend.await("countries", () -> vm.getRegionDataSource() != null);
        Region[] data = new Gson().fromJson(JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/server/countries.json"), "UTF-8")).getAsJsonObject().get("data"), Region[].class);
        assertEquals(shown(Arrays.asList(data)), shown(vm.getRegionDataSource()));
    }
}
