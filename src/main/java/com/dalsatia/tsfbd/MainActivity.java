package com.dalsatia.tsfbd;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dalsatia.tsfbd.activity.user.WebviewActivity;
import com.dalsatia.tsfbd.fragment.CategoryFragment;
import com.dalsatia.tsfbd.fragment.CentralFragment;
import com.dalsatia.tsfbd.fragment.HomeFragment;
import com.dalsatia.tsfbd.fragment.MoreFragment;
import com.dalsatia.tsfbd.fragment.VideoFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The launcher: a Toolbar as action bar, the fragment of the selected bottom navigation tab, and
 * an options menu that opens the organisation's Facebook page or YouTube channel.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_committee:
                    loadFragment(new CategoryFragment());
                    return true;
                case R.id.nav_central:
                    loadFragment(new CentralFragment());
                    return true;
                case R.id.nav_video:
                    loadFragment(new VideoFragment());
                    return true;
                case R.id.nav_more:
                    loadFragment(new MoreFragment());
                    return true;
                default:
                    loadFragment(new HomeFragment());
                    return true;
            }
        });
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }
    }

    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = new Intent(getApplicationContext(), WebviewActivity.class);
        switch (item.getItemId()) {
            case R.id.facebook:
                intent.putExtra("Fb", getString(R.string.facebook_page));
                startActivity(intent);
                return true;
            case R.id.youtube:
                intent.putExtra("Youtube", getString(R.string.youtube_channel));
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
