/*
 * Reads every dish from DBHelper and shows them in a RecyclerView through
 * MyAdapterRecycleDanhSach. The action bar SearchView passes each change or submit to the
 * adapter's filter, which rewrites the list it displays in place.
 */
package com.WelneTix.NguoiGia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.SearchView;

import com.WelneTix.NguoiGia.DataBaseSQLite.DBHelper;
import com.WelneTix.NguoiGia.MyAdapter.MyAdapterRecycleDanhSach;

/**
 * The dish list read from the database, with a search in the action bar.
 */
public class MainActivity extends AppCompatActivity {
    private MyAdapterRecycleDanhSach adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list from getDanhSachMonAn becomes the adapter's own list. The file must already
        // exist at the database path when this line runs.
        adapter = new MyAdapterRecycleDanhSach(getApplicationContext(), new DBHelper(getApplicationContext()).getDanhSachMonAn(), 0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.mnuSeach).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter lowercases the query, and an empty query restores every dish.
                adapter.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                adapter.filter(query);
                // Returning false leaves the event to the SearchView's default handling.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
