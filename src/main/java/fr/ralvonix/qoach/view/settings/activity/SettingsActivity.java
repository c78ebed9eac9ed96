/*
 * Sets the settings layout and installs its toolbar as the action bar, showing the up arrow with
 * no title text.
 */
package fr.ralvonix.qoach.view.settings.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.billing.BaseActivity;

import fr.ralvonix.qoach.R;

/**
 * Hosts the general settings; the layout's fragment container creates GeneralSettingsFragment.
 */
public final class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.settingsToolbar));
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and in that case the up arrow and title are left as
        // they are.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
    }
}
