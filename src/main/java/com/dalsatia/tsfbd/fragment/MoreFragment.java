/*
 * Shows a menu of tiles that open other screens: photo gallery, committees, blog, categories,
 * branches, GothontontroActivity and the admin login. onViewCreated looks up each tile and
 * registers this fragment as its click listener. onClick then chooses the screen to start from the
 * clicked view's id.
 */
package com.dalsatia.tsfbd.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.activity.admin.AdminLoginActivity;
import com.dalsatia.tsfbd.activity.user.AllBranchActivity;
import com.dalsatia.tsfbd.activity.user.AllCategoryActivity;
import com.dalsatia.tsfbd.activity.user.AllCommitteeActivity;
import com.dalsatia.tsfbd.activity.user.BlogActivity;
import com.dalsatia.tsfbd.activity.user.GothontontroActivity;
import com.dalsatia.tsfbd.activity.user.PhotoGalleryActivity;

/**
 * One listener serves every tile, so adding a tile needs both a listener registration in
 * onViewCreated and a case in onClick.
 */
public class MoreFragment extends Fragment implements View.OnClickListener {

    private LinearLayout photoLinearLayout, committeeLinearLayout, blogLinearLayout, categoryLinearLayout,
            branchLinearLayout, adminLinearLayout, gothonLinearLayout,dictionaryLinearLayout;
    private Context context;

    public MoreFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_more, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViewById returns null for an id missing from fragment_more, and the
        // setOnClickListener calls below would then throw. The layout must therefore contain each
        // of these ids.
        photoLinearLayout = view.findViewById(R.id.photoLinearLayout);
        committeeLinearLayout = view.findViewById(R.id.committeeLinearLayout);
        blogLinearLayout = view.findViewById(R.id.blogLinearLayout);
        categoryLinearLayout = view.findViewById(R.id.categoryLinearLayout);
        branchLinearLayout = view.findViewById(R.id.branchLinearLayout);
        gothonLinearLayout = view.findViewById(R.id.gothonLinearLayout);
        adminLinearLayout = view.findViewById(R.id.adminLinearLayout);
        dictionaryLinearLayout = view.findViewById(R.id.dictionaryLinearLayout);

        photoLinearLayout.setOnClickListener(this);
        committeeLinearLayout.setOnClickListener(this);
        blogLinearLayout.setOnClickListener(this);
        categoryLinearLayout.setOnClickListener(this);
        branchLinearLayout.setOnClickListener(this);
        gothonLinearLayout.setOnClickListener(this);
        adminLinearLayout.setOnClickListener(this);
        dictionaryLinearLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; a view with no matching case falls through the
        // switch and nothing is started.
        switch (v.getId()){
            case R.id.photoLinearLayout:
                // Each case builds an explicit Intent from the fragment's context and starts it
                // through the fragment. The break after it means only one screen opens per click.
                startActivity(new Intent(getContext(), PhotoGalleryActivity.class));
                break;
            case R.id.committeeLinearLayout:
                startActivity(new Intent(getContext(), AllCommitteeActivity.class));
                break;
            case R.id.blogLinearLayout:
                startActivity(new Intent(getContext(), BlogActivity.class));
                break;
            case R.id.categoryLinearLayout:
                startActivity(new Intent(getContext(), AllCategoryActivity.class));
                break;
            case R.id.branchLinearLayout:
                startActivity(new Intent(getContext(), AllBranchActivity.class));
                break;
            case R.id.gothonLinearLayout:
                startActivity(new Intent(getContext(), GothontontroActivity.class));
                break;
            case R.id.adminLinearLayout:
                // The admin entry only opens the login screen and carries no extras, so that
                // activity starts with no state from here.
                startActivity(new Intent(getContext(), AdminLoginActivity.class));
                break;
        }

    }
}
