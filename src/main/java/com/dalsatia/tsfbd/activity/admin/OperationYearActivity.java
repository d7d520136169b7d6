package com.dalsatia.tsfbd.activity.admin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.BranchList;

/**
 * Adds a year to the branch chosen in the Spinner, or edits or deletes the one AdminYearActivity
 * passed (yearId, yearName). An edit keeps the year's branch, so the Spinner is hidden.
 */
public class OperationYearActivity extends OperationActivity {
    private Spinner branch;
    private EditText year;
    private int yearId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_operation_year, "yearId");
        branch = findViewById(R.id.op_year_branch);
        year = findViewById(R.id.op_year_name);
        if (editing) {
            yearId = getIntent().getIntExtra("yearId", 0);
            year.setText(getIntent().getStringExtra("yearName"));
            branch.setVisibility(View.GONE);
        } else {
            fill(branch, apiInterface.getAllBranch());
        }
    }

    @Override
    protected void save() {
        if (missing(year)) {
            return;
        }
        if (editing) {
            send(apiInterface.updateYear(yearId, text(year)));
        } else {
            BranchList branchList = chosen(branch, R.string.admin_choose_branch);
            if (branchList != null) {
                send(apiInterface.insertYear(branchList.getId(), text(year)));
            }
        }
    }

    @Override
    protected void delete() {
        send(apiInterface.deleteYear(yearId));
    }
}
