/*
 * Launcher screen whose layout holds a ViewPager with two swipeable pages. The home tools fragment
 * comes first and the promoted apps fragment second, titled Home and More Apps.
 */
package com.bramerel.shape.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher: the home tools and the promoted apps as two titled pages.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the second fragment, and getCount limits
                // positions to 0 and 1. FragmentPagerAdapter keeps created fragments in the
                // fragment manager and calls getItem only for a page that has none yet.
                return position == 0 ? new TabOneFragmentHomeActivity() : new TabTwoFragmentHomeActivity();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Home" : "More Apps";
            }
        });
    }
}
