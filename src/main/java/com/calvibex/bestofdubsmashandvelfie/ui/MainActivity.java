/*
 * Launcher screen that places a LoginFragment in the container under the LOGIN tag, on first
 * creation only. navigateToHomeActivity starts HomeActivity and then finishes this activity, so
 * Back does not return to the login screen. isValidEmail rejects null or empty text before
 * matching it against the platform's email pattern.
 */
package com.calvibex.bestofdubsmashandvelfie.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;

import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.utils.Constants;

/**
 * Launcher: shows the login screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new LoginFragment(), Constants.LOGIN).commit();
        }
    }

    public void navigateToHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
