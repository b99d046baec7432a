/*
 * Shows a list of DoiTuongApp items as cards, each with a title and a Glide-loaded image, and
 * opens NoiDungChiTiet for the tapped item. The adapter displays and filters mangtruyen in place,
 * rebuilding it from the mangtruyenloc copy made at construction, so filter also changes the list
 * object the caller passed in. Each view holder loads its own interstitial ad. A tap on an even
 * position shows that ad when it is ready and opens the detail screen only after the ad closes,
 * while other taps open it at once. The detail screen receives the whole current list plus the
 * tapped index.
 */
package com.WelneTix.Tom.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelneTix.Tom.DoiTuong.DoiTuongApp;
import com.WelneTix.Tom.NoiDungChiTiet;
import com.WelneTix.Tom.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

public class MyAdapterRecycleDanhSach extends RecyclerView.Adapter<MyAdapterRecycleDanhSach.MyViewHolder> {
    private Context context;
    /**
     * Displayed list. It is the caller's own list object, and filter clears and refills it.
     */
    private ArrayList<DoiTuongApp> mangtruyen;
    private int tab;
    /**
     * Snapshot of every item present at construction. Filter always rebuilds mangtruyen from it,
     * so later changes made directly to mangtruyen do not survive a filter call.
     */
    private ArrayList<DoiTuongApp> mangtruyenloc;

    public MyAdapterRecycleDanhSach(Context context, ArrayList<DoiTuongApp> mangtruyen,int tab) {
        this.mangtruyen = mangtruyen;
        this.context = context;
        this.tab= tab;
        mangtruyenloc = new ArrayList<>();
        mangtruyenloc.addAll(mangtruyen);
    }

    @Override
    public MyAdapterRecycleDanhSach.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_list,null);
        return new MyAdapterRecycleDanhSach.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyAdapterRecycleDanhSach.MyViewHolder holder, int position) {

            // Position indexes the current, possibly filtered, mangtruyen.
            DoiTuongApp doituong = mangtruyen.get(position);
                holder.tieude.setText(doituong.getTenmon());
                // If the image fails to load, Glide shows the loi drawable instead. centerCrop
                // fills the image view.
                Glide.with(context).load(doituong.getHinhanh())
                        .centerCrop()
                        .error(R.drawable.loi)
                        .into(holder.hinhanh);
    }

    @Override
    public int getItemCount() {
        return mangtruyen.size();
    }
    public  class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tieude;
        public ImageView hinhanh;
        public MyViewHolder(View itemView) {
            super(itemView);
            tieude=itemView.findViewById(R.id.tieude);
            hinhanh=itemView.findViewById(R.id.hinhanh);
            // Created once per view holder, so each holder keeps its own ad and requests one as
            // soon as the holder is built.
            final InterstitialAd iad1 = new InterstitialAd(context);
            iad1.setAdUnitId(context.getString(R.string.FullNoiDung));
            final AdRequest adRequestfull = new AdRequest.Builder().build();
            iad1.loadAd(adRequestfull);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps while the holder has no adapter position, such as during a
                    // layout change.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        final int p = getAdapterPosition();
                        // Even positions (0, 2, 4 and so on) try the interstitial, and odd
                        // positions open the detail screen directly.
                        if(p%2 == 0) {
                            if (iad1.isLoaded()) {
                                iad1.show();
                                // The listener is attached after show(). Navigation happens only
                                // in onAdClosed, and a new ad is requested there for the next tap.
                                iad1.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                                        iad1.loadAd(adRequest);
                                        Intent i = new Intent(context, NoiDungChiTiet.class);
                                        // p refers to mangtruyen as it is now, so after filtering
                                        // the detail screen gets the filtered list and the
                                        // matching index.
                                        i.putExtra("mangvideo", mangtruyen);
                                        i.putExtra("position", p);
                                        // NEW_TASK lets startActivity work when context is not an
                                        // Activity context.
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
                        }
                        else{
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
    /**
     * Does a case-insensitive substring match on getTenmon using the default locale. For example,
     * the query "Ca" keeps every name containing "ca" in any case, and an empty query restores all
     * items. A null charText throws on toLowerCase.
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
        // Uses a full refresh because the list contents may have changed arbitrarily.
        notifyDataSetChanged();
    }


}
