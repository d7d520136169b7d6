/*
 * Shows one committee member's details from the extras a list screen put in its Intent, and turns
 * the photo and four contact buttons into outgoing Intents. onCreate reads every extra into the
 * string fields, fills the text views and loads the photo, then registers this activity as the
 * single click listener. onClick later reads those same fields, so they must be set before any
 * click can be handled. The profile link goes through getFacebookPageURL, which picks a URI form
 * by which app is installed.
 */
package com.dalsatia.tsfbd.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalsatia.tsfbd.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommitteeDetailActivity extends AppCompatActivity implements View.OnClickListener{
    private Toolbar toolbar;

    private TextView name, designation, branch, branchCat, year;
    private CircleImageView comImage;
    private ImageButton call, message, fb, gmail;

    /**
     * Filled once in onCreate from Intent extras; each one stays null if its extra was not put.
     */
    private String comId, comName, comCat, comYear, comDesignation, comBranch, comPhoto,
            comCall, comMessage, comFb, comGmail;


    public static String FACEBOOK_URL = "https://social.example/member.profile";
    public static String FACEBOOK_PAGE_ID = "https://social.example/member.profile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_detail);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        name = findViewById(R.id.details_name);
        designation = findViewById(R.id.detail_designation);
        branch = findViewById(R.id.detail_branch);
        branchCat = findViewById(R.id.detail_branch_cat);
        year = findViewById(R.id.detail_year);

        comImage = findViewById(R.id.details_Image);
        call = findViewById(R.id.detail_call);
        message = findViewById(R.id.detail_message);
        fb = findViewById(R.id.detail_fb);
        gmail = findViewById(R.id.detail_gmail);

        Intent intent = getIntent();
        comId = intent.getStringExtra("comId");
        comName = intent.getStringExtra("comName");
        comYear = intent.getStringExtra("comYear");
        comCat = intent.getStringExtra("comCategory");
        comDesignation = intent.getStringExtra("comDesignation");
        comBranch = intent.getStringExtra("comBranch");
        comPhoto= intent.getStringExtra("comPhoto");
        // comMessage and comCall both come from the one "comPhone" extra, so the message and call
        // buttons reach the same number.
        comMessage = intent.getStringExtra("comPhone");
        comCall = intent.getStringExtra("comPhone");
        comFb = intent.getStringExtra("comFb");
        comGmail = intent.getStringExtra("comGmail");

        name.setText(comName);
        designation.setText(comDesignation);
        branchCat.setText(comCat);
        year.setText(comYear);
        branch.setText(comBranch);
        // Picasso fetches the photo off the main thread and shows the ic_user placeholder until it
        // arrives.
        Picasso.get().load(comPhoto).placeholder(R.drawable.ic_user).into(comImage);

        comImage.setOnClickListener(this);
        call.setOnClickListener(this);
        message.setOnClickListener(this);
        fb.setOnClickListener(this);
        gmail.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The photo and the four contact buttons share this listener.
        if (v.getId() == R.id.details_Image){
            Intent intent = new Intent(this,PhotoViewerActivity.class);
            intent.putExtra("comFullImage",comPhoto);
            startActivity(intent);
        } else if (v.getId() == R.id.detail_call) {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user, so no call permission is needed here.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + comCall)));
        } else if (v.getId() == R.id.detail_message) {
            // SENDTO with an smsto: URI, like the mailto: one below, limits the choice to apps for
            // that scheme and fills in the recipient.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + comMessage)));
        } else if (v.getId() == R.id.detail_fb) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getFacebookPageURL(this))));
        } else if (v.getId() == R.id.detail_gmail) {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + comGmail)));
        }
    }
    /**
     * Builds the profile link from comFb. If the queried package is installed, a version code at
     * or above the threshold gets the facewebmodal form wrapping comFb, and a lower one gets the
     * page form. If the package is missing, getPackageInfo throws NameNotFoundException and comFb
     * is returned as it came.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + comFb;
            } else { //older versions of fb app
                return "fb://page/" + comFb;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return comFb; //normal web url
        }
    }
}
