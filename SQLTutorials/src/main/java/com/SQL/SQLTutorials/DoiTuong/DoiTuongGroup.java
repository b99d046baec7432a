/*
 * Pairs a group name with its list of entries; the constructor and setter keep the list passed in,
 * not a copy, so later changes to that list appear through getMangchild.
 */
package com.SQL.SQLTutorials.DoiTuong;

import java.util.ArrayList;

public class DoiTuongGroup {
    private String name;
    /**
     * The empty list set here is always replaced by the constructor's argument.
     */
    private ArrayList<DoiTuongChild>Mangchild=new ArrayList<DoiTuongChild>();

    public DoiTuongGroup(String name, ArrayList<DoiTuongChild> mangchild) {
        this.name = name;
        Mangchild = mangchild;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<DoiTuongChild> getMangchild() {
        return Mangchild;
    }

    public void setMangchild(ArrayList<DoiTuongChild> mangchild) {
        Mangchild = mangchild;
    }
}
