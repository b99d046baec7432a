/*
 * Lists items in a RecyclerView as cards with a title and an image, and narrows the list by a
 * case-insensitive substring of each title. The adapter keeps two lists: the one it displays and a
 * snapshot taken at construction, and filter rebuilds the displayed list from that snapshot. Each
 * view holder loads its own interstitial ad. On a tap, the holder opens the detail activity with
 * the displayed list and the tapped position, showing the ad first on even positions when it has
 * loaded.
 */
package com.WelneTix.ThitHeo.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelneTix.ThitHeo.DoiTuong.DoiTuongApp;
import com.WelneTix.ThitHeo.NoiDungChiTiet;
import com.WelneTix.ThitHeo.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

public class MyAdapterRecycleDanhSach extends RecyclerView.Adapter<MyAdapterRecycleDanhSach.MyViewHolder> {
    /**
     * Displayed list; it is the caller's own list object, so filter clears and refills the
     * caller's list as well.
     */
    private ArrayList<DoiTuongApp> mangtruyen;
    /**
     * Snapshot of every item at construction time; filter reads only from it, so items added to
     * the caller's list afterwards are dropped by the next filter call.
     */
    private ArrayList<DoiTuongApp> mangtruyenloc;

    private Context context;
    private int tab;

    public MyAdapterRecycleDanhSach(Context context, ArrayList<DoiTuongApp> mangtruyen, int tab) {
        this.mangtruyen = mangtruyen;
        this.context = context;
        this.tab = tab;
        mangtruyenloc = new ArrayList<DoiTuongApp>();
        mangtruyenloc.addAll(mangtruyen);
    }

    @Override
    public MyAdapterRecycleDanhSach.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_list, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyAdapterRecycleDanhSach.MyViewHolder holder, int position) {
        // Reads from the displayed list, so positions follow the current filter result.
        final DoiTuongApp doituong = mangtruyen.get(position);
        holder.tieude.setText(doituong.getTenmon());
        // Glide scales the image to fill the view with cropping, and shows the error drawable if
        // loading fails.
        Glide.with(context).load(doituong.getHinhanh())
                .centerCrop()
                .error(R.drawable.loi)
                .into(holder.hinhanh);
    }

    //trả về số lượng dữ liệu
    @Override
    public int getItemCount() {

        return mangtruyen.size();
    }

    /**
     * Lower-cases the query and each title with the default locale, then keeps the titles that
     * contain the query. For example, the query "AN" becomes "an" and keeps "Canh" but drops
     * "Cơm", while an empty query restores the whole snapshot.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        mangtruyen.clear();
        if (charText.length() == 0) {
            mangtruyen.addAll(mangtruyenloc);
        } else {
            for (DoiTuongApp doituong : mangtruyenloc) {
                if (doituong.getTenmon().toLowerCase(Locale.getDefault()).contains(charText)) {
                    mangtruyen.add(doituong);
                }
            }
        }
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tieude;
        public ImageView hinhanh;

        public MyViewHolder(View itemView) {
            super(itemView);
            tieude = itemView.findViewById(R.id.tieude);
            hinhanh = itemView.findViewById(R.id.hinhanh);
            // Each holder creates its own interstitial and starts loading it when the holder is
            // constructed, so loading begins before any tap.
            final InterstitialAd iad1 = new InterstitialAd(context);
            iad1.setAdUnitId(context.getString(R.string.FullNoiDung));
            AdRequest adRequestfull = new AdRequest.Builder()
                    .build();
            iad1.loadAd(adRequestfull);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps on a row that has been removed or is not yet laid out, where
                    // the adapter position is NO_POSITION.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        final int p = getAdapterPosition();
                        // show the interstitial only on every other item
                        if (p % 2 == 0) {
                            // If the ad has not finished loading, the detail screen opens at once
                            // instead of waiting for it.
                            if (iad1.isLoaded()) {
                                iad1.show();
                                iad1.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder()
                                                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                                                .build();
                                        iad1.loadAd(adRequest);
                                        Intent i = new Intent(context, NoiDungChiTiet.class);
                                        // Passes the whole displayed list and the index within it,
                                        // so the detail screen reads the same filtered order the
                                        // user tapped.
                                        i.putExtra("mangvideo", mangtruyen);
                                        i.putExtra("position", p);
                                        // This flag lets startActivity run from a context that is
                                        // not an Activity.
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(i);
                                    }
                                });
                            } else {
                                Intent i = new Intent(context, NoiDungChiTiet.class);
                                i.putExtra("mangvideo", mangtruyen);
                                i.putExtra("position", p);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                            }
                        } else {
                            Intent i = new Intent(context, NoiDungChiTiet.class);
                            i.putExtra("mangvideo", mangtruyen);
                            i.putExtra("position", p);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i);
                        }


                    }
                }
            });

        }
    }

}
