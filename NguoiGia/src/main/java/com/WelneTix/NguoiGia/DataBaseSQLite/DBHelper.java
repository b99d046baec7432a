/*
 * Copies the bundled SQLite file from assets to the app's database path, then reads the MonAn rows
 * from that copy into DoiTuongApp objects. checkDataBase reports whether the copy exists.
 * createDataBase writes the copy, and getDanhSachMonAn needs it to be in place before it can open
 * the file.
 */
package com.WelneTix.NguoiGia.DataBaseSQLite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.WelneTix.NguoiGia.DoiTuong.DoiTuongApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The dish database: shipped in assets, copied once to the app's database path, then read there.
 */
public class DBHelper {
    private static final String DB_NAME = "NguoiGia.sqlite";
    private Context context;

    public DBHelper(Context context) {
        this.context = context;
    }

    public boolean checkDataBase() {
        return context.getDatabasePath(DB_NAME).exists();
    }

    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // The databases directory may not exist yet, and FileOutputStream would fail without it.
        file.getParentFile().mkdirs();
        InputStream input = context.getAssets().open(DB_NAME);
        OutputStream output = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
        // actually read.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.close();
        input.close();
    }

    public ArrayList<DoiTuongApp> getDanhSachMonAn() {
        ArrayList<DoiTuongApp> mangmonan = new ArrayList<>();
        // The file is opened read-only, straight from the copied path.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT tenmon, hinhanh, noidung FROM MonAn ORDER BY id", null);
        while (cursor.moveToNext()) {
            // The column indexes follow the SELECT order, which is also the constructor order:
            // name, image, page.
            mangmonan.add(new DoiTuongApp(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        db.close();
        return mangmonan;
    }
}
