package com.dalsatia.tsfbd.activity.admin;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.YearList;

/**
 * Adds a committee member to a branch and one of its years, chosen in two Spinners, or edits or
 * deletes the member AdminCommitteeActivity passed (comId to comGmail). An edit keeps the
 * member's branch, year and photo: the Spinners are hidden and the photo address is disabled.
 */
public class OperationCommitteeActivity extends OperationActivity
        implements AdapterView.OnItemSelectedListener {
    private Spinner branch, year;
    private EditText name, photo, designation, phone, fb, gmail;
    private int comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_operation_committee, "comId");
        branch = findViewById(R.id.op_committee_branch);
        year = findViewById(R.id.op_committee_year);
        name = findViewById(R.id.op_committee_name);
        photo = findViewById(R.id.op_committee_photo);
        designation = findViewById(R.id.op_committee_designation);
        phone = findViewById(R.id.op_committee_phone);
        fb = findViewById(R.id.op_committee_fb);
        gmail = findViewById(R.id.op_committee_gmail);
        if (editing) {
            // The list sends the id as a String; the calls take an int.
            comId = Integer.parseInt(getIntent().getStringExtra("comId"));
            name.setText(getIntent().getStringExtra("comName"));
            photo.setText(getIntent().getStringExtra("comPhoto"));
            designation.setText(getIntent().getStringExtra("comDesignation"));
            phone.setText(getIntent().getStringExtra("comPhone"));
            fb.setText(getIntent().getStringExtra("comFb"));
            gmail.setText(getIntent().getStringExtra("comGmail"));
            photo.setEnabled(false);
            branch.setVisibility(View.GONE);
            year.setVisibility(View.GONE);
        } else {
            branch.setOnItemSelectedListener(this);
            fill(branch, apiInterface.getAllBranch());
        }
    }

    /**
     * A branch chosen: its years replace the last branch's in the year Spinner.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        year.setAdapter(null);
        fill(year, apiInterface.getYear(((BranchList) parent.getItemAtPosition(position)).getId()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void save() {
        if (missing(name)) {
            return;
        }
        if (editing) {
            send(apiInterface.updateCommittee(comId, text(name), text(designation), text(phone),
                    text(fb), text(gmail)));
            return;
        }
        BranchList branchList = chosen(branch, R.string.admin_choose_branch);
        if (branchList == null) {
            return;
        }
        YearList yearList = chosen(year, R.string.admin_choose_year);
        if (yearList != null) {
            send(apiInterface.insertCommittee(branchList.getId(), yearList.getYearId(), text(name),
                    optional(photo), text(designation), text(phone), text(fb), text(gmail)));
        }
    }

    @Override
    protected void delete() {
        send(apiInterface.deleteCommittee(comId));
    }
}
