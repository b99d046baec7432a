/*
 * Named group that holds a list of DoiTuongChild items; the constructor and setter store the
 * caller's list itself, so later changes to that list show through the group.
 */
package com.DalbeRel.DalbeRelTutorials.DoiTuong;

import java.util.ArrayList;

public class DoiTuongGroup {

    private String name;
    /**
     * The empty list created here is replaced by the constructor argument, which is stored as
     * given.
     */
    private ArrayList<DoiTuongChild> Mangchild = new ArrayList<>();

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
