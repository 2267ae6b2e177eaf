/*
 * Lets the user e-mail a typed model number. Tapping the email view builds an ACTION_SENDTO mailto
 * intent addressed to the R.string.email resource. The body holds the device name from
 * getDeviceName and the typed model. A chooser is shown, or a toast if no app can handle the
 * intent.
 */
package com.sollaria.samsungacremotecontrol.remotecontrol;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sollaria.haieracremotecontrol.R;

public class SendDeviceModelActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_device_model_name);


        View email = findViewById(R.id.email);
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so the latest text is sent. An empty field sends
                // an empty model line.
                EditText modelNumber = (EditText)findViewById(R.id.modelNo);

                String models = modelNumber.getText().toString();
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",getString(R.string.email), null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        "Device Name : "+getDeviceName() +"\n\nTv Model : "+models);


                // resolveActivity returns null when no installed app handles mailto. Checking it
                // first avoids the ActivityNotFoundException that startActivity would otherwise
                // throw.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                } else {
                    Toast.makeText(SendDeviceModelActivity.this, "You do not have any Email Configured", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The check is case-sensitive. With manufacturer "maker" and model "maker x1", only the
        // model is used, giving "Maker X1". With "maker" and "x1", the result is "Maker x1",
        // because the model part is not capitalized.
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        }
        return capitalizeWords(manufacturer) + " " + model;

    }

    /**
     * Uppercases the first letter at the start and after any whitespace, and copies everything
     * else. For example, "hello  big-world" gives "Hello  Big-world", and "1abc" gives "1Abc"
     * because non-letters do not reset the flag. Null or empty input is returned unchanged.
     */
    private static String capitalizeWords(String word) {
        if (TextUtils.isEmpty(word)) {
            return word;
        }

        char[] arr = word.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back press does not finish this Activity; it only starts
        // MainActivity2 on top.
        startActivity(new Intent(SendDeviceModelActivity.this,MainActivity2.class));
    }
}
