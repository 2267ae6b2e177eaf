/*
 * Shows the home grid of remote categories and sends the user on from it. onCreate fills a list of
 * BrandItem tiles, each pairing a label and an icon with the activity class it opens; a tap starts
 * that class and finishes this screen. Each time the screen starts, checkIrEmitter counts the
 * saved remotes in the fragment_menu_name table and asks ConsumerIrManager whether the phone has
 * an IR emitter. It redirects to ModelActivity when there is no emitter, when that check throws,
 * or when an emitter exists but no remote is saved yet. The options menu adds sharing, an email
 * composer, a usage dialog and a privacy dialog.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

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
import com.sollaria.samsungacremotecontrol.database.RemoteDbHelper;

import java.util.ArrayList;

public class MainActivity2 extends android.support.v7.app.AppCompatActivity {

    /**
     * Holds the intent built by the most recent grid tap and is replaced on every tap.
     */
    Intent intent;
    /**
     * dbHelper, database and cursor are reassigned by loadRemotes and checkIrEmitter, and each of
     * those methods closes what it opened before it returns.
     */
    RemoteDbHelper dbHelper;
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * Tile list for the grid; the click handler uses the tapped position as an index into it, so
     * the order of the adds in onCreate decides what each position opens.
     */
    ArrayList<BrandItem> remoteItems = new ArrayList<>();
    /**
     * Set by the first back press and never cleared, so every later back press on this instance
     * finishes the activity.
     */
    private boolean exitPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initializes the Mobile Ads SDK with the application id read from string resources, on
        // every creation of this activity.
        MobileAds.initialize(this, getString(R.string.appId));


        DatabaseManager databaseManager = DatabaseManager.getInstance(this);
        databaseManager.open();
        databaseManager.close();

        // Runs before the grid is built; it only reads preferences and the database and does not
        // touch remoteItems.
        loadRemotes();


        // The adapter is given remoteItems while the list is still empty; setAdapter followed by
        // notifyDataSetChanged asks the grid to redraw after the tiles below have been added.
        DeviceListAdapter adapter = new DeviceListAdapter(this, remoteItems, R.layout.grade);
        GridView gridView = findViewById(R.id.gridview);

        // Resulting positions: 0 is Saved Remote, 1 is TV, 2 is AC, and so on up to 13, How to
        // Use. Inserting or reordering a line here shifts every later position.
        remoteItems.add(new BrandItem("Saved Remote", R.drawable.save, SavedRemoteListActivity.class));
        remoteItems.add(new BrandItem("TV", R.drawable.ic_tv, RemoteBrandListActivity.class));
        remoteItems.add(new BrandItem("AC", R.drawable.ic_ac, BrandListActivity3.class));
        remoteItems.add(new BrandItem("Projector", R.drawable.projector, ProjectorListActivity.class));
        remoteItems.add(new BrandItem("Set-Top Box", R.drawable.settopbox, BrandListActivity2.class));
        remoteItems.add(new BrandItem("DVD Player", R.drawable.ic_dvd, BrandListActivity.class));
        remoteItems.add(new BrandItem("Blu-Ray Player", R.drawable.blueray, BluRayPlayersActivity.class));
        remoteItems.add(new BrandItem("AV Receiver", R.drawable.avreciver, AvReceiversActivity.class));
        remoteItems.add(new BrandItem("Sound Bar", R.drawable.soundbar, SoundBarBrandActivity.class));
        remoteItems.add(new BrandItem("Home Theater", R.drawable.hometheater, HomeTheaterListActivity.class));
        remoteItems.add(new BrandItem("HDMI Switch", R.mipmap.hdmi, HdmiSwitchListActivity.class));
        remoteItems.add(new BrandItem("Streaming", R.drawable.ic_live, StreamingMediaBrandActivity.class));
        remoteItems.add(new BrandItem("Privacy Policy", R.drawable.ic_data_usage_black_24dp, PrivacyActivity.class));
        remoteItems.add(new BrandItem("How to Use", R.drawable.ic_directions_black_24dp, HowToUseActivity.class));


        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int postion, long id) {
                // Builds the intent from the tapped tile's target class; for example, position 2
                // opens BrandListActivity3.
                intent = new Intent(MainActivity2.this, MainActivity2.this.remoteItems.get(postion).getTargetClass());
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back in the
                // opened activity does not return here.
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu, menu);
        return (true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is tested in its own if; the ids differ, so at most one branch runs, and every
        // path still reaches the superclass call at the end.
        final int id = item.getItemId();

        if (id == R.id.share_us) {
            // Plain-text ACTION_SEND carrying the store URL as body and the store title as
            // subject; the chooser lets the user pick the sharing app each time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            String shareMessage = getString(R.string.play_store_url);

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.play_store_title));
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

            startActivity(Intent.createChooser(sendIntent, "Share via"));

        }
        if (id == R.id.cotect_us) {


            // A mailto URI built from the address resource makes ACTION_SENDTO match only apps
            // that handle email.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", getString(R.string.email), null));

            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.email_title));
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

            // resolveActivity returns null when no installed app handles the intent; checking
            // first avoids an ActivityNotFoundException from startActivity and shows a toast
            // instead.
            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } else {
                Toast.makeText(MainActivity2.this,
                        "You do not have any Email Configured", Toast.LENGTH_SHORT).show();

            }
        }

        if (id == R.id.Rate_us) {


            // This item shows a plain Dialog with the usage steps, inserting the brand string
            // three times; the vertical LinearLayout holds the single TextView.
            Dialog dialog = new Dialog(MainActivity2.this);
            LinearLayout scrollView = new LinearLayout(MainActivity2.this);
            scrollView.setOrientation(LinearLayout.VERTICAL);

            TextView textView = new TextView(MainActivity2.this);
            textView.setText(
                    "How to Use:" +
                            "\n----------------------"
                            + "\n\nPoint your phone towards " + getString(R.string.brand) + " TV." +
                            "\n\nPress Power button and wait for TV to turn ON or OFF. " +
                            "\n\nIf your Device is turned ON by " + getString(R.string.brand) + " Remote, Select “Working” and enjoy." +
                            "\n\nIf your Device is Not Turned ON by " + getString(R.string.brand) + " Remote, Select “Not Working” and Try next TV Remote." +
                            "\n\nTry same process until your TV gets ON."
                            + "\n\nFor any enquiry feel free to Contact Us."
            );

            // setPadding takes raw pixels, so the visible margin differs between screen densities.
            textView.setPadding(114, 114, 114, 114);
            scrollView.addView(textView);
            dialog.setContentView(scrollView);

            dialog.show();


        }

        if (id == R.id.Privacy) {

            // The layout is inflated with a null parent because the AlertDialog supplies its own
            // container; its text view is blanked so that only the builder's message carries the
            // policy text, and the inflated view sits beneath it.
            LayoutInflater linf = LayoutInflater.from(this);
            final View inflator = linf.inflate(R.layout.privacy_policy, null);
            TextView textView = inflator.findViewById(R.id.textmsg);

            textView.setText("");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity2.this);
            alertDialogBuilder.setTitle("Privacy Policy" + "\n\n");
            String s1 = "We Brightwave Apps (“Brightwave Apps”, “We”, “Us”, “Our”) take care of the privacy of our users (“You”, “Yours”) very seriously. \n\n" +
                    "We have described everything briefly in the content below so we request you to go through the whole " +
                    "content in order to understand everything. After reading the whole content which is connected " +
                    "to this account which will include the android applications, you acknowledge that you accept all " +
                    "the practices and policies included in the document.\n" +
                    "All trademarks, trade names, and logos of third parties featured on the Applications or the Site belong to their respective owners.\n" +
                    "\nTherefore, you consent that we will collect and use your information as follows:\n" +
                    "\nCONSENT AND MODIFICATION:\n" +
                    "\nBy using our products and services you agree to the terms of privacy policy and to the collection and usage of your personal information. " +
                    "If you don’t agree to these terms, please don’t use our products and services. We reserve the right to change or modify our " +
                    "privacy policy any time so please visit our privacy policy to see the most recent version of it.\n" +
                    "\nWHAT KIND OF INFORMATION WE COLLECT\n" +
                    "\nWe collect the following information from users:\n" +
                    "\n1)\tMobile Model No: " +
                    "\n\nWe may collect your mobile model number in order to know if your mobile model supports the application we have developed. " +
                    "This is also helpful to solve any issue you face during the usage of our applications.\n" +
                    "\n2)\tTV Model No: " +
                    "\n\nWe may collect your TV models number to help us find the support of your TV model so that it can be compatible with our android applications.\n" +
                    "\n3)\tContact Information: " +
                    "\n\nIf you choose to participate in certain features such as contacting us for help through the Service, " +
                    "you may provide us, and we may collect, your contact information, including your email address, (\"Contact Information\").\n" +
                    "\n4)\tDevice Information: " +
                    "\n\nIf you access the Service from a mobile phone, tablet, or other electronic device, we may collect and store information such as device type, operating system version and type, unique identifiers (such as Android Advertising ID, VIN, MAC address, and IDFA), location information, content consumed (validated by audio content recognition), carrier, and other related information (through methods such as mobile “SDKs”) for that device (the “Device Data”).\n" +
                    "\nWe may collect and share precise location information, through methods such as mobile “SDKs”. This location information may be used by itself, aggregated, or combined with mobile identifiers (such as IDFAs and Android IDs), and shared with third parties, for purposes related to advertising, attribution (e.g., measuring ad performance) analytics and research. You can remove your consent to having your location data collected by changing the settings on your device. You can opt-out from any interest-based advertising through your device settings. When you have opted out using this setting on a device, advertisers will not use in-app information collected from that device to infer your interests or serve ads to that device that are targeted based on your inferred interests.\n" +
                    "\n5)\tContent Interests: " +
                    "\n\nWhen you use the Service, we keep track of what content you engage with (“Content Data”).\n" +
                    "\nTHIRD PART LIBRARIES\n" +
                    "\nOur applications may use third party libraries and softwares. These third party libraries help us to implement things more smoothly and help us design efficient applications.\n" +
                    "\nUSERS WITH WHOM YOU SHARE YOUR INFORMATION\n" +
                    "\nWe are not responsible if you share your information with other users, because we cannot control this. So be careful while discussing things about our products on blogs and forums.\n" +
                    "\nSECURITY\n" +
                    "\nWe are totally concerned about keeping your personal information confidential. But be careful because the security measures we apply does not guarantee " +
                    "100% of unauthorized access to your personal data.\n" +
                    "\nSENSITIVE INFORMATION\n" +
                    "\nWe ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, " +
                    "political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including" +
                    " trade union memberships) on or through an Application, the Services or the Site or otherwise to us.\n" +
                    "\nCALIFORNIA PRIVACY RIGHTS\n" +
                    "\nWe do not disclose your Personal Information to third parties for the third parties’ direct marketing purposes, unless you first affirmatively agree to that disclosure.\n" +
                    "\nCalifornia Civil Code Section 1798.83 permits user who are California residents to request certain information regarding disclosure of Personal " +
                    "Information to third parties for their direct marketing purposes. If you would like more information with respect to your privacy rights under " +
                    "California law, you may contact us at the contact point below. Please reference your request as “California Privacy Policy Disclosure Information.”\n" +
                    "\nCONTACTING US / REPORTING VIOLATIONS\n" +
                    "\nIf you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, please contact us at " +
                    "help@brightwave.example.\n" +
                    "\n";
            // The dialog sets no buttons, so it closes through back or a tap outside, since
            // dialogs are cancelable by default.
            alertDialogBuilder.setMessage(s1);
            textView.setPadding(114, 114, 114, 114);
            alertDialogBuilder.setView(inflator);

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads a string marker from the "Activity" preferences, the same key that PowerFragment2 sets
     * to "0" when the user confirms a working remote. It logs the marker, which is null if never
     * written, then opens the readable database, queries the remote table and closes both before
     * returning.
     */
    public void loadRemotes() {


        SharedPreferences sharedPreferencess;
        sharedPreferencess = getSharedPreferences("Activity", Context.MODE_PRIVATE);
        String has = sharedPreferencess.getString("", null);

        Log.v("MainActivity", "This is the Activity " + has);

        dbHelper = new RemoteDbHelper(MainActivity2.this);
        database = dbHelper.getReadableDatabase();

        String[] FietsColums = {"_id", "frequency", "main_frame"};
        Cursor cursor = database.query("remote", FietsColums, "_ID", null, null, null, null);
        database.close();
        cursor.close();
    }

    /**
     * onStart runs on every return to the foreground, so the emitter and saved-remote check
     * repeats each time, not only at launch.
     */
    @Override
    public void onStart() {
        super.onStart();
        checkIrEmitter();
    }

    public void checkIrEmitter() {

        dbHelper = new RemoteDbHelper(MainActivity2.this);
        database = dbHelper.getReadableDatabase();

        String[] FietsColums = {"_id", "remote_fragment", "device"};
        // Each row of fragment_menu_name is a remote that PowerFragment2 stored after a Working
        // tap, so the row count is the number of saved remotes.
        cursor = database.query("fragment_menu_name", FietsColums, "_ID", null, null, null, null);

        // The count is taken before the cursor is closed, because a closed cursor can no longer be
        // read.
        int count = cursor.getCount();
        database.close();
        cursor.close();

        // getSystemService can return null when the device has no IR service; in that case no
        // redirect happens and the grid stays on screen.
        ConsumerIrManager mCIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);


        if (mCIR != null) {
            try {
                // Outcomes: emitter present with 0 saved remotes leads to ModelActivity; emitter
                // present with, say, 3 saved remotes stays here; no emitter leads to
                // ModelActivity.
                if (mCIR.hasIrEmitter()) {

                    if (count == 0) {
                        startActivity(new Intent(MainActivity2.this, ModelActivity.class));
                    }
                } else {
                    startActivity(new Intent(MainActivity2.this, ModelActivity.class));
                }
            } catch (Exception ex) {
                // Any exception from the emitter query is handled the same way as having no
                // emitter.
                startActivity(new Intent(MainActivity2.this, ModelActivity.class));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack runs on every press, before the flag is checked. The first press
        // therefore backgrounds the app, shows the toast and arms the flag, and the next press
        // after the user returns finishes the activity.
        moveTaskToBack(true);
        if (exitPressed) {
            finish();
        } else {
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            exitPressed = true;
        }
    }
}
