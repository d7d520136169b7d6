package com.dalsatia.tsfbd.activity.admin;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.CategoryList;

/**
 * Adds a branch to the category chosen in the Spinner, or edits or deletes the one
 * AdminBranchActivity passed (branchId, catID, BName). An edit keeps the branch's category: the
 * Spinner shows it and is disabled.
 */
public class OperationBranchActivity extends OperationActivity {
    private Spinner category;
    private EditText name;
    private int branchId, catId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_operation_branch, "branchId");
        category = findViewById(R.id.op_branch_category);
        name = findViewById(R.id.op_branch_name);
        if (editing) {
            branchId = getIntent().getIntExtra("branchId", 0);
            catId = getIntent().getIntExtra("catID", 0);
            name.setText(getIntent().getStringExtra("BName"));
            category.setEnabled(false);
        }
        fill(category, apiInterface.getCategory());
    }

    /**
     * In an edit, selects the branch's own category.
     */
    @Override
    protected void onFilled(Spinner spinner) {
        if (!editing) {
            return;
        }
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((CategoryList) spinner.getItemAtPosition(i)).getId() == catId) {
                spinner.setSelection(i);
            }
        }
    }

    @Override
    protected void save() {
        if (missing(name)) {
            return;
        }
        if (editing) {
            send(apiInterface.updateBranch(branchId, text(name)));
        } else {
            CategoryList categoryList = chosen(category, R.string.admin_choose_category);
            if (categoryList != null) {
                send(apiInterface.insertBranch(categoryList.getId(), text(name)));
            }
        }
    }

    @Override
    protected void delete() {
        send(apiInterface.deleteBranch(branchId));
    }
}
