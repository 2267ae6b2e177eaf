/*
 * Home screen that shows a grid of device categories and sends the user on to other screens.
 * onCreate builds fourteen ProductItem entries, each pairing a label and icon with the activity to
 * open. A grid click starts that activity and finishes this one. Every onStart counts the saved
 * rows in the fragment_menu_name table and checks for an infrared emitter, and depending on both
 * it may start ModelActivity on top. The options menu offers sharing, an email contact, a usage
 * dialog and a privacy dialog, and back uses a two-press exit.
 */
package com.sollaria.carrieracremotecontrol.remotecontrol;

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
import android.provider.BaseColumns;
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
import com.sollaria.carrieracremotecontrol.database.RemoteDatabaseHelper;
import com.sollaria.haieracremotecontrol.R;

import java.util.ArrayList;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Reassigned on each grid click, so it only ever holds the most recent launch intent.
     */
    Intent launchIntent;
    /**
     * Grid entries in display order; a click at position n opens the target of items.get(n), so
     * the order of the adds below is the order of the grid.
     */
    ArrayList<ProductItem> items = new ArrayList<>();

    /**
     * Set by the first back press and never cleared in this class, so once it is set every later
     * back press finishes the activity.
     */
    private boolean backPressedOnce = false;

    /**
     * The helper, database and cursor fields are shared by loadRemoteData and routeByIrEmitter,
     * and each call replaces them with new instances.
     */
    RemoteDatabaseHelper dbHelper;
    SQLiteDatabase database;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initializes the Google Mobile Ads SDK with the app id from string resources, each time
        // this activity is created.
        MobileAds.initialize(this, getString(R.string.appId));

        // The shared manager's database is opened and closed at once, so no handle is kept from
        // this step.
        DatabaseManager manager = DatabaseManager.getInstance(this);
        manager.openDatabase();
        manager.closeDatabase();

        loadRemoteData();

        ItemListAdapter adapter;

        GridView gridView = (GridView) findViewById(R.id.gridview);

        // The adapter is built before the list is filled; the grid gets the adapter and is
        // notified only after all fourteen entries have been added.
        adapter = new ItemListAdapter(MainActivity.this, items, R.layout.grade);

        items.add(new ProductItem("Saved Remote", R.drawable.save, SavedRemoteListActivity.class));
        items.add(new ProductItem("TV", R.drawable.ic_tv, BrandListActivity3.class));
        items.add(new ProductItem("AC", R.drawable.ic_ac, BrandListActivity4.class));
        items.add(new ProductItem("Projector", R.drawable.projector, ProjectorActivity.class));
        items.add(new ProductItem("Set-Top Box", R.drawable.settopbox, BrandListActivity2.class));
        items.add(new ProductItem("DVD Player", R.drawable.ic_dvd, BrandListActivity.class));
        items.add(new ProductItem("Blu-Ray Player", R.drawable.blueray, BluRayPlayerListActivity.class));
        items.add(new ProductItem("AV Receiver", R.drawable.avreciver, AvReceiverListActivity.class));
        items.add(new ProductItem("Sound Bar", R.drawable.soundbar, SoundBarListActivity.class));
        items.add(new ProductItem("Home Theater", R.drawable.hometheater, HomeTheaterActivity.class));
        items.add(new ProductItem("HDMI Switch", R.mipmap.hdmi, HdmiSwitchActivity.class));
        items.add(new ProductItem("Streaming", R.drawable.ic_live, StreamingMediaListActivity.class));
        items.add(new ProductItem("Privacy Policy", R.drawable.ic_data_usage_black_24dp, PrivacyActivity.class));
        items.add(new ProductItem("How to Use", R.drawable.ic_directions_black_24dp, HowToUseActivity.class));


        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the grid and indexes items directly, which holds as long as
                // the adapter shows the items in list order.
                launchIntent = new Intent(MainActivity.this, items.get(position).getTargetActivity());
                startActivity(launchIntent);
                // finish() removes this instance, so backing out of the target screen does not
                // land on it again.
                finish();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // These ifs are independent checks on the same id, and after any of them the call still
        // goes on to super.onOptionsItemSelected.
        if (id == R.id.share_us) {
            // Plain-text share of the store link with the store title as subject; createChooser
            // makes the system show the app picker every time.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareBody = getString(R.string.play_store_url);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.play_store_title));
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        }

        if (id == R.id.cotect_us) {
            // ACTION_SENDTO with a mailto URI from Uri.fromParts offers only mail apps; the body
            // is left empty.
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", getString(R.string.email), null));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            // resolveActivity returns null when no installed app handles the mailto intent, and in
            // that case a toast is shown instead of the chooser.
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(sendIntent, "Send email..."));
            } else {
                Toast.makeText(this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();
            }
        }

        // The Rate_us item shows usage steps in a plain Dialog, with the brand string resource
        // inserted in three places.
        if (id == R.id.Rate_us) {
            Dialog dialog = new Dialog(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(this);
            text.setText("How to Use:\n" +
                    "----------------------\n" +
                    "\n" +
                    "Point your phone towards "+getString(R.string.brand)+" TV.\n" +
                    "\n" +
                    "Press Power button and wait for TV to turn ON or OFF. \n" +
                    "\n" +
                    "If your Device is turned ON by "+getString(R.string.brand)+" Remote, Select “Working” and enjoy.\n" +
                    "\n" +
                    "If your Device is Not Turned ON by "+getString(R.string.brand)+" Remote, Select “Not Working” and Try next TV Remote.\n" +
                    "\n" +
                    "Try same process until your TV gets ON.\n" +
                    "\n" +
                    "For any enquiry feel free to Contact Us.");
            // setPadding takes raw pixels, so 114 px gives a different physical margin on each
            // screen density.
            text.setPadding(114, 114, 114, 114);
            layout.addView(text);
            dialog.setContentView(layout);
            dialog.show();

        }

        // The long policy text goes in the builder's message, and the inflated privacy_policy
        // layout, with its textmsg view emptied, is added as the custom view below it.
        if (id == R.id.Privacy) {
            View view = LayoutInflater.from(this).inflate(R.layout.privacy_policy, null);
            TextView textView = (TextView) view.findViewById(R.id.textmsg);
            textView.setText("");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Privacy Policy\n\n");
            builder.setMessage("We Brightwave Apps (“Brightwave Apps”, “We”, “Us”, “Our”) take care of the privacy of our users (“You”, “Yours”) very seriously. \n" +
                    "\n" +
                    "We have described everything briefly in the content below so we request you to go through the whole content in order to understand everything. After reading the whole content which is connected to this account which will include the android applications, you acknowledge that you accept all the practices and policies included in the document.\n" +
                    "All trademarks, trade names, and logos of third parties featured on the Applications or the Site belong to their respective owners.\n" +
                    "\n" +
                    "Therefore, you consent that we will collect and use your information as follows:\n" +
                    "\n" +
                    "CONSENT AND MODIFICATION:\n" +
                    "\n" +
                    "By using our products and services you agree to the terms of privacy policy and to the collection and usage of your personal information. If you don’t agree to these terms, please don’t use our products and services. We reserve the right to change or modify our privacy policy any time so please visit our privacy policy to see the most recent version of it.\n" +
                    "\n" +
                    "WHAT KIND OF INFORMATION WE COLLECT\n" +
                    "\n" +
                    "We collect the following information from users:\n" +
                    "\n" +
                    "1)\tMobile Model No: \n" +
                    "\n" +
                    "We may collect your mobile model number in order to know if your mobile model supports the application we have developed. This is also helpful to solve any issue you face during the usage of our applications.\n" +
                    "\n" +
                    "2)\tTV Model No: \n" +
                    "\n" +
                    "We may collect your TV models number to help us find the support of your TV model so that it can be compatible with our android applications.\n" +
                    "\n" +
                    "3)\tContact Information: \n" +
                    "\n" +
                    "If you choose to participate in certain features such as contacting us for help through the Service, you may provide us, and we may collect, your contact information, including your email address, (\"Contact Information\").\n" +
                    "\n" +
                    "4)\tDevice Information: \n" +
                    "\n" +
                    "If you access the Service from a mobile phone, tablet, or other electronic device, we may collect and store information such as device type, operating system version and type, unique identifiers (such as Android Advertising ID, VIN, MAC address, and IDFA), location information, content consumed (validated by audio content recognition), carrier, and other related information (through methods such as mobile “SDKs”) for that device (the “Device Data”).\n" +
                    "\n" +
                    "We may collect and share precise location information, through methods such as mobile “SDKs”. This location information may be used by itself, aggregated, or combined with mobile identifiers (such as IDFAs and Android IDs), and shared with third parties, for purposes related to advertising, attribution (e.g., measuring ad performance) analytics and research. You can remove your consent to having your location data collected by changing the settings on your device. You can opt-out from any interest-based advertising through your device settings. When you have opted out using this setting on a device, advertisers will not use in-app information collected from that device to infer your interests or serve ads to that device that are targeted based on your inferred interests.\n" +
                    "\n" +
                    "5)\tContent Interests: \n" +
                    "\n" +
                    "When you use the Service, we keep track of what content you engage with (“Content Data”).\n" +
                    "\n" +
                    "THIRD PART LIBRARIES\n" +
                    "\n" +
                    "Our applications may use third party libraries and softwares. These third party libraries help us to implement things more smoothly and help us design efficient applications.\n" +
                    "\n" +
                    "USERS WITH WHOM YOU SHARE YOUR INFORMATION\n" +
                    "\n" +
                    "We are not responsible if you share your information with other users, because we cannot control this. So be careful while discussing things about our products on blogs and forums.\n" +
                    "\n" +
                    "SECURITY\n" +
                    "\n" +
                    "We are totally concerned about keeping your personal information confidential. But be careful because the security measures we apply does not guarantee 100% of unauthorized access to your personal data.\n" +
                    "\n" +
                    "SENSITIVE INFORMATION\n" +
                    "\n" +
                    "We ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us.\n" +
                    "\n" +
                    "CALIFORNIA PRIVACY RIGHTS\n" +
                    "\n" +
                    "We do not disclose your Personal Information to third parties for the third parties’ direct marketing purposes, unless you first affirmatively agree to that disclosure.\n" +
                    "\n" +
                    "California Civil Code Section 1798.83 permits user who are California residents to request certain information regarding disclosure of Personal Information to third parties for their direct marketing purposes. If you would like more information with respect to your privacy rights under California law, you may contact us at the contact point below. Please reference your request as “California Privacy Policy Disclosure Information.”\n" +
                    "\n" +
                    "CONTACTING US / REPORTING VIOLATIONS\n" +
                    "\n" +
                    "If you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, please contact us at help@brightwave.example.\n" +
                    "\n"

            );
            // Pads the emptied text view inside the custom view by 114 pixels per side.
            textView.setPadding(114, 114, 114, 114);
            builder.setView(view);
            builder.create().show();
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads the "Activity" preference that PowerFragment sets to "0" when a remote is marked
     * working, under the same key, and logs it; the value is null if it was never written. It then
     * queries the remote table for its id, frequency and main_frame columns and closes the result.
     */
    public void loadRemoteData() {
        SharedPreferences sharedPreferences = getSharedPreferences("Activity", Context.MODE_PRIVATE);

        String activityName = sharedPreferences.getString("", null);

        Log.v("MainActivity", "This is the Activity " + activityName);

        dbHelper = new RemoteDatabaseHelper(MainActivity.this);
        database = dbHelper.getReadableDatabase();

        String rows[] = {BaseColumns._ID, "frequency",
                "main_frame"};

        Cursor cursor = database.query("remote", rows, "_ID", null, null, null, null);

        database.close();
        cursor.close();
    }

    @Override
    public void onStart() {
        super.onStart();
        routeByIrEmitter();
    }

    /**
     * Decides whether to open ModelActivity. With an emitter and 0 saved rows it opens
     * ModelActivity; with an emitter and 3 saved rows it stays here. Without an emitter it opens
     * ModelActivity whatever the row count, and it does the same when hasIrEmitter throws. When
     * there is no IR service it stays here.
     */
    public void routeByIrEmitter() {
        {
            dbHelper = new RemoteDatabaseHelper(this);
            database = dbHelper.getReadableDatabase();

            int ROW = 0;

            String[] fragment = {BaseColumns._ID, "remote_fragment", "device"};


            // Queries every saved remote row in fragment_menu_name, the table that PowerFragment
            // adds to when a remote is marked working.
            cursor = database.query("fragment_menu_name", fragment, "_ID", null, null, null, null);

            // The count has to be read here, before the cursor and database are closed below.
            ROW = cursor.getCount();

            database.close();
            cursor.close();


            // getSystemService can return null where the consumer IR service is absent, hence the
            // null check.
            ConsumerIrManager ir = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

            if (ir != null) {

                try {
                    if (ir.hasIrEmitter()) {
                        if (ROW == 0) {
                            startActivity(new Intent(this, ModelActivity.class));
                        }
                    } else {
                        startActivity(new Intent(this, ModelActivity.class));
                    }
                } catch (Exception e) {
                    startActivity(new Intent(this, ModelActivity.class));
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack runs on every press, so the first press already sends the task to the
        // background along with the toast; the second press also finishes the activity.
        moveTaskToBack(true);
        if (backPressedOnce) {
            finish();
            return;
        }
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        this.backPressedOnce = true;
    }
}
