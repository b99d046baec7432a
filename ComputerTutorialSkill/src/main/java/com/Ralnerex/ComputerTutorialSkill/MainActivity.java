/*
 * Builds the home screen of the tutorial app: a toolbar tied to a navigation drawer, a banner ad,
 * an interstitial ad and an expandable list of three tutorial groups. onCreate fills manggroup
 * through loadData, builds the adapter from it, then opens every group with expandAll. Tapping a
 * topic starts NoiDungChiTiet with the topic's id in the "idfile" extra, sometimes after an
 * interstitial. The search box in the options menu filters through the adapter and reopens all
 * groups. The back key and the drawer's exit item both show a rate-or-exit dialog whose store
 * links use Welcome.appPackageName.
 */
package com.Ralnerex.ComputerTutorialSkill;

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

import com.Ralnerex.ComputerTutorialSkill.DoiTuong.DoiTuongChild;
import com.Ralnerex.ComputerTutorialSkill.DoiTuong.DoiTuongGroup;
import com.Ralnerex.ComputerTutorialSkill.MyAdapter.MyListAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * List widget found in onCreate; expandAll opens its groups by index.
     */
    private ExpandableListView myList;
    /**
     * Adapter built once in onCreate; child clicks, search and expandAll all read groups through
     * it, so its group and child positions are the ones the list shows.
     */
    private MyListAdapter listAdapter;
    /**
     * Full set of groups, filled once by loadData; group positions follow the order of adding: 0
     * fundamentals, 1 basics, 2 operating system.
     */
    private ArrayList<DoiTuongGroup> manggroup = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home button to the drawer; adding it as a listener keeps
        // its icon in step as the drawer slides, and syncState sets the icon to match the drawer's
        // current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the home item as the current screen in the drawer.
        navigationView.setCheckedItem(R.id.home);

        // The interstitial is loaded once here and reused by the child-click listener, which is
        // why it is final; after each close that listener requests the next one.
        final InterstitialAd iad= new InterstitialAd(this.getApplicationContext());
        iad.setAdUnitId(this.getApplicationContext().getString(R.string.FullNoiDung));
        AdRequest adRequestff = new AdRequest.Builder().build();
        iad.loadAd(adRequestff);
        MobileAds.initialize(this.getApplicationContext(),getString(R.string.idapp));
        final AdView mAdView = findViewById(R.id.adviewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is made visible only from onAdLoaded, so until an ad arrives it keeps
        // whatever visibility the layout gives it.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        
        // loadData must run before the adapter is built from manggroup just below, or the adapter
        // would receive a list with no groups.
        loadData();
        
        myList =findViewById(R.id.expandableList);
        listAdapter = new MyListAdapter(this.getApplicationContext(), manggroup);
        myList.setAdapter(listAdapter);
        
        // Opens every group at start so all topics are visible without tapping a heading.
        expandAll();
        
        myList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupposition, long l) {
                // Returning false lets the list handle the tap itself, so tapping a heading still
                // expands or collapses it.
                return false;
            }
        });
        
        myList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupposition, final int childposition, long l) {

                // The position pair indexes the adapter's current groups, so after a search the
                // child is looked up in the filtered list, not in manggroup.
                final Intent i = new Intent(MainActivity.this.getApplicationContext(),NoiDungChiTiet.class);
                // The "idfile" extra carries the tapped child's idhinh, read from the list as shown.
                i.putExtra("idfile", ((DoiTuongChild) listAdapter.getChild(groupposition, childposition)).getIdhinh());

                // An interstitial is shown only when one has loaded and the child's position
                // within its group is even: positions 0, 2 and 4 go through the ad, while position
                // 3 gives 3 % 2 = 1 and opens the page at once. The count restarts in each group.
                if(iad.isLoaded()&& childposition%2==0) {
                    iad.show();
                    // In the ad path the page opens only when the ad closes, after the next
                    // interstitial has been requested so a later tap can show one.
                    iad.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {

                            AdRequest adRequest = new AdRequest.Builder()
                                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                                    .build();
                            iad.loadAd(adRequest);
                            startActivity(i);
                        }
                    });
                }
                else {
                    startActivity(i);
                }
                // True marks the child click as handled.
                return true;
            }
        });
    }

    /**
     * Back never closes the screen directly: it shows a dialog, and only its Exit button finishes
     * the activity. Because the dialog is cancelable, back or an outside tap just dismisses it and
     * leaves the user here.
     */
    @Override
    public void onBackPressed() {
        // for exit app
        AlertDialog.Builder  alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true);
        alertDialog.setTitle("RATE THIS APP !");
        alertDialog.setMessage("If you enjoy using this app, please take a moment to rate app. Thanks for your support !");
        alertDialog.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // The market: link opens the store app; when no activity can handle it,
                // ActivityNotFoundException is caught and the same listing opens as a web page.
                // Both links need Welcome.appPackageName, which Welcome sets before it starts this
                // activity.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + Welcome.appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="+Welcome.appPackageName)));
                }
            }
        });

        alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // finish closes only this activity; Welcome already finished itself right after
                // starting it.
                MainActivity.this.finish();
            }
        });

        alertDialog.show();

    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach, menu);

        // The search widget is the action view of the mnuSeach item from the inflated menu.
        final MenuItem searchItem = menu.findItem(R.id.mnuSeach);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Filtering runs on every keystroke as well as on submit, and expandAll follows each
        // filter so the groups left after it are shown open. Returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                listAdapter.filterData(query);
                expandAll();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                listAdapter.filterData(s);
                expandAll();
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Reads the group count from the adapter, not from manggroup, so after a search it opens only
     * the groups in the filtered list. The adapter must already be set on myList when this runs.
     */
    private void expandAll() {
        int count = listAdapter.getGroupCount();

        for (int i=0;i<count;i++){

            myList.expandGroup(i);
        }

    }
    
    /**
     * Each drawer item stays here, starts another screen or opens a link; the drawer then closes
     * for every item, home included. Returning true shows the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.home) {
            // already on the home screen
        } else if (id == R.id.shortcut) {
            // Opens the detail screen with the fixed id "win10shortcut" instead of an id taken
            // from the list.
            Intent j = new Intent(this.getApplicationContext(), NoiDungChiTiet.class);
            j.putExtra("idfile", "win10shortcut");
            startActivity(j);
        }else if (id == R.id.gioithieu) {
            Intent j=new Intent(this.getApplicationContext(), ActivityGioiThieu.class);
            startActivity(j);
        } else if (id == R.id.danhgia) {
            try {
                // Same store fallback as the rate dialog: market link first, web listing when no
                // app takes it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Welcome.appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="+Welcome.appPackageName)));
            }

        } else if (id == R.id.themungdung) {
            // The developer page address comes from the LinkGoogleDev string resource.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(getString(R.string.LinkGoogleDev))));
        } else if (id == R.id.share) {
            // Shares the web store link as plain text through a chooser, so the user picks the
            // receiving app each time.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+Welcome.appPackageName);
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent,"Chia sẻ ứng dụng"));
        } else if (id == R.id.thoat) {


            // Same rate-or-exit dialog as onBackPressed; Exit finishes this activity.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(true);
            alertDialog.setTitle("RATE THIS APP !");
            alertDialog.setMessage("If you enjoy using this app, please take a moment to rate app. Thanks for your support !");
            alertDialog.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + Welcome.appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="+Welcome.appPackageName)));
                    }
                }
            });

            alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    MainActivity.this.finish();
                }
            });

            alertDialog.show();
        }

        // Looked up again because onCreate keeps the drawer only in a local variable.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds three groups of topics in a fixed order. The first strings run from "1" to "51" with
     * no gap or repeat across all three groups, and several titles begin with a space.
     */
    private void loadData() {

        // computer fundamental
        ArrayList<DoiTuongChild> mang0 = new ArrayList<>();
        // Group 0 holds entries "1" to "22".
        mang0.add(new DoiTuongChild("1","Computer - Overview"));
        mang0.add(new DoiTuongChild("2"," Applications"));
        mang0.add(new DoiTuongChild("3"," Generations"));
        mang0.add(new DoiTuongChild("4"," Types"));
        mang0.add(new DoiTuongChild("5"," Components"));
        mang0.add(new DoiTuongChild("6"," CPU"));
        mang0.add(new DoiTuongChild("7"," Input Devices"));
        mang0.add(new DoiTuongChild("8"," Output Devices"));
        mang0.add(new DoiTuongChild("9"," Memory"));
        mang0.add(new DoiTuongChild("10"," RAM"));
        mang0.add(new DoiTuongChild("11"," Read Only Memory"));
        mang0.add(new DoiTuongChild("12"," Motherboard"));
        mang0.add(new DoiTuongChild("13"," Memory Units"));
        mang0.add(new DoiTuongChild("14"," Ports"));
        mang0.add(new DoiTuongChild("15"," Hardware"));
        mang0.add(new DoiTuongChild("16"," Software"));
        mang0.add(new DoiTuongChild("17"," Number System"));
        mang0.add(new DoiTuongChild("18"," Number Conversion"));
        mang0.add(new DoiTuongChild("19"," Data and Information"));
        mang0.add(new DoiTuongChild("20"," Networking"));
        mang0.add(new DoiTuongChild("21"," Operating System"));
        mang0.add(new DoiTuongChild("22"," Internet and Intranet"));
        // BOC (BASIC OF COMPUTER)
        ArrayList<DoiTuongChild> mang1 = new ArrayList<>();
        // Group 1 continues the numbering from "23" to "36".
        mang1.add(new DoiTuongChild("23","Introduction"));
        mang1.add(new DoiTuongChild("24","Classifications"));
        mang1.add(new DoiTuongChild("25","System Software Concepts"));
        mang1.add(new DoiTuongChild("26","System Software"));
        mang1.add(new DoiTuongChild("27","Functions of Operating System"));
        mang1.add(new DoiTuongChild("28","Types of Operating System"));
        mang1.add(new DoiTuongChild("29","Basics of Computers Utility S/W"));
        mang1.add(new DoiTuongChild("30","Open Source Software"));
        mang1.add(new DoiTuongChild("31","Basics of Computers Office Tools"));
        mang1.add(new DoiTuongChild("32","Domain Specific Tools"));
        mang1.add(new DoiTuongChild("33","Number System"));
        mang1.add(new DoiTuongChild("34","Number System Conversion"));
        mang1.add(new DoiTuongChild("35","Microprocessor Concepts"));
        mang1.add(new DoiTuongChild("36","Evolution of Microprocessor"));
        // operating system
        ArrayList<DoiTuongChild> mang2 = new ArrayList<>();
        // Group 2 runs from "37" to "51".
        mang2.add(new DoiTuongChild("37","OS - Overview"));
        mang2.add(new DoiTuongChild("38","OS - Types"));
        mang2.add(new DoiTuongChild("39","OS - Services"));
        mang2.add(new DoiTuongChild("40","OS - Properties"));
        mang2.add(new DoiTuongChild("41","OS - Processes"));
        mang2.add(new DoiTuongChild("42","OS - Process Scheduling"));
        mang2.add(new DoiTuongChild("43","OS - Scheduling algorithms"));
        mang2.add(new DoiTuongChild("44","OS - Multi-threading"));
        mang2.add(new DoiTuongChild("45","OS - Memory Management"));
        mang2.add(new DoiTuongChild("46","OS - Virtual Memory"));
        mang2.add(new DoiTuongChild("47","OS - I/O Hardware"));
        mang2.add(new DoiTuongChild("48","OS - I/O Software"));
        mang2.add(new DoiTuongChild("49","OS - File System"));
        mang2.add(new DoiTuongChild("50","OS - Security"));
        mang2.add(new DoiTuongChild("51","OS - Linux"));



        // The order of adding sets group positions 0, 1 and 2, which the list, expandAll and child
        // clicks all use.
        manggroup.add(new DoiTuongGroup("Computer Fundamentals",mang0));
        manggroup.add(new DoiTuongGroup("Basics of Computers Tutorial",mang1));
        manggroup.add(new DoiTuongGroup("Operating System Tutorial",mang2));

    }
}
