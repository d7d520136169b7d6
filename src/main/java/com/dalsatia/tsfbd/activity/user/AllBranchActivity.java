package com.dalsatia.tsfbd.activity.user;

import android.os.Bundle;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.BranchList;

import java.util.List;

import retrofit2.Call;

/**
 * Lists every branch as BranchActivity lists a category's: a two-column grid with prefix search,
 * and a tap opens YearActivity for that branch.
 */
public class AllBranchActivity extends BranchActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.all_branch);
    }

    @Override
    protected Call<List<BranchList>> branchCall() {
        return apiInterface.getAllBranch();
    }
}
