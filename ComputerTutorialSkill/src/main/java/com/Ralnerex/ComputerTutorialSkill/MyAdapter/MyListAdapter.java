/*
 * Backs an ExpandableListView with groups of DoiTuongChild rows and supports text filtering. Two
 * lists are held: manggroup keeps every group passed in, while manggroupnew is what the list shows
 * and what all getter and view methods read. filterData rebuilds manggroupnew from manggroup and
 * calls notifyDataSetChanged so the view redraws.
 */
package com.Ralnerex.ComputerTutorialSkill.MyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.Ralnerex.ComputerTutorialSkill.DoiTuong.DoiTuongChild;
import com.Ralnerex.ComputerTutorialSkill.DoiTuong.DoiTuongGroup;
import com.Ralnerex.ComputerTutorialSkill.R;

import java.util.ArrayList;

public class MyListAdapter extends BaseExpandableListAdapter{
    private Context context;
    private ArrayList<DoiTuongGroup> manggroupnew;

    private ArrayList<DoiTuongGroup> manggroup;

    /**
     * Copies the incoming groups into two separate lists, so clearing the shown list in filterData
     * leaves the full list intact; the group objects themselves are shared.
     */
    public MyListAdapter(Context context, ArrayList<DoiTuongGroup> manggroupnew) {
        this.context = context;
        this.manggroupnew = new ArrayList<>();
        this.manggroupnew.addAll(manggroupnew);
        this.manggroup=new ArrayList<>();
        this.manggroup.addAll(manggroupnew);

    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<DoiTuongChild>mangchild=manggroupnew.get(groupPosition).getMangchild();
        return mangchild.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are just their positions in the shown list, so they change after
        // each filter.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DoiTuongChild doituong=(DoiTuongChild)getChild(groupPosition,childPosition);
        View viewchild= LayoutInflater.from(context).inflate(R.layout.dongchild,null,false);

        TextView tenchild=viewchild.findViewById(R.id.tenchild);


        // Only tieude is shown, with surrounding whitespace trimmed; a null tieude would throw
        // here.
        tenchild.setText(doituong.getTieude().trim());
        return viewchild;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<DoiTuongChild>mangchild=manggroupnew.get(groupPosition).getMangchild();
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
    public View getGroupView(int groupPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DoiTuongGroup doiTuongGroup=(DoiTuongGroup) getGroup(groupPosition);
        View viewgroup= LayoutInflater.from(context).inflate(R.layout.donggroup,null,false);
        TextView tengroup=viewgroup.findViewById(R.id.tengroup);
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
    /**
     * Matching is a case-insensitive substring test on each child's tieude, and a null query
     * throws at toLowerCase. For query "Word", a group with children "Word basics" and "Excel" is
     * replaced in the shown list by a new group holding only "Word basics", and groups with no
     * match are dropped.
     */
    public void filterData(String query){
        query=query.toLowerCase();
        manggroupnew.clear();
      if (query.isEmpty()){
            manggroupnew.addAll(manggroup);
        }
      else {
           // keep only groups that still have matching children
           for (DoiTuongGroup   dtg:manggroup){
               ArrayList<DoiTuongChild> mangchild=dtg.getMangchild();
               ArrayList<DoiTuongChild> mangchildnew=new ArrayList<>();
               for (DoiTuongChild dt:mangchild){
                   if (dt.getTieude().toLowerCase().contains(query)){
                       mangchildnew.add(dt);
                   }
               }
               if (mangchildnew.size()>0){
                   // A fresh group is built so the original group's child list in manggroup is
                   // never trimmed by filtering.
                   DoiTuongGroup ndoiTuongGroup=new DoiTuongGroup(dtg.getName(),mangchildnew);
                   manggroupnew.add(ndoiTuongGroup);

               }

           }

        }

        notifyDataSetChanged();
    }

}
