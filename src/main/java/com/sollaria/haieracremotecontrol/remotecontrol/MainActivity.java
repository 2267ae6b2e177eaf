/*
 * Home screen that shows a grid of device categories and help pages, each tile opening its own
 * activity, plus an options menu for sharing, contact, usage help and the privacy policy. onCreate
 * first initialises the Google Mobile Ads SDK, opens and closes the DatabaseManager singleton, and
 * runs readRemoteTable. It then fills the grid. onStart runs checkIrEmitter each time the screen
 * becomes visible; it counts the rows in fragment_menu_name and, depending on whether the phone
 * reports an infrared emitter, can send the user to ModelsDevice. Back moves the task to the
 * background, and a second press finishes the activity.
 */
package com.sollaria.haieracremotecontrol.remotecontrol;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.sollaria.haieracremotecontrol.R;
import com.sollaria.haieracremotecontrol.database.DatabaseHelper;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Grid entries in display order; a tile's grid position is its index in this list, which
     * onItemClick uses to pick the target class.
     */
    ArrayList<MenuEntry> menuItems = new ArrayList<>();
    Intent launchIntent;
    DatabaseHelper dbHelper;
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * Set by the first Back press; once true, the next Back press finishes the activity.
     */
    private boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);

        // Initialises the Google Mobile Ads SDK with the app id string resource before any ad is
        // requested from this screen onward.
        MobileAds.initialize(this, getString(R.string.appId));
        DatabaseManager dbManager;
        // The DatabaseManager singleton is opened and closed straight away, before readRemoteTable
        // and later checkIrEmitter open the database through DatabaseHelper.
        dbManager = DatabaseManager.getInstance(this);
        dbManager.open();
        dbManager.close();
        readRemoteTable();

        // The adapter gets the menuItems list and the grade layout used for each tile; it is
        // created before the entries below are added.
        final MenuEntryAdapter adapter = new MenuEntryAdapter(this, menuItems, R.layout.grade);  // Initialize custom adapter

        GridView gridview = (GridView) findViewById(R.id.gridview);

        // Order matters: position 0 is Saved Remote, 1 is TV, 2 is AC and so on, so a tap at
        // position 2 launches RemoteACList.
        menuItems.add(new MenuEntry("Saved Remote", R.drawable.save, SavedRemoteList.class));


        menuItems.add(new MenuEntry("TV", R.drawable.ic_tv, RemoteTvList.class));
        menuItems.add(new MenuEntry("AC", R.drawable.ic_ac, RemoteACList.class));

        menuItems.add(new MenuEntry("Projector", R.drawable.projector, RemoteProjectorsList.class));
        menuItems.add(new MenuEntry("Set-Top Box", R.drawable.settopbox, RemoteSetTopBoxList.class));
        menuItems.add(new MenuEntry("DVD Player", R.drawable.ic_dvd, RemoteDVDPlayersList.class));
        menuItems.add(new MenuEntry("Blu-Ray Player", R.drawable.blueray, RemoteBluRayPlayersList.class));
        menuItems.add(new MenuEntry("AV Receiver", R.drawable.avreciver, RemoteAVReceiversList.class));
        menuItems.add(new MenuEntry("Sound Bar", R.drawable.soundbar, RemoteSoundBarList.class));

        menuItems.add(new MenuEntry("Home Theater", R.drawable.hometheater, RemoteHomeTheaterList.class));

        menuItems.add(new MenuEntry("HDMI Switch", R.mipmap.hdmi, RemoteHDMISwitchList.class));
        menuItems.add(new MenuEntry("Streaming", R.drawable.ic_live, RemoteStreamingMediaPlayersList.class));
        menuItems.add(new MenuEntry("Privacy Policy", R.drawable.ic_data_usage_black_24dp, Privacy.class));
        menuItems.add(new MenuEntry("How to Use", R.drawable.ic_directions_black_24dp, Howtouse.class));


        // notifyDataSetChanged runs after setAdapter so the grid is redrawn with all the entries
        // added above.
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {      //listners allow items to react to user interactions.
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                launchIntent = new Intent(MainActivity.this, menuItems.get(position).getTargetClass());     // Creats launchIntent

                startActivity(launchIntent);       // Starts the selected activity.

                // finish removes MainActivity from the back stack. Returning here then needs the
                // opened screen to start MainActivity itself, as LocalPowerActivity does on Back.
                finish();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {          // Setting action menus
        // Inflates the share, contact, rate and privacy items from the menu resource; returning
        // true makes the menu appear.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {         // item was selected
        // Each if below tests one menu id on its own, and whichever matched, control reaches the
        // superclass call at the end.
        int id = item.getItemId();


        if (id == R.id.share_us) {


            // ACTION_SEND with text/plain lets any sharing app take the store link as body and the
            // store title as subject. The chooser asks the user to pick an app every time.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");


            String shareBody = getString(R.string.play_store_url);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.play_store_title));
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, "Share via"));


        }

        if (id == R.id.cotect_us) {         // If Contact Us selected

            // A mailto URI built from the email string resource, so ACTION_SENDTO matches only
            // apps that handle email.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", getString(R.string.email), null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            // resolveActivity returns null when no installed app handles the intent. Starting it
            // anyway would throw ActivityNotFoundException, so a toast is shown instead.
            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } else {
                Toast.makeText(this, "You do not have any Email Configured",
                        Toast.LENGTH_SHORT).show();

            }
        }


        if (id == R.id.Rate_us) {                  // If Rate Us selected

            // Builds a plain dialog in code: a vertical LinearLayout holding one TextView with
            // usage steps. The brand string resource is inserted three times in the text.
            final Dialog dialog = new Dialog(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);


            TextView tv = new TextView(this);
            String content = "How to Use:" + "\n" + "----------------------" + "\n\n" + "Point your phone towards "
                    + getString(R.string.brand) + " TV." + "\n\n" + "Press Power button and wait for TV to turn ON or OFF. " + "\n\n" + "If your Device is turned ON by "
                    + getString(R.string.brand) + " Remote, Select \u201cWorking\u201d and enjoy." + "\n\n" + "If your Device is Not Turned ON by "
                    + getString(R.string.brand) + " Remote, Select \u201cNot Working\u201d and Try next TV Remote." + "\n\n"
                    + "Try same process until your TV gets ON." + "\n\n" + "For any enquiry feel free to Contact Us.";
            tv.setText(content);
            // setPadding takes pixels, so the visible margin of 114 varies with screen density.
            tv.setPadding(114, 114, 114, 114);


            layout.addView(tv);
            dialog.setContentView(layout);
            dialog.show();
        }

        if (id == R.id.Privacy) {           // if Privacy policy selected
            // The privacy_policy layout is inflated with a null parent because it serves only as
            // the custom view of the alert dialog.
            View dialogView = LayoutInflater.from(this).inflate(
                    R.layout.privacy_policy, null);
            TextView fragText = (TextView) dialogView
                    .findViewById(R.id.textmsg);
            // textmsg is emptied; the policy text is shown through the builder's setMessage
            // instead.
            fragText.setText("");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Privacy Policy\n\n");
            String content = "We Sample Apps (\u201cSample Apps\u201d, \u201cWe\u201d, \u201cUs\u201d, \u201cOur\u201d) take"
                    + " care of the privacy of our users (\u201cYou\u201d, \u201cYours\u201d) very seriously. "
                    + "\n\nWe have described everything briefly in the content below so we request you to go through"
                    + " the whole content in order to understand everything. After reading the whole content which is"
                    + " connected to this account which will include the android applications, you acknowledge that you accept"
                    + " all the practices and policies included in the document.\n"
                    + "All trademarks, trade names, and logos of third parties featured on the Applications or "
                    + "the Site belong to their respective owners.\n\nTherefore, you consent that we will collect "
                    + "and use your information as follows:\n\nCONSENT AND MODIFICATION:\n\nBy using our products"
                    + " and services you agree to the terms of privacy policy and to the collection and usage of your "
                    + "personal information. If you don\u2019t agree to these terms, please don\u2019t use our products "
                    + "and services."
                    + " We reserve the right to change or modify our privacy policy any time so please visit our"
                    + " privacy policy to see the most recent version of it.\n\nWHAT KIND OF INFORMATION WE COLLECT"
                    + "\n\nWe collect the following information from users:\n\n1)\tMobile Model No: \n\nWe may collect "
                    + "your mobile model number in order to know if your mobile model supports the application we h"
                    + "ave developed. This is also helpful to solve any issue you face during the usage of our applications.\n"
                    + "\n2)\tTV Model No: \n\nWe may collect your TV models number to help us find the support of your"
                    + " TV model so that it can be compatible with our android applications.\n\n3)\tContact Information: \n\n"
                    + "If you choose to participate in certain features such as contacting us for help through the Service,"
                    + " you may provide us, and we may collect, your contact information, including your email address, (\"Contact Information\").\n\n4)\tDevice Information: \n\nIf you access the Service "
                    + "from a mobile phone, tablet, or other electronic device, we may collect and store information such as device type, operating system version and type, unique identifiers (such as Android Advertising ID, VIN, MAC address, and IDFA), location information, content consumed (validated by audio content recognition), carrier, and other related information (through methods such as mobile \u201cSDKs\u201d) for that device (the \u201cDevice Data\u201d).\n\nWe may collect and share precise location information, through methods such as mobile \u201cSDKs\u201d. This location information may be used by itself, aggregated, or combined with mobile identifiers (such as IDFAs and Android IDs), and shared with third parties, for purposes related to advertising, attribution (e.g., measuring ad performance) analytics and research. You can remove your consent to having your location data collected by changing the settings on your device. You can opt-out from any interest-based advertising through your device settings. When you have opted out using this setting on"
                    + " a device, advertisers will not use in-app information collected from that device to infer your interests or serve ads to that device that are targeted based on your inferred interests."
                    + "\n\n5)\tContent Interests: \n\nWhen you use the Service, we keep track of what content you engage with (\u201cContent Data\u201d).\n\nTHIRD PART LIBRARIES\n\nOur applications may use third party libraries and softwares. "
                    + "These third party libraries help us to implement things more smoothly and help us design efficient applications.\n\nUSERS WITH WHOM YOU SHARE YOUR INFORMATION\n\nWe are not responsible if you share your information with other "
                    + "users, because we cannot control this. So be careful while discussing things about our products on blogs and forums.\n\n"
                    + "SECURITY\n\nWe are totally concerned about keeping your personal information confidential. But be careful because the security measures we apply does not guarantee 100% of unauthorized access to your personal data.\n\nSENSITIVE INFORMATION\n\nWe ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us.\n\n"
                    + "CALIFORNIA PRIVACY RIGHTS\n\nWe do not disclose your Personal Information to third parties for the third parties\u2019 direct marketing purposes, unless you first affirmatively agree to that disclosure.\n\nCalifornia Civil Code Section 1798.83 permits user who are California residents to request certain information regarding disclosure of Personal Information to third parties for their direct marketing purposes. If you would like more information with respect to your privacy rights under California law, you may contact us at the contact point below. Please reference your request as \u201cCalifornia Privacy Policy Disclosure Information.\u201d"
                    + "\n\nCONTACTING US / REPORTING VIOLATIONS\n\nIf you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, please contact us at help@support.example.\n\n";
            builder.setMessage(content);      // shows content
            fragText.setPadding(114, 114, 114, 114);
            builder.setView(dialogView);
            AlertDialog alert = builder.create();       // Shows Alert
            alert.show();

        }


        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads the string stored under the empty key in the Activity preferences and logs it;
     * LocalPowerActivity.clearActivityPrefs removes that key. It then queries the remote table for
     * the _id, frequency and main_frame columns. Finally it closes the database and the cursor
     * without reading any row.
     */
    public void readRemoteTable() {
        String activityName = "";        // getting Activity name from prefrences
        SharedPreferences getActivity = getSharedPreferences("Activity",
                Context.MODE_PRIVATE);
        activityName = getActivity.getString("", null);         // getting Activity name from prefrences
        Log.v("MainActivity", "This is the Activity " + activityName);
        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getReadableDatabase();


        String[] projection = {
                "_id",
                "frequency",
                "main_frame",

        };
        String sortOrder =
                "_ID";

        Cursor cursor = database.query(
                "remote",
                projection,
                sortOrder,
                null,
                null,
                null,
                null
        );
        database.close();
        cursor.close();

    }

    @Override
    public void onStart() {           // Before onResume()
        super.onStart();
        checkIrEmitter();               // Checks Ir Emitter

    }

    /**
     * Counts the rows of fragment_menu_name, closes the database, and then asks the
     * ConsumerIrManager service about infrared hardware. With an emitter, ModelsDevice starts only
     * when the count is zero. Without an emitter, or when hasIrEmitter throws, ModelsDevice starts
     * whatever the count. When getSystemService returns null, nothing is started and the grid
     * stays.
     */
    public void checkIrEmitter() {          // checks Ir transmitter

        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getReadableDatabase();

        String[] projection = {
                "_id",
                "remote_fragment",
                "device"

        };

        String sortOrder =
                "_ID";

        cursor = database.query(
                "fragment_menu_name",
                projection,
                sortOrder,
                null,
                null,
                null,
                null
        );

        // The row count is read here, before the database and cursor are closed below.
        int count = cursor.getCount();


        database.close();

        cursor.close();
        ConsumerIrManager irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        if (irManager != null) {
            try {
                if (irManager.hasIrEmitter()) {

                    if (count == 0) {                              // if Count==0 starts ModelsDevice().
                        startActivity(new Intent(this,
                                ModelsDevice.class));

                    }
                } else {
                    startActivity(new Intent(this,
                            ModelsDevice.class));
                }
            } catch (Exception e) {

                startActivity(new Intent(this,
                        ModelsDevice.class));

            }
        }
    }

    @Override
    public void onBackPressed() {

        // moveTaskToBack runs on every press, so even the first press sends the app to the
        // background while the toast is shown.
        moveTaskToBack(true);
        // Only a press after the flag was set finishes the activity; the first press falls through
        // to the toast and sets the flag.
        if (backPressedOnce) {
            finish();

            return;
        }

        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        backPressedOnce = true;
    }

}
