package com.dalsatia.tsfbd.activity.user;

import android.os.Bundle;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.CommitteeList;

import java.util.List;

import retrofit2.Call;

/**
 * Lists the members of every committee as CommitteeActivity lists a year's: search by name,
 * designation or year, and a tap opens the member's detail screen.
 */
public class AllCommitteeActivity extends CommitteeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.all_committee);
    }

    @Override
    protected Call<List<CommitteeList>> committeeCall() {
        return apiInterface.getAllCommittee();
    }
}
