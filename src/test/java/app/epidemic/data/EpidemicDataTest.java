/*
 * Builds COVID19Data from a Gson-parsed Epidemic and checks that list fills eight children in a
 * fixed order, each with its figure and relative change, and that GeocodeResponse counts status 1
 * as success and status 0 as failure.
 */
package app.epidemic.data;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EpidemicDataTest {

    @Test
    public void covidDataListsEightChildren() {
        String[] names = "cur_confirm asymptomatic unconfirmed icu confirmed overseas_input cured died".split(" ");
        // Gson parses this single-quoted JSON leniently; field i gets i + 1 and relative -i, so,
        // for example, cured must be the seventh child with 7 and -6.
        String json = "{'relative_time':99";
        for (int i = 0; i < 8; i++) {
            json += ",'" + names[i] + "':" + (i + 1) + ",'" + names[i] + "_relative':" + -i;
        }
        COVID19Data data = COVID19Data.fromEpidemic(new Gson().fromJson(json + "}", Epidemic.class));
        List<COVID19Data.COVID19Child> list = new ArrayList<>();
        data.list(list);
        assertEquals(99, data.relative_time);
        for (int i = 0; i < 8; i++) {
            assertEquals(i + 1, list.get(i).num);
            assertEquals(-i, list.get(i).relative);
        }
        // Colors are compared as signed ARGB ints for the first and last child only.
        assertEquals(-3257253, list.get(0).getColor());
        assertEquals(-8355712, list.get(7).getColor());
    }

    @Test
    public void geocodeSucceedsOnStatusOne() {
        GeocodeResponse ok = new Gson().fromJson("{'status':1,'info':'OK','regeocode':{}}", GeocodeResponse.class);
        assertTrue(ok.isSucceed());
        // Status 0 fails the check.
        assertFalse(new Gson().fromJson("{'status':0}", GeocodeResponse.class).isSucceed());
    }
}
