/*
 * RecyclerView adapter that lists FavoriteItem thumbnails, each loaded through Glide from a
 * Firebase Storage folder by the item's name. Each row's favorite button flips the item between
 * description values "0" and "1". It writes the flag through DatabaseHelper and onto the item in
 * the shared list, so later binds draw the new color. The share button passes the item's name to
 * ShareHelper, and tapping the row reports the item to an optional FavoriteItemClickListener.
 */
package com.prinonex.learnlanguage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jobbean.coctopbaselayout.R;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.sdsmdg.tastytoast.TastyToast;
import com.prinonex.learnlanguage.database.DatabaseHelper;
import com.prinonex.learnlanguage.model.FavoriteItem;
import com.prinonex.learnlanguage.ads.ShareHelper;

import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteViewHolder> {
    FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * Built once per adapter; onBindViewHolder appends each item's name as a child path under it.
     */
    StorageReference storageRef = storage.getReferenceFromUrl("gs://image-store.example/Map-218/");

    private List<FavoriteItem> items;
    private Context context;

    private FavoriteItemClickListener listener;

    /**
     * Replaced with a new DatabaseHelper on every favorite tap, not created in the constructor.
     */
    private DatabaseHelper favoritesStore;

    /**
     * The caller's row layout must contain the views lyt_parent, Image and Share, plus a
     * ShineButton with id Fav, because the holder looks all of them up.
     */
    private int layoutId;

    public FavoriteListAdapter(Context context, int layoutId, List<FavoriteItem> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setListener(FavoriteItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Click handlers are attached once per holder and read getAdapterPosition when tapped, so they
     * act on whichever item the holder shows at that moment.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        View parentLayout;
        ImageView Image;
        ShineButton Fav;
        ImageView Share;

        public FavoriteViewHolder(View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.lyt_parent);
            Image = (ImageView) itemView.findViewById(R.id.Image);
            Fav = (ShineButton) itemView.findViewById(R.id.Fav);
            Share = (ImageView) itemView.findViewById(R.id.Share);

            Fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    favoritesStore = new DatabaseHelper(context);

                    // "0" marks a normal item, "1" a favorite.
                    int position = getAdapterPosition();
                    // matches tests the whole string as a pattern, so only exactly "0" or "1" act.
                    // For "0", the database flag becomes 1, the description becomes "1" and the
                    // fill turns red. Any other value leaves everything unchanged.
                    if (items.get(position).getDescription().matches("0")) {
                        Fav.setBtnFillColor(Color.RED);
                        favoritesStore.setFavorite(1, items.get(position).getId());
                        items.get(position).setDescription("1");
                        TastyToast.makeText(context, context.getResources().getString(R.string.addFav), 1, 1);
                    } else if (items.get(position).getDescription().matches("1")) {
                        Fav.setBtnFillColor(context.getResources().getColor(R.color.grey_90));
                        favoritesStore.setFavorite(0, items.get(position).getId());
                        items.get(position).setDescription("0");
                        TastyToast.makeText(context, context.getResources().getString(R.string.removeFav), 1, 3);
                    }
                }
            });

            Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    ShareHelper.share(context, items.get(position).getName());
                }
            });
        }
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutId, viewGroup, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FavoriteViewHolder holder, final int position) {
        StorageReference speceficStorageRef = storageRef.child(items.get(position).getName());

        // override loads at a fixed 600 by 400 pixels instead of the image view's measured size.
        Glide.with(context)
                .load(speceficStorageRef)
                .placeholder(R.mipmap.image_placeholder)
                .override(600, 400)
                .into(holder.Image);


        // Any description other than "0" is drawn as a favorite.
        if (items.get(position).getDescription().equals("0")) {
            holder.Fav.setBtnColor(Color.GRAY);
        } else {
            holder.Fav.setBtnColor(Color.RED);
        }

        // A new listener is set on each bind and reports the position passed to that bind.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, items.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface FavoriteItemClickListener {
        void onItemClick(View view, FavoriteItem item, int pos);
    }
}
