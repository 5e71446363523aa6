/*
 * Builds the home screen. onCreate fills the drawer's list from the nav_menu_titles strings and
 * ties an ActionBarDrawerToggle to the action bar's home button. On first creation only, it places
 * a HomeFragment in the container under the HOME tag. Tapping a drawer title hands that title to
 * the fragment in the container, which fetches the tag, and then closes the drawer. Two public
 * helpers let holders of the activity read the screen orientation and open VideoPlayActivity with
 * a video url and its preview image url.
 */
package com.calvibex.bestofdubsmashandvelfie.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.utils.Constants;
import com.calvibex.bestofdubsmashandvelfie.utils.Utility;

/**
 * Hosts the feed, with a navigation drawer of tags.
 */
public class HomeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private String[] mNavMenuTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mNavMenuTitles = getResources().getStringArray(R.array.nav_menu_titles);
        ListView navList = (ListView) findViewById(R.id.nav_list);
        navList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNavMenuTitles));
        navList.setOnItemClickListener(this);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Skipped on restore because the fragment manager re-creates the saved HomeFragment;
        // replacing it again would discard that fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new HomeFragment(), Constants.HOME).commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the restore so that the toggle's indicator matches the drawer's restored open
        // or closed state.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-button taps to open or close the drawer. Other items fall
        // through to the default handling.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the container holds a HomeFragment. position indexes the same array the
        // drawer list was built from.
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        homeFragment.changeTabAndFetchNewData(mNavMenuTitles[position]);
        mDrawerLayout.closeDrawers();
    }

    public int getScreenOrientation() {
        return Utility.getScreenOrientation(this);
    }

    public void navigateToVideoPlayActivity(String videoUrl, String imageUrl) {
        Intent intent = new Intent(this, VideoPlayActivity.class);
        intent.putExtra(VideoPlayActivity.VIDEO_URL, videoUrl);
        intent.putExtra(VideoPlayActivity.IMAGE_URL, imageUrl);
        startActivity(intent);
    }
}
