/*
 * Tests LocalPowerActivity when table remote holds codes for the brand. Each power code gets a
 * pager tab and power sends that code. Not working on the last tab hands over to
 * FragmentMyActivity, and working saves the remote and opens the saved remotes screen. The @Before
 * seeds two Samsung TV remotes, the first with two keys, and sets "Ads" to 2. A brand with no
 * rows, LG here, goes straight on to FragmentMyActivity with brand and device passed along.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.ShadowConsumerIr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.sollaria.haieracremotecontrol.remotecontrol.Haier.*;
import static org.junit.Assert.*;

/** The power-code test from the local table remote. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIr.class)
public class LocalPowerTest {
    @Before
    public void localCodes() {
        // reset(true) before the rows are added, so every transmit in the test is recorded.
        ShadowConsumerIr.reset(true);
        SQLiteDatabase db = db();
        addKey(db, "Samsung TV 1", "Power", "Samsung", "TV", "38000", POWER);
        addKey(db, "Samsung TV 1", "Volume_up", "Samsung", "TV", "38000", "9, 9");
        // The second remote's frequency 36000 and pattern "1, 2" let its send be told apart from
        // the first one.
        addKey(db, "Samsung TV 2", "Power", "Samsung", "TV", "36000", "1, 2");
        db.close();
        prefs("Ads").edit().putInt("nmmber", 2).commit();
    }

    @Test
    public void eachLocalPowerCodeGetsATabAndWorkingSavesTheRemote() throws Exception {
        Activity tv = start(RemoteTvList.class, new Intent());
        tap((ListView) tv.findViewById(R.id.list_product), 1); // Samsung
        LocalPowerActivity test = (LocalPowerActivity) follow(tv);
        // Two tabs for the two Power rows; the Volume_up row adds none.
        assertEquals(2, ((ViewPager) test.findViewById(R.id.vpPager)).getAdapter().getCount());
        page(test, 1).findViewById(R.id.power).performClick();
        assertEquals(36000, (int) ShadowConsumerIr.frequencies.get(0));
        // The stored "1, 2" comes out as the int entries 1 and 2, sent without scaling.
        assertArrayEquals(new int[]{1, 2}, ShadowConsumerIr.patterns.get(0));
        page(test, 1).findViewById(R.id.notworking).performClick(); // the last code: on to Firebase
        assertEquals(FragmentMyActivity.class.getName(), target(started(test)));
        // Working on tab 0 saves Samsung TV 1.
        page(test, 0).findViewById(R.id.working).performClick();
        Intent saved = started(test);
        assertEquals(FragmentLoadTempleteActivity.class.getName(), target(saved));
        // The saved screen is started with extra "0", the same intent SavedRemotesTest builds it
        // with.
        assertEquals("0", saved.getStringExtra("STRING_I_NEED"));
        // Exactly one fragment_menu_name row for the saved remote with its device.
        assertEquals(1, db().rawQuery("SELECT * FROM fragment_menu_name WHERE remote_fragment = 'Samsung TV 1'"
                + " AND device = 'TV'", null).getCount());
    }

    @Test
    public void aRecreatedTestKeepsItsBrandAndDevice() {
        // recreate() destroys and rebuilds the activity; the two tabs coming back show that brand
        // and device survive it.
        LocalPowerActivity test = org.robolectric.Robolectric.buildActivity(LocalPowerActivity.class, new Intent()
                .putExtra("STRING_I_NEED", "Samsung").putExtra("STRING_I_NEED_FOR_DEVICES", "TV")).setup().recreate().get();
        assertEquals(2, ((ViewPager) test.findViewById(R.id.vpPager)).getAdapter().getCount());
    }

    @Test
    public void withoutLocalCodesItGoesOnToFirebase() {
        // LG has no rows in the seeded table, so the activity hands over at once.
        Intent next = started(start(LocalPowerActivity.class, new Intent()
                .putExtra("STRING_I_NEED", "LG").putExtra("STRING_I_NEED_FOR_DEVICES", "TV")));
        assertEquals(FragmentMyActivity.class.getName(), target(next));
        assertEquals("LG", next.getStringExtra("STRING_I_NEED"));
        assertEquals("TV", next.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }
}
