/*
 * Shows branch categories in a two-column grid for administration, with an add button and
 * tap-to-edit. MainPresenter.getCat loads them when the screen opens and again after any RESULT_OK
 * from OperationCategoryActivity. onCategoryResult receives each list, wraps it in a new
 * CategoryAdapter and keeps it so a click position can be mapped back to its item. A tapped tile
 * sends its id and name to the editor, whereas the add button starts it with no extras.
 */
package com.dalsatia.tsfbd.activity.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.adapter.CategoryAdapter;
import com.dalsatia.tsfbd.model.BlogList;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.CategoryList;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.dalsatia.tsfbd.model.PhotoList;
import com.dalsatia.tsfbd.model.VideoList;
import com.dalsatia.tsfbd.model.YearList;

import java.util.List;

public class AdminCategoryActivity extends AppCompatActivity implements MainView,
        CategoryAdapter.CategoryClickListener, View.OnClickListener{
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MainPresenter mainPresenter;
    private CategoryAdapter categoryAdapter;
    /**
     * Taken from the latest onCategoryResult so onCategoryClick can map an adapter position back
     * to its item; null before that first callback.
     */
    private List<CategoryList> categoryList;
    private FloatingActionButton add;
    /**
     * Both request codes trigger the same getCat reload; they only separate the add path from the
     * edit path.
     */
    private static final int INTENT_ADD = 100;
    private static final int INTENT_UPDATE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_category);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Hides the title text while keeping the up arrow.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        add = findViewById(R.id.fab_add_cat);
        add.setOnClickListener(this);

        recyclerView= findViewById(R.id.admin_category_recyclerView);
        // The grid's size is declared independent of its contents, so item changes need not
        // remeasure it.
        recyclerView.setHasFixedSize(true);
        // Two tiles per row; seven categories, for example, take four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        mainPresenter= new MainPresenter(this);
        mainPresenter.getCat();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up arrow is handled as back; returning true stops further handling.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Only getCat is requested here; the loading and error callbacks, like the result callbacks
     * for other data, have empty bodies.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onErrorLoading(String message) {

    }

    @Override
    public void onCategoryResult(List<CategoryList> categoryList) {
        // A new adapter is made for every result, so a reload swaps in the whole new list.
        categoryAdapter= new CategoryAdapter(categoryList,this);
        categoryAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(categoryAdapter);
        this.categoryList= categoryList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result other than RESULT_OK, such as backing out of the editor, leaves the grid as it
        // was.
        switch(requestCode) {
            case INTENT_ADD:
                if(resultCode == RESULT_OK){
                    mainPresenter.getCat();
                }
                break;
            case INTENT_UPDATE:
                if(resultCode == RESULT_OK){
                    mainPresenter.getCat();
                }
                break;
        }
    }

    @Override
    public void onBranchResult(List<BranchList> branchList) {

    }

    @Override
    public void onYearResult(List<YearList> yearList) {

    }

    @Override
    public void onClick(View v) {
        // Only the add button uses this listener; it starts the editor for INTENT_ADD with no
        // extras.
        switch (v.getId()){
            case R.id.fab_add_cat:
                Intent intent = new Intent(getApplicationContext(), OperationCategoryActivity.class);
                startActivityForResult(intent, INTENT_ADD);
                break;
        }
    }

    @Override
    public void onCategoryClick(int position) {
        CategoryList categoryList = this.categoryList.get(position);
        Intent intent = new Intent(getApplicationContext(), OperationCategoryActivity.class);
        // "catName" carries the value of getBranchCategory; both keys must match the exact strings
        // the editor looks up.
        intent.putExtra("catId", categoryList.getId());
        intent.putExtra("catName", categoryList.getBranchCategory());
        startActivityForResult(intent, INTENT_UPDATE);
    }

    @Override
    public void onPhotoResult(List<PhotoList> photoList) {

    }

    @Override
    public void onCommitteeResult(List<CommitteeList> committeeList) {

    }

    @Override
    public void onVideoResult(List<VideoList> list) {

    }

    @Override
    public void onBlogResult(List<BlogList> blogList) {

    }
}
