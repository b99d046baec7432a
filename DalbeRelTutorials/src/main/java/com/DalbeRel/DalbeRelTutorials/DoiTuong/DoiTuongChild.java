/*
 * Plain mutable holder pairing two strings, idhinh and tieude; the adapter reads tieude both for
 * row text and for search matching.
 */
package com.DalbeRel.DalbeRelTutorials.DoiTuong;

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
