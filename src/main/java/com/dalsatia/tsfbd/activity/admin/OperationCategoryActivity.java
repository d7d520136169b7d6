/*
 * Collects a category name and sends one request through the inherited send: an insert when not
 * editing, otherwise an update or delete using the catId from the intent. setUp receives the
 * layout and the intent key, and the views are looked up only after it.
 */
package com.dalsatia.tsfbd.activity.admin;

import android.os.Bundle;
import android.widget.EditText;

import com.dalsatia.tsfbd.R;

/**
 * Adds a category, or edits or deletes the one AdminCategoryActivity passed (catId, catName).
 */
public class OperationCategoryActivity extends OperationActivity {
    private EditText name;
    private int catId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_operation_category, "catId");
        name = findViewById(R.id.op_category_name);
        if (editing) {
            // A missing extra gives 0, so update and delete would then target id 0.
            catId = getIntent().getIntExtra("catId", 0);
            name.setText(getIntent().getStringExtra("catName"));
        }
    }

    @Override
    protected void save() {
        // save stops here when missing reports the name field, so no request goes out.
        if (missing(name)) {
            return;
        }
        if (editing) {
            send(apiInterface.updateCategory(catId, text(name)));
        } else {
            send(apiInterface.insertCategory(text(name)));
        }
    }

    @Override
    protected void delete() {
        send(apiInterface.deleteCategory(catId));
    }
}
