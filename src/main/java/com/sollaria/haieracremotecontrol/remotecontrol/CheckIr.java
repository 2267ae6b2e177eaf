/*
 * Hosts a five-page ViewPager with tabs for one remote. Each tab title is built from a remote key
 * and a device key, taken from the intent extras or restored after the activity is recreated.
 * onSaveInstanceState stores both keys under the names they are read from, so a recreated activity
 * builds the same titles. Each tab selection is copied into a static field, and moveTabBy steps
 * the pager relative to its current page. Back needs two presses: the second closes the activity,
 * then sends the user home and ends the process.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;

public class CheckIr extends AppCompatActivity {
    String remoteKey;
    String deviceKey;

    /**
     * Static, so it is shared by every instance of this activity. It holds the 0-based position of
     * the last tab selected or reselected.
     */
    public static int selectedTab;

    private ViewPager viewPager;
    /**
     * Set by the first back press and never cleared here, so every later back press takes the exit
     * path.
     */
    boolean exitPending = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                remoteKey= null;
            } else {
                remoteKey= extras.getString("STRING_I_NEED");
                deviceKey= extras.getString("STRING_I_NEED_FOR_DEVICES");
            }
        } else {
            // Restored values are read with getSerializable because onSaveInstanceState stores
            // them with putSerializable.
            remoteKey= (String) savedInstanceState.getSerializable("STRING_I_NEED");
            deviceKey= (String) savedInstanceState.getSerializable("STRING_I_NEED_FOR_DEVICES");
        }

        // This second pass re-reads only remoteKey from the same source, so deviceKey keeps
        // whatever the first pass set.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                remoteKey= null;
            } else {
                remoteKey= extras.getString("STRING_I_NEED");
            }
        } else {
            remoteKey= (String) savedInstanceState.getSerializable("STRING_I_NEED");
        }
        TabLayout tabLayout=(TabLayout)findViewById(R.id.tablayout_id);
        viewPager=(ViewPager)findViewById(R.id.viewpager_id);
        TabPagerAdapter pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());

        // Each title joins the two keys and a page number. For remoteKey "R" and deviceKey "D" the
        // first tab is "RD1", and a null key appears as the text "null".
        pagerAdapter.addFragment(new HairIrFragment(),remoteKey+deviceKey+"1");
        pagerAdapter.addFragment(new HairCheckFragment(),remoteKey+deviceKey+"2");
        pagerAdapter.addFragment(new HairIrFragment(),remoteKey+deviceKey+"3");
        pagerAdapter.addFragment(new HairIrFragment(),remoteKey+deviceKey+"4");
        pagerAdapter.addFragment(new HairDontHaveIrFragment(),remoteKey+deviceKey+"5");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselection writes the same value as selection, so the field stays correct even
                // when the tab was already current.
                selectedTab = tab.getPosition(); // Gives the position of selected Tab
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition(); // Gives the position of selected Tab
            }
        });

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("STRING_I_NEED", remoteKey);
        outState.putSerializable("STRING_I_NEED_FOR_DEVICES", deviceKey);
    }

    public void moveTabBy(int inc, boolean smoothScroll){
        int current = viewPager.getCurrentItem(); // 0-based
        viewPager.setCurrentItem(current+inc,smoothScroll);
    }

    @Override
    public void onBackPressed() {

        // The toast shows on every press, including the one that exits.
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        if (exitPending) {

            // The task posted below still runs after this finishes the activity. After 2000 ms it
            // opens the home screen, calls finish again, and ends the process with System.exit(0).
            super.onBackPressed();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(startMain);
                    finish();
                    System.exit(0);

                }
            }, 2000);
        }
        exitPending = true;

    }
}
