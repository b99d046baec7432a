/*
 * Holds one list entry: an id string and a title, both replaceable through setters. The adapter
 * shows the trimmed title and searches it case-insensitively.
 */
package com.SQL.SQLTutorials.DoiTuong;

public class DoiTuongChild {
    private String idhinh;

    private String tieude;


    public DoiTuongChild(String idhinh, String tieude) {
        this.idhinh = idhinh;
        this.tieude = tieude;
    }

    public String getIdhinh() {
        return idhinh;
    }

    public void setIdhinh(String idhinh) {
        this.idhinh = idhinh;
    }

    public String getTieude() {
        return tieude;
    }

    public void setTieude(String tieude) {
        this.tieude = tieude;
    }


}
