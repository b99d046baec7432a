/*
 * Feeds a two-level expandable list of DoiTuongGroup headers and their DoiTuongChild rows, and
 * narrows it by a search string. Two lists are kept: manggroup, the full set copied once at
 * construction, and manggroupnew, the visible set that every count, getter and view method reads.
 * filterData rebuilds the visible set from the full one and then calls notifyDataSetChanged so the
 * list view asks again for counts and views.
 */
package com.DalbeRel.DalbeRelTutorials.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.DalbeRel.DalbeRelTutorials.DoiTuong.DoiTuongChild;
import com.DalbeRel.DalbeRelTutorials.DoiTuong.DoiTuongGroup;
import com.DalbeRel.DalbeRelTutorials.R;

import java.util.ArrayList;

public class MyListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<DoiTuongGroup> manggroup;
    /**
     * Visible groups; after a search it holds new filtered group objects, so positions here can
     * differ from positions in manggroup.
     */
    private ArrayList<DoiTuongGroup> manggroupnew;

    public MyListAdapter(Context context, ArrayList<DoiTuongGroup> manggroup) {
        this.context = context;
        this.manggroupnew = new ArrayList<>();
        // Both lists get their own copy of the caller's references: later adds or removes on the
        // caller's list don't show, but the group objects themselves are shared.
        manggroupnew.addAll(manggroup);

        this.manggroup = new ArrayList<>();
        this.manggroup.addAll(manggroup);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<DoiTuongChild> mangchild = manggroupnew.get(groupPosition).getMangchild();
        return mangchild.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the visible list, not tied to a particular child object.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        DoiTuongChild doituong = (DoiTuongChild) getChild(groupPosition,childPosition);
        // A fresh row is inflated on every call; the view argument passed in is not reused.
        View viewchild = LayoutInflater.from(context).inflate(R.layout.dongchild,null,false);

        TextView tenchild =viewchild.findViewById(R.id.tenchild);
        // Trimming is for display only; filterData matches against the untrimmed title.
        tenchild.setText(doituong.getTieude().trim());

        return viewchild;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<DoiTuongChild> mangchild = manggroupnew.get(groupPosition).getMangchild();
        return mangchild.size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return manggroupnew.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return manggroupnew.size();
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        DoiTuongGroup doiTuongGroup = (DoiTuongGroup) getGroup(groupPosition);
        View viewgroup = LayoutInflater.from(context).inflate(R.layout.donggroup,null,false);

        TextView tengroup = viewgroup.findViewById(R.id.tengroup);
        tengroup.setText(doiTuongGroup.getName());

        return viewgroup;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void filterData(String query){

        // Lowercasing both the query and each title makes the match case-insensitive; a null query
        // throws a NullPointerException here.
        query = query.toLowerCase();
        manggroupnew.clear();

        // An empty query restores every group from the full list, including groups with no
        // children.
        if(query.isEmpty()){
            manggroupnew.addAll(manggroup);
        }
        else {

            for (DoiTuongGroup doiTuongGroup : manggroup){
                ArrayList<DoiTuongChild> mangchild = doiTuongGroup.getMangchild();
                ArrayList<DoiTuongChild> mangchildnew = new ArrayList<>();
                for (DoiTuongChild doiTuongChild : mangchild) {
                    if (doiTuongChild.getTieude().toLowerCase().contains(query)) {
                        mangchildnew.add(doiTuongChild);
                    }

                }

                // Groups left with no matching child are dropped; a kept group is a new
                // DoiTuongGroup with the same name and only the matches, so the originals stay
                // whole. Example: query "ja" on a group with titles "Java" and "Linux" keeps that
                // group with just "Java".
                if (mangchildnew.size() > 0) {
                    DoiTuongGroup ndoiTuongGroup = new DoiTuongGroup(doiTuongGroup.getName(),mangchildnew);
                    manggroupnew.add(ndoiTuongGroup);
                }


            }

        }
        notifyDataSetChanged();

    }
}
