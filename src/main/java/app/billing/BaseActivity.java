/*
 * Base activity for the billing screens. On creation it makes the status bar transparent and
 * caches the app's shared preferences. It closes itself when the toolbar home button is pressed,
 * and it can open this app's store listing. Subclasses read preferences through getPrefs.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.PrefsProvider;

public class BaseActivity extends AppCompatActivity {

  public SharedPreferences sharedPreferences;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The status bar colour is set again on every creation, including recreation after a
    // configuration change.
    getWindow().setStatusBarColor(Color.TRANSPARENT);
    sharedPreferences = PrefsProvider.getPreferences(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home button finishes the activity, but the item is still passed to the superclass, and
    // the superclass result is what gets returned.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * This returns the field assigned in onCreate, so a call made before onCreate gets null.
   */
  public final SharedPreferences getPrefs() {
    return sharedPreferences;
  }

  @Override
  public void onRequestPermissionsResult(
    int requestCode,
    String[] permissions,
    int[] grantResults
  ) {
    // Only results for request code 100 are handled; any other request code returns at once.
    if (requestCode != 100) {
      return;
    }
    // If request is cancelled, the result arrays are empty.
    if (grantResults.length != 0) {
      int result = grantResults[0];
    }
  }

  public final void openStoreListing() {
    // The market scheme asks a store app to open the listing for this app's own package name.
    Uri uri = Uri.parse(String.format("market://details?id=%s", getPackageName()));
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    // No-history keeps the store screen off the back stack once the user leaves it.
    goToMarket.addFlags(
      Intent.FLAG_ACTIVITY_NO_HISTORY |
      Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
      Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    );
    try {
      startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      // If no app handles the market scheme, the same listing is opened over HTTP instead. If
      // nothing handles that either, this second startActivity throws.
      Uri webUri = Uri.parse(String.format("http://play.google.com/store/apps/details?id=%s", getPackageName()));
      startActivity(new Intent(Intent.ACTION_VIEW, webUri));
    }
  }
}
