package com.dalsatia.tsfbd.activity.admin;

import android.os.Bundle;
import android.widget.EditText;

import com.dalsatia.tsfbd.R;

/**
 * Adds a blog post, or edits or deletes the one AdminBlogActivity passed (blogId, blogTitle,
 * blogAuthor, blogImage, blogContent). An edit keeps the post's image: its address is disabled.
 */
public class OperationBlogActivity extends OperationActivity {
    private EditText title, author, image, content;
    private int blogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_operation_blog, "blogId");
        title = findViewById(R.id.op_blog_title);
        author = findViewById(R.id.op_blog_author);
        image = findViewById(R.id.op_blog_image);
        content = findViewById(R.id.op_blog_content);
        if (editing) {
            blogId = getIntent().getIntExtra("blogId", 0);
            title.setText(getIntent().getStringExtra("blogTitle"));
            author.setText(getIntent().getStringExtra("blogAuthor"));
            image.setText(getIntent().getStringExtra("blogImage"));
            content.setText(getIntent().getStringExtra("blogContent"));
            image.setEnabled(false);
        }
    }

    @Override
    protected void save() {
        if (missing(title)) {
            return;
        }
        if (editing) {
            send(apiInterface.updateBlog(blogId, text(title), text(author), text(content)));
        } else {
            send(apiInterface.insertBlog(text(title), text(author), optional(image), text(content)));
        }
    }

    @Override
    protected void delete() {
        send(apiInterface.deleteBlog(blogId));
    }
}
