/*
 * Serves as the admin home screen: seven tiles, each opening the list screen for one kind of
 * content (categories, branches, years, photos, committee, blog, video). Every tile shares this
 * activity as its click listener, and onClick picks the target screen by view id. The screens are
 * started with plain startActivity, so nothing is returned here and each list screen handles its
 * own reloads.
 */
package com.dalsatia.tsfbd.activity.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsatia.tsfbd.R;

public class AdminDashboardActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tiles from the layout, kept only long enough to attach the click listener.
     */
    private LinearLayout category, branch, year, photo, committee, blog, video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_dashboard);

        category = findViewById(R.id.adminCat);
        branch = findViewById(R.id.adminBranch);
        year = findViewById(R.id.adminYear);
        photo = findViewById(R.id.adminPhoto);
        committee = findViewById(R.id.adminCommittee);
        blog = findViewById(R.id.adminBlog);
        video = findViewById(R.id.adminVideo);

        // All seven tiles share this listener; a clickable view whose id is not one of the switch
        // cases would do nothing.
        category.setOnClickListener(this);
        branch.setOnClickListener(this);
        year.setOnClickListener(this);
        photo.setOnClickListener(this);
        committee.setOnClickListener(this);
        blog.setOnClickListener(this);
        video.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case opens its screen with plain startActivity, so no result comes back; pressing
        // back there returns to this dashboard.
        switch (v.getId()){
            case R.id.adminCat:
                Intent categoryIntent = new Intent(getApplicationContext(), AdminCategoryActivity.class);
                startActivity(categoryIntent);
                break;
            case R.id.adminBranch:
                Intent branchIntent = new Intent(getApplicationContext(), AdminBranchActivity.class);
                startActivity(branchIntent);
                break;
            case R.id.adminYear:
                Intent yearIntent = new Intent(getApplicationContext(), AdminYearActivity.class);
                startActivity(yearIntent);
                break;
            case R.id.adminPhoto:
                Intent photoIntent = new Intent(getApplicationContext(), AdminPhotoActivity.class);
                startActivity(photoIntent);
                break;
            case R.id.adminCommittee:
                Intent committeeIntent = new Intent(getApplicationContext(), AdminCommitteeActivity.class);
                startActivity(committeeIntent);
                break;
            case R.id.adminBlog:
                Intent blogIntent = new Intent(getApplicationContext(), AdminBlogActivity.class);
                startActivity(blogIntent);
                break;
            case R.id.adminVideo:
                Intent videoIntent = new Intent(getApplicationContext(), AdminVideoActivity.class);
                startActivity(videoIntent);
                break;
        }
    }
}
