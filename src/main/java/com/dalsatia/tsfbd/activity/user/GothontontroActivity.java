/*
 * Shows a fixed list of seven chapters, each a Bengali heading paired with its text from string
 * resources, in a vertical RecyclerView through GothonExpendableAdapter. Nothing is fetched: the
 * list is built in onCreate before the adapter is made, and the Up button only goes back.
 */
package com.dalsatia.tsfbd.activity.user;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.adapter.GothonExpendableAdapter;
import com.dalsatia.tsfbd.model.GothonList;

import java.util.ArrayList;
import java.util.List;

public class GothontontroActivity extends AppCompatActivity {
   private Toolbar toolbar;
    private RecyclerView recyclerView;
   private GothonExpendableAdapter gothonExpendableAdapter;
    private List<GothonList> gothonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gothontontro);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // The order of these adds is the order on screen. Each chapter text comes from its own
        // resource, and the "" + leaves it unchanged. A new chapter needs both a new resource and
        // a new add here.
        gothonList.add(new GothonList("প্রথম অধ্যায়", ""+getResources().getString(R.string.first_chapter)));
        gothonList.add(new GothonList("দ্বিতীয় অধ্যায়", ""+getResources().getString(R.string.second_chapter)));
        gothonList.add(new GothonList("তৃতীয় অধ্যায়", ""+getResources().getString(R.string.third_chapter)));
        gothonList.add(new GothonList("চতুর্থ অধ্যায়", ""+getResources().getString(R.string.four_chapter)));
        gothonList.add(new GothonList( "পঞ্চম অধ্যায়", ""+getResources().getString(R.string.five_chapter)));
        gothonList.add(new GothonList("ষষ্ঠ অধ্যায়", ""+getResources().getString(R.string.six_chapter)));
        gothonList.add(new GothonList( "সপ্তম অধ্যায়", ""+getResources().getString(R.string.seven_chapter)));


        recyclerView = findViewById(R.id.gothon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(GothontontroActivity.this));
        // setHasFixedSize tells RecyclerView that adapter changes won't alter its own size, which
        // holds here since the list is never changed after setup.
        recyclerView.setHasFixedSize(true);
        // The adapter gets the filled list and the activity as context, so the seven adds must
        // come before this line.
        gothonExpendableAdapter = new GothonExpendableAdapter(gothonList, GothontontroActivity.this);
        recyclerView.setAdapter(gothonExpendableAdapter);
        gothonExpendableAdapter.notifyDataSetChanged();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
