/*
 * Exercises the region picker that walks province, city, county, town and community by tapping
 * names from the seeded data, and listens on the default EventBus for the HuJiEvent it posts on
 * confirm. openChooser logs in, registers this test as a subscriber and starts the picker; the
 * After method unregisters it. The checks cover a full pick, the rule that confirm needs at least
 * a county, and that after choosing the province again the county must be chosen again, in both
 * AddressChooseActivity and AddressChoose2Activity.
 */
package com.zalvavan.zongzhi.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChoose2Activity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The household-register picker (AddressChooseActivity) over the seeded regions, province first. */
public class RegionChooserTest extends CoreTestCase {

    /**
     * Last event received; stays null when the picker posts nothing, which the refusal checks rely
     * on.
     */
    private HuJiEvent picked;

    @Subscribe
    public void onPicked(HuJiEvent event) {
        picked = event;
    }

    @After
    public void stopListening() {
        // Keeps the shared default bus from holding on to this test instance and delivering later
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    private Activity openChooser() throws Exception {
        logIn(GRID);
        EventBus.getDefault().register(this);
        Activity chooser = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddressChooseActivity.class));
        assertEquals(AddressChooseActivity.class, chooser.getClass());
        return chooser;
    }

    @Test
    public void provinceToCommunityIsConfirmed() throws Exception {
        Activity chooser = openChooser();
        clickText("示范省");
        clickText("示范市");
        clickText("示范县");
        clickText("城关镇");
        clickText("东街社区");
        clickText("确定");
        // The message joins the five names with no separator; the sum is the seeded code of the
        // deepest level picked, longer here than the county's code in the next test.
        assertEquals("示范省示范市示范县城关镇东街社区", picked.getMsg());
        assertEquals("100101001001", picked.getSum());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void confirmNeedsAProvinceThenACounty() throws Exception {
        Activity chooser = openChooser();
        // With nothing chosen, confirm only toasts; stopping at the city gives a second toast, and
        // neither posts an event or closes the screen.
        clickText("确定");
        assertEquals("请选择籍贯", toast());
        clickText("示范省");
        clickText("示范市");
        clickText("确定");
        assertEquals("请选择至县区", toast());
        assertNull(picked);
        assertFalse(chooser.isFinishing());
        clickText("示范县");
        clickText("确定");
        assertEquals("示范省示范市示范县", picked.getMsg());
        assertEquals("100101", picked.getSum());
    }

    /** Picks down to the county, then the province again: its tab, then its row. */
    private void countyThenProvinceAgain(Activity chooser) throws Exception {
        clickText("示范省");
        clickText("示范市");
        clickText("示范县");
        clickText("示范省");
        // The tab tap returns to the province list, and the province is chosen again by its
        // position in rvList rather than by its text.
        click(((RecyclerView) chooser.findViewById(R.id.rvList)).getChildAt(0));
    }

    @Test
    public void aProvinceChosenAgainNeedsItsCountyAgain() throws Exception {
        Activity chooser = openChooser();
        countyThenProvinceAgain(chooser);
        clickText("确定");
        assertNull(picked);
        assertFalse(chooser.isFinishing());
        // The second picker, started on top, must refuse the same way: clickText hands back that
        // same activity and it is not finishing.
        Activity residence = driver.start(new Intent(RuntimeEnvironment.getApplication(), AddressChoose2Activity.class));
        countyThenProvinceAgain(residence);
        assertSame(residence, clickText("确定"));
        assertFalse(residence.isFinishing());
    }
}
