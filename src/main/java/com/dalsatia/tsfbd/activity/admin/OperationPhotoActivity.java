package com.dalsatia.tsfbd.activity.admin;

import android.os.Bundle;
import android.widget.EditText;

import com.dalsatia.tsfbd.R;

/**
 * Adds a gallery photo, or edits or deletes the one AdminPhotoActivity passed (photoId,
 * photoTitle, photoUrl). An edit changes only the title: the address is disabled.
 */
public class OperationPhotoActivity extends OperationActivity {
    private EditText title, url;
    private int photoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_operation_photo, "photoId");
        title = findViewById(R.id.op_photo_title);
        url = findViewById(R.id.op_photo_url);
        if (editing) {
            photoId = getIntent().getIntExtra("photoId", 0);
            title.setText(getIntent().getStringExtra("photoTitle"));
            url.setText(getIntent().getStringExtra("photoUrl"));
            url.setEnabled(false);
        }
    }

    @Override
    protected void save() {
        if (missing(title)) {
            return;
        }
        if (editing) {
            send(apiInterface.updatePhoto(photoId, text(title)));
        } else {
            send(apiInterface.insertPhoto(text(title), optional(url)));
        }
    }

    @Override
    protected void delete() {
        send(apiInterface.deletePhoto(photoId));
    }
}
