package com.WelneTix.NguoiGia.DoiTuong;

import java.io.Serializable;

/**
 * One dish: its name, and the file:///android_asset/ links of its image and of its page.
 */
public class DoiTuongApp implements Serializable {
    private String tenmon;
    private String hinhanh;
    private String noidung;

    public DoiTuongApp(String tenmon, String hinhanh, String noidung) {
        this.tenmon = tenmon;
        this.hinhanh = hinhanh;
        this.noidung = noidung;
    }

    public String getTenmon() {
        return tenmon;
    }

    public String getHinhanh() {
        return hinhanh;
    }

    public String getNoidung() {
        return noidung;
    }
}
