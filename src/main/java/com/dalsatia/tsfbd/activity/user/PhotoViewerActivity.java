/*
 * Shows one image full screen in a zoomable PhotoView, loading it with Picasso from a URL passed
 * in the starting intent.
 */
package com.dalsatia.tsfbd.activity.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.dalsatia.tsfbd.R;
import com.squareup.picasso.Picasso;

public class PhotoViewerActivity extends AppCompatActivity {

    private PhotoView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);

        Intent intent = getIntent();
        String postImage = intent.getStringExtra("photoUrl");
        String comProPhoto = intent.getStringExtra("comFullImage");

        imageView = findViewById(R.id.full_imageView);

        // The post image extra wins; only when "photoUrl" is absent is the "comFullImage" URL
        // loaded, so a caller sets one of the two.
        if (postImage == null) {
            Picasso.get().load(comProPhoto)
                    .into(imageView);
        } else {
            Picasso.get().load(postImage)
                    .into(imageView);
        }

    }
}
