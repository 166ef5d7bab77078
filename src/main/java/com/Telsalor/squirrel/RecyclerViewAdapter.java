/*
 * Binds a grid of item_image cells, each an ImageView that Glide fills from the URL at its
 * position. A tap first asks the hosting SecongPage to show its interstitial, then starts
 * WallpaerPagerActivity with the tapped index as "pos" and the full list as "list".
 */
package com.Telsalor.squirrel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One grid cell per image URL. Tapping a cell counts toward the interstitial ad and opens the
 * pager at that picture.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<String> imgList;

    public RecyclerViewAdapter(Context context, ArrayList<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(imgList.get(position)).into(holder.imageView);
        // The context is cast to SecongPage on each tap, so this adapter must be created with that
        // activity; any other context throws on the first tap.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SecongPage) context).showInterstitial();
                Intent intent = new Intent(context, WallpaerPagerActivity.class);
                // Read when tapped, not when bound, so the index matches the holder's current
                // place in the adapter.
                intent.putExtra("pos", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", imgList);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // The inflated item root itself must be an ImageView, or this cast throws.
            imageView = (ImageView) itemView;
        }
    }
}
