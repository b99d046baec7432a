/*
 * RecyclerView adapter that shows DoiTuongApp items as cards, each with a title and a Glide-loaded
 * image, and supports filtering by title. mangtruyen is the displayed list and is the same object
 * the caller passed in. mangtruyenloc is a copy taken at construction and is the source that
 * filter rebuilds from. Each view holder loads its own interstitial ad. When a card is tapped, the
 * holder opens NoiDungChiTiet with the whole displayed list and the tapped position. At even
 * positions it first shows the ad, if the ad is ready.
 */
package com.WelneTix.TrangMieng.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelneTix.TrangMieng.DoiTuong.DoiTuongApp;
import com.WelneTix.TrangMieng.NoiDungChiTiet;
import com.WelneTix.TrangMieng.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Locale;

public class MyAdapterRecycleDanhSach extends RecyclerView.Adapter<MyAdapterRecycleDanhSach.MyViewHolder> {

    private ArrayList<DoiTuongApp> mangtruyen,mangtruyenloc;
    private Context context;
    private int tab;


    public MyAdapterRecycleDanhSach(Context context, ArrayList<DoiTuongApp> mangtruyen,int tab) {
        this.mangtruyen = mangtruyen;
        this.context = context;
        this.tab = tab;
        // Snapshot of the starting items. filter always rebuilds mangtruyen from this copy, so
        // items added to the caller's list later are not part of it.
        mangtruyenloc = new ArrayList<DoiTuongApp>();
        mangtruyenloc.addAll(mangtruyen);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_list,null);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads from the current, possibly filtered, list, so a position refers to what is on
        // screen now.
        DoiTuongApp doituong = mangtruyen.get(position);
        holder.tieude.setText(doituong.getTenmon());
        // Glide crops the image to fill the view and shows R.drawable.loi if the load fails.
        Glide.with(context).load(doituong.getHinhanh()).centerCrop().error(R.drawable.loi).into(holder.hinhanh);

    }

    @Override
    public int getItemCount() {
        return mangtruyen.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tieude;
        public ImageView hinhanh;


        public MyViewHolder(View itemView) {
            super(itemView);
            tieude = itemView.findViewById(R.id.tieude);
            hinhanh = itemView.findViewById(R.id.hinhanh);

            // A separate interstitial is created and requested for each view holder. It is
            // requested again only after it has been shown and closed.
            final InterstitialAd iad1 = new InterstitialAd(context);
            iad1.setAdUnitId(context.getString(R.string.FullNoiDung));
            AdRequest adRequestfull = new AdRequest.Builder()
                    .build();
            iad1.loadAd(adRequestfull);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the holder has no valid adapter position. p is captured
                    // as final so that the delayed onAdClosed callback opens the item that was
                    // actually tapped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        final int p = getAdapterPosition();
                        //Khi click item o vi tri p thi bat dau intent
                        if (p % 2 == 0) {
                            if (iad1.isLoaded()) {
                                iad1.show();
                                iad1.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder()
                                                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB") //test device ID
                                                .build();
                                        iad1.loadAd(adRequest);

                                        Intent i = new Intent(context, NoiDungChiTiet.class);
                                        // Passes the whole displayed list as a Serializable extra,
                                        // so DoiTuongApp must be serializable. The "position"
                                        // extra indexes into this list.
                                        i.putExtra("mangvideo", mangtruyen);
                                        i.putExtra("position", p);
                                        // The context is not guaranteed to be an Activity, and
                                        // starting an activity from a non-Activity context
                                        // requires FLAG_ACTIVITY_NEW_TASK.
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

    /**
     * Lowercases the query with the default locale and keeps the items whose getTenmon value
     * contains it. For example, "cake" matches "Chocolate Cake". An empty query restores every
     * snapshot item. A null query throws NullPointerException at toLowerCase.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The list is cleared in place, so the caller's list object changes as well.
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
        // Notifies the whole data set, because any number of items may have been removed or
        // restored.
        notifyDataSetChanged();
    }

}
