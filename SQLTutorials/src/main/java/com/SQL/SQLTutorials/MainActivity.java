/*
 * Builds the home screen: a navigation drawer, a banner ad, and an expandable list of SQL lesson
 * titles in three groups that can be filtered from a search box in the action bar. loadData fills
 * manggroup before the adapter is built, and expandAll runs again after every filter so that all
 * shown groups stay open. Tapping a lesson sends its id as the "idfile" extra to NoiDungChiTiet.
 * On even child positions an interstitial ad is shown first if one has loaded. The drawer menu
 * opens a shortcuts page, an about screen, the store listing, a developer page, a share sheet or
 * an exit dialog.
 */
package com.SQL.SQLTutorials;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import com.SQL.SQLTutorials.DoiTuong.DoiTuongChild;
import com.SQL.SQLTutorials.DoiTuong.DoiTuongGroup;
import com.SQL.SQLTutorials.MyAdapter.MyListAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private ExpandableListView myList;
    /**
     * Source data for the list adapter. It is filled once by loadData during onCreate, and that
     * must happen before the adapter is created, because the adapter receives this same list
     * object.
     */
    private ArrayList<DoiTuongGroup> manggroup = new ArrayList<DoiTuongGroup>();
    private MyListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.home);


        // One interstitial is loaded here and shared with the child-click listener below. It is
        // requested again only from its onAdClosed callback, so each load is shown at most once
        // before a new request is made.
        final InterstitialAd iad = new InterstitialAd(getApplicationContext());
        iad.setAdUnitId(getString(R.string.FullNoiDung));
        AdRequest adRequestff = new AdRequest.Builder()
                .build();
        iad.loadAd(adRequestff);

        // The listener makes the banner visible only from onAdLoaded. If the request fails, the
        // banner keeps the visibility set in the layout.
        MobileAds.initialize(getApplicationContext(), getString(R.string.idapp));
        final AdView mAdView = findViewById(R.id.adviewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // loadData must come before the adapter is constructed. expandAll then opens every group,
        // so lesson titles appear without tapping the group headers.
        loadData();
        myList = findViewById(R.id.expandableList);
        listAdapter = new MyListAdapter(getApplicationContext(), manggroup);
        myList.setAdapter(listAdapter);
        expandAll();

        // Returning false keeps the list's default behaviour, so tapping a group header still
        // expands or collapses it.
        myList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupposition, long l) {

                return false;
            }
        });
        myList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupposition, int childposition, long l) {

                // The child's getIdhinh value becomes the "idfile" extra, which NoiDungChiTiet
                // uses as an asset page name. For example, "Select Query" carries "14" and loads
                // 14.htm.
                final Intent i = new Intent(getApplicationContext(), NoiDungChiTiet.class);
                i.putExtra("idfile", ((DoiTuongChild) listAdapter.getChild(groupposition, childposition)).getIdhinh());
                if (iad.isLoaded()) {
                    // The ad is shown only for even child positions within a group. For example,
                    // the first lesson of a group (position 0) shows the ad if it has loaded,
                    // while the second (position 1) opens straight away. When the ad is shown, the
                    // lesson opens only after the ad is closed, and a new ad is requested at that
                    // moment.
                    if(childposition % 2 ==0){

                        iad.show();
                        iad.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                AdRequest adRequest = new AdRequest.Builder()
                                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB") //test device ID
                                        .build();
                                iad.loadAd(adRequest);
                                startActivity(i);
                            }
                        });

                    } else{
                        startActivity(i);
                    }

                } else{
                    startActivity(i);
                }

                // Returning true marks the child click as handled.
                return true;
            }
        });

    }

    /**
     * Dispatches on the drawer item id. The home item has no action of its own. Every branch falls
     * through to closing the drawer and returning true, so the tapped item is displayed as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.home) {

        } else  if(id == R.id.shortcut){
            // Reuses the lesson viewer with the fixed name "shortcuts", so the viewer loads
            // shortcuts.htm from the assets.
            Intent j = new Intent(getApplicationContext(),NoiDungChiTiet.class);
            j.putExtra("idfile","shortcuts");
            startActivity(j);
        }else if (id == R.id.gioithieu) {
            Intent j = new Intent(getApplicationContext(),ActivityGioiThieu.class);
            startActivity(j);
        }  else if (id == R.id.danhgia) {
            // Tries the Play Store app URI first. If no installed activity can handle it,
            // ActivityNotFoundException is caught and the store's web page for
            // Welcome.appPackageName is opened instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Welcome.appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Welcome.appPackageName)));
            }
        }else if (id == R.id.themungdung) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.LinkGoogleDev))));
        } else if (id == R.id.share) {
            // Shares the store web address for this package as plain text through the system
            // chooser, so the user picks the target app.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + Welcome.appPackageName);
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, "Chia sẻ ứng dụng"));
        } else if (id == R.id.thoat) {
            // Shows the same rate-or-exit dialog as onBackPressed. Only the Exit button finishes
            // the activity. Because the dialog is cancelable, tapping outside it simply dismisses
            // it and the app stays open.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(true);
            alertDialog.setTitle("RATE THIS APP !");
            alertDialog.setMessage("If you enjoy using this app, please take a moment to rate app. Thanks for your support !");
            alertDialog.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        //Goi app nếu có maket không thì open ink otps
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Welcome.appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Welcome.appPackageName)));

                    }
                }
            });
            alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.show();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Thoát app
    @Override
    public void onBackPressed() {
        // Replaces the default back action. The activity closes only through the dialog's Exit
        // button, while Rate Now opens the store and leaves this screen running underneath.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true);
        alertDialog.setTitle("RATE THIS APP !");
        alertDialog.setMessage("If you enjoy using this app, please take a moment to rate app. Thanks for your support !");
        alertDialog.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    //Goi app nếu có maket không thì open ink otps
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Welcome.appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Welcome.appPackageName)));

                }
            }
        });
        alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each submit and each change of the query text re-filters the adapter and expands the
        // groups again. Returning false leaves the SearchView's own default handling in place.
        getMenuInflater().inflate(R.menu.seach, menu);
        MenuItem searchItem = menu.findItem(R.id.mnuSeach);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listAdapter.filterData(query);
                expandAll();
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

    /**
     * Takes the group count from the adapter rather than from manggroup. After a filter, it
     * therefore expands exactly the groups the adapter currently reports.
     */
    private void expandAll() {
        int count = listAdapter.getGroupCount();
        for (int i = 0;i < count; i++ ) {
            myList.expandGroup(i);
        }
    }

    private void loadData() {

        // Builds three fixed groups. The ids run consecutively across them (1–24, 25–43, 44–63),
        // so each id stays unique and maps to its own asset page even where a title repeats:
        // "Create Database" is id 8 in the first group and id 50 in the third.
        ArrayList<DoiTuongChild> mang0 = new ArrayList<DoiTuongChild>();
        mang0.add(new DoiTuongChild("1","Overview"));
        mang0.add(new DoiTuongChild("2","RDBMS Concepts"));
        mang0.add(new DoiTuongChild("3","Databases"));
        mang0.add(new DoiTuongChild("4","Syntax"));
        mang0.add(new DoiTuongChild("5","Data Types"));
        mang0.add(new DoiTuongChild("6","Operators"));
        mang0.add(new DoiTuongChild("7","Expressions"));
        mang0.add(new DoiTuongChild("8","Create Database"));
        mang0.add(new DoiTuongChild("9","Drop Database"));
        mang0.add(new DoiTuongChild("10","Select Database"));
        mang0.add(new DoiTuongChild("11","Create Table"));
        mang0.add(new DoiTuongChild("12","Drop Table"));
        mang0.add(new DoiTuongChild("13","Insert Query"));
        mang0.add(new DoiTuongChild("14","Select Query"));
        mang0.add(new DoiTuongChild("15","Where Clause"));
        mang0.add(new DoiTuongChild("16","AND & OR Clauses"));
        mang0.add(new DoiTuongChild("17","Update Query"));
        mang0.add(new DoiTuongChild("18","Delete Query"));
        mang0.add(new DoiTuongChild("19","Like Clause"));
        mang0.add(new DoiTuongChild("20","Top Clause"));
        mang0.add(new DoiTuongChild("21","Order By"));
        mang0.add(new DoiTuongChild("22","Group By"));
        mang0.add(new DoiTuongChild("23","Distinct Keyword"));
        mang0.add(new DoiTuongChild("24","Sorting Results"));


        ArrayList<DoiTuongChild> mang1 = new ArrayList<DoiTuongChild>();
        mang1.add(new DoiTuongChild("25","Constraints"));
        mang1.add(new DoiTuongChild("26","Using Joins"));
        mang1.add(new DoiTuongChild("27","Unions Clause"));
        mang1.add(new DoiTuongChild("28","NULL Values"));
        mang1.add(new DoiTuongChild("29","Alias Syntax"));
        mang1.add(new DoiTuongChild("30","Indexes"));
        mang1.add(new DoiTuongChild("31","Alter Command"));
        mang1.add(new DoiTuongChild("32","Truncate Table"));
        mang1.add(new DoiTuongChild("33","Using Views"));
        mang1.add(new DoiTuongChild("34","Having Clause"));
        mang1.add(new DoiTuongChild("35","Transactions"));
        mang1.add(new DoiTuongChild("36","Wildcards"));
        mang1.add(new DoiTuongChild("37","Date Functions"));
        mang1.add(new DoiTuongChild("38","Temporary Tables"));
        mang1.add(new DoiTuongChild("39","Clone Tables"));
        mang1.add(new DoiTuongChild("40","Sub Queries"));
        mang1.add(new DoiTuongChild("41","Using Sequences"));
        mang1.add(new DoiTuongChild("42","Handling Duplicates"));
        mang1.add(new DoiTuongChild("43","Injection"));

        ArrayList<DoiTuongChild> mang2 = new ArrayList<DoiTuongChild>();
        mang2.add(new DoiTuongChild("44","Overview"));
        mang2.add(new DoiTuongChild("45","Editions"));
        mang2.add(new DoiTuongChild("46","Installation"));
        mang2.add(new DoiTuongChild("47","Architecture"));
        mang2.add(new DoiTuongChild("48","Managment Studio"));
        mang2.add(new DoiTuongChild("49","Login Database"));
        mang2.add(new DoiTuongChild("50","Create Database"));
        mang2.add(new DoiTuongChild("51","Select Database"));
        mang2.add(new DoiTuongChild("52","Drop Database"));
        mang2.add(new DoiTuongChild("53","Creating Backups"));
        mang2.add(new DoiTuongChild("54","Restoring Databases"));
        mang2.add(new DoiTuongChild("55","Create Users"));
        mang2.add(new DoiTuongChild("56","Assign Permissions"));
        mang2.add(new DoiTuongChild("57","Monitor Database"));
        mang2.add(new DoiTuongChild("58","Services"));
        mang2.add(new DoiTuongChild("59","HA Technologies"));
        mang2.add(new DoiTuongChild("60","Reporting services"));
        mang2.add(new DoiTuongChild("61","Execution Plans"));
        mang2.add(new DoiTuongChild("62","Integration Services"));
        mang2.add(new DoiTuongChild("63","Analysis Services"));


        // The order of these calls is the order in which the groups are displayed.
        manggroup.add(new DoiTuongGroup("Basic SQL Tutorial", mang0));
        manggroup.add(new DoiTuongGroup("Advanced SQL", mang1));
        manggroup.add(new DoiTuongGroup("SQL Server Tutorial", mang2));

    }
}
