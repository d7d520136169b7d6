package com.dalsatia.tsfbd.activity.admin;

import android.os.Bundle;
import android.widget.EditText;

import com.dalsatia.tsfbd.R;

/**
 * Adds a video, or edits or deletes the one AdminVideoActivity passed (videoId: the row id,
 * videoTitle, videoUrl: the video id that links and thumbnails are built from).
 */
public class OperationVideoActivity extends OperationActivity {
    private EditText title, url;
    private int videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_operation_video, "videoId");
        title = findViewById(R.id.op_video_title);
        url = findViewById(R.id.op_video_url);
        if (editing) {
            videoId = getIntent().getIntExtra("videoId", 0);
            title.setText(getIntent().getStringExtra("videoTitle"));
            url.setText(getIntent().getStringExtra("videoUrl"));
        }
    }

    @Override
    protected void save() {
        // Both are required; | rather than || marks each one left empty.
        if (missing(title) | missing(url)) {
            return;
        }
        if (editing) {
            send(apiInterface.updateVideo(videoId, text(title), text(url)));
        } else {
            send(apiInterface.insertVideo(text(title), text(url)));
        }
    }

    @Override
    protected void delete() {
        send(apiInterface.deleteVideo(videoId));
    }
}
