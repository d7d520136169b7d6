/*
 * Displays a single blog post whose title, author, content and image address all arrive as intent
 * extras from the list screen. Nothing is fetched here, so the screen shows exactly what the
 * sender put in the intent.
 */
package com.dalsatia.tsfbd.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalsatia.tsfbd.R;
import com.squareup.picasso.Picasso;

/**
 * Shows one blog post whole, built only from intent extras; no request is made.
 */
public class BlogDetailActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ImageView image;
    private TextView title, author, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_detail);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar and is titled with the blog heading, not the post
        // title.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.blog);
        }

        image = findViewById(R.id.blog_detail_image);
        title = findViewById(R.id.blog_detail_title);
        author = findViewById(R.id.blog_detail_author);
        content = findViewById(R.id.blog_detail_content);

        // the keys BlogActivity writes
        Intent intent = getIntent();
        // An absent extra is null, and setText shows null as empty text.
        title.setText(intent.getStringExtra("blogTitle"));
        author.setText(intent.getStringExtra("blogAuthor"));
        content.setText(intent.getStringExtra("blogContent"));
        // A post without an image keeps the placeholder.
        Picasso.get().load(intent.getStringExtra("blogImage")).placeholder(R.drawable.flag).into(image);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, returning to the post list.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
