/*
 * Builds two hard-coded lesson groups, shows them through MyListAdapter with every group expanded,
 * and opens NoiDungChiTiet with the tapped lesson's idhinh as the "idfile" extra. loadData must
 * fill manggroup before the adapter is built, because the adapter copies that list when it is
 * constructed. Each search keystroke or submit refilters the adapter and then re-expands the
 * groups, because filtering replaces the group objects being shown.
 */
package com.DalbeRel.DalbeRelTutorials;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import com.DalbeRel.DalbeRelTutorials.DoiTuong.DoiTuongChild;
import com.DalbeRel.DalbeRelTutorials.DoiTuong.DoiTuongGroup;
import com.DalbeRel.DalbeRelTutorials.MyAdapter.MyListAdapter;

import java.util.ArrayList;

/**
 * Lesson list: the groups, all expanded, with a search in the action bar. A tapped lesson opens in
 * NoiDungChiTiet.
 */
public class MainActivity extends AppCompatActivity {

    private ExpandableListView myList;
    private MyListAdapter listAdapter;
    private ArrayList<DoiTuongGroup> manggroup = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before the adapter is created, since MyListAdapter copies manggroup in its
        // constructor and never sees later additions.
        loadData();
        myList = findViewById(R.id.expandableList);
        listAdapter = new MyListAdapter(getApplicationContext(), manggroup);
        myList.setAdapter(listAdapter);
        // Called only after setAdapter, so that getGroupCount reflects the groups now shown.
        expandAll();

        myList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupposition, int childposition, long l) {
                Intent i = new Intent(getApplicationContext(), NoiDungChiTiet.class);
                // getChild reads the filtered list, so the positions match the rows on screen.
                // With both groups open, a tap on group 1, child 0 sends "4", and NoiDungChiTiet
                // loads 4.htm.
                i.putExtra("idfile", ((DoiTuongChild) listAdapter.getChild(groupposition, childposition)).getIdhinh());
                startActivity(i);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem searchItem = menu.findItem(R.id.mnuSeach);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filterData rebuilds the shown groups, so they are expanded again afterwards.
                listAdapter.filterData(query);
                expandAll();
                // Returning false leaves the default submit handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                listAdapter.filterData(query);
                expandAll();
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void expandAll() {
        // This is the adapter's current, filtered count, so only groups that are shown get
        // expanded.
        int count = listAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            myList.expandGroup(i);
        }
    }

    /**
     * Each idhinh names the page idhinh.htm in assets.
     */
    private void loadData() {
        ArrayList<DoiTuongChild> mang0 = new ArrayList<>();
        mang0.add(new DoiTuongChild("1", "Introduction"));
        mang0.add(new DoiTuongChild("2", " Installation"));
        mang0.add(new DoiTuongChild("3", " First Steps"));

        ArrayList<DoiTuongChild> mang1 = new ArrayList<>();
        mang1.add(new DoiTuongChild("4", "Working with Data"));
        mang1.add(new DoiTuongChild("5", " Reports"));
        mang1.add(new DoiTuongChild("6", " Tips and Shortcuts"));

        manggroup.add(new DoiTuongGroup("Basics", mang0));
        manggroup.add(new DoiTuongGroup("Going Further", mang1));
    }
}
