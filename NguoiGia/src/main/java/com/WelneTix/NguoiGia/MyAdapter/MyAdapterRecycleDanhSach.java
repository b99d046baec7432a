/*
 * Binds a shared list of DoiTuongApp items to card rows that show a title and a Glide-loaded
 * image, and filter() narrows that same list by title while a private copy keeps every original
 * item. Tapping a row opens NoiDungChiTiet with the list as currently filtered and the tapped
 * index. On rows with an even index, an interstitial ad that was preloaded when the holder was
 * created is shown first if it is ready, and the screen opens only after the ad is closed.
 */
package com.WelneTix.NguoiGia.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelneTix.NguoiGia.DoiTuong.DoiTuongApp;
import com.WelneTix.NguoiGia.NoiDungChiTiet;
import com.WelneTix.NguoiGia.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

public class MyAdapterRecycleDanhSach extends RecyclerView.Adapter<MyAdapterRecycleDanhSach.MyViewHolder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy: filter() clears and refills it, so the caller
     * sees the same filtered contents, and rows and click positions index into it.
     */
    private ArrayList<DoiTuongApp> mangtruyen;
    private int tab;
    /**
     * Snapshot of every item, taken at construction; filter() always rebuilds from it, so
     * narrowing twice in a row still searches the full set.
     */
    private ArrayList<DoiTuongApp> mangtruyenloc;


    public MyAdapterRecycleDanhSach(Context context, ArrayList<DoiTuongApp> mangtruyen,int tab) {
        this.mangtruyen = mangtruyen;
        this.context = context;
        this.tab=tab;
        this.mangtruyenloc = new ArrayList<DoiTuongApp>();
        this.mangtruyenloc.addAll(mangtruyen);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tieude;
        public ImageView hinhanh;
        public MyViewHolder(View itemView) {
            super(itemView);
            tieude = itemView.findViewById(R.id.tieude);
            hinhanh = itemView.findViewById(R.id.hinhanh);

            // Every holder builds and requests its own interstitial, so each newly created row
            // view issues one ad request.
            final InterstitialAd iad1 = new InterstitialAd(context);
            iad1.setAdUnitId(context.getString(R.string.FullNoiDung));
            AdRequest adRequestfull = new AdRequest.Builder().build();
            iad1.loadAd(adRequestfull);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // p indexes the filtered list, which is also the list sent. After a filter
                        // leaves three items, a tap on the second gives p = 1, which is odd, so
                        // item 1 of those three opens directly.
                        final int p=getAdapterPosition();
                        if (p % 2 == 0) {
                            if (iad1.isLoaded()) {
                                iad1.show();
                                iad1.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                                        // A new ad is requested before navigating, so the next
                                        // even-row tap on this holder can show one again.
                                        iad1.loadAd(adRequest);
                                        Intent i = new Intent(context, NoiDungChiTiet.class);
                                        // The list travels as a Serializable extra, so its
                                        // elements must be serializable; the receiving activity
                                        // has to read it back under these same key names.
                                        i.putExtra("mangvideo", mangtruyen);
                                        i.putExtra("position", p);
                                        // This flag is required when context is not an Activity,
                                        // because starting an activity from another context
                                        // without a new-task flag throws.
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
                        }else {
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

    @Override
    public MyAdapterRecycleDanhSach.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it is not attached here; RecyclerView adds it
        // when the holder is used.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_list, null);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DoiTuongApp doituong = mangtruyen.get(position);
        holder.tieude.setText(doituong.getTenmon());
        // If the image fails to load, the error drawable is shown in its place.
        Glide.with(context).load(doituong.getHinhanh())
                .centerCrop()
                .error(R.drawable.loi)
                .into(holder.hinhanh);
    }

    @Override
    public int getItemCount() {
        return mangtruyen.size();
    }


    public void filter(String charText) {
        // Both the query and each title are lowercased with the default locale, so matching is a
        // case-insensitive substring test: the query "AB" matches a title "xaby".
        charText = charText.toLowerCase(Locale.getDefault());
        mangtruyen.clear();
        // An empty query restores every original item in its original order.
        if (charText.length() == 0) {
            mangtruyen.addAll(mangtruyenloc);
        } else {
            for (DoiTuongApp doituong : mangtruyenloc) {
                if (doituong.getTenmon().toLowerCase(Locale.getDefault()).contains(charText)) {
                    mangtruyen.add(doituong);
                }
            }
        }
        // The whole list is refreshed, since any number of rows may have appeared or vanished.
        notifyDataSetChanged();
    }
}
