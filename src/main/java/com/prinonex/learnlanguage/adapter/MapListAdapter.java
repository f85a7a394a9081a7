/*
 * RecyclerView adapter for the main image list: each row loads a thumbnail through Glide from a
 * Firebase Storage folder by the item's name and offers favorite, copy and share buttons. The
 * favorite button flips the item's description between "0" and "1", storing the flag through
 * DatabaseHelper and on the item itself, so the next bind colors the button to match. Row taps go
 * to an optional MapItemClickListener, and share sends the item's name to ShareHelper.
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

public class MapListAdapter extends RecyclerView.Adapter<MapListAdapter.MapViewHolder> {
    FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * Created once per adapter and used as the parent for each item's image path in
     * onBindViewHolder.
     */
    StorageReference storageRef = storage.getReferenceFromUrl("gs://image-store.example/Map-218/");

    private List<FavoriteItem> items;
    private Context context;

    private MapItemClickListener listener;

    private DatabaseHelper favoritesStore;

    /**
     * The caller's row layout must hold lyt_parent, Image, Copy and Share, plus a ShineButton with
     * id Fav, since the holder looks up and casts each of them.
     */
    private int layoutId;

    public MapListAdapter(Context context, int layoutId, List<FavoriteItem> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setListener(MapItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MapViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ShineButton favButton;
        ImageView copyButton;
        ImageView shareButton;
        View parentLayout;

        /**
         * Listeners are set once here and read getAdapterPosition on each tap, which keeps them
         * pointing at the item the holder shows at that moment.
         */
        public MapViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.Image);
            favButton = (ShineButton) itemView.findViewById(R.id.Fav);
            copyButton = (ImageView) itemView.findViewById(R.id.Copy);
            shareButton = (ImageView) itemView.findViewById(R.id.Share);
            parentLayout = itemView.findViewById(R.id.lyt_parent);

            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    favoritesStore = new DatabaseHelper(context);

                    // "0" marks a normal item, "1" a favorite.
                    int position = getAdapterPosition();
                    // Exactly "0" makes the item a favorite: the database flag becomes 1, the
                    // description "1" and the fill red. Exactly "1" reverses this with a grey
                    // fill. Other values change nothing.
                    if (items.get(position).getDescription().matches("0")) {
                        favButton.setBtnFillColor(Color.RED);
                        favoritesStore.setFavorite(1, items.get(position).getId());
                        items.get(position).setDescription("1");
                        TastyToast.makeText(context, context.getResources().getString(R.string.addFav), 1, 1);
                    } else if (items.get(position).getDescription().matches("1")) {
                        favButton.setBtnFillColor(context.getResources().getColor(R.color.grey_90));
                        favoritesStore.setFavorite(0, items.get(position).getId());
                        items.get(position).setDescription("0");
                        TastyToast.makeText(context, context.getResources().getString(R.string.removeFav), 1, 3);
                    }
                }
            });

            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TastyToast.makeText(context, context.getResources().getString(R.string.copy), 1, 1);
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    ShareHelper.share(context, items.get(position).getName());
                }
            });
        }
    }

    @Override
    public MapViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        View layout = LayoutInflater.from(view.getContext()).inflate(layoutId, view, false);
        return new MapViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(MapViewHolder holder, final int position) {
        StorageReference speceficStorageRef = storageRef.child(items.get(position).getName());

        // With no override, Glide sizes the load to the measured size of holder.image.
        Glide.with(context)
                .load(speceficStorageRef)
                .placeholder(R.mipmap.image_placeholder)
                .into(holder.image);

        // The button shows the stored state: "0" grey, otherwise red.
        if (items.get(position).getDescription().equals("0")) {
            holder.favButton.setBtnColor(Color.GRAY);
        } else {
            holder.favButton.setBtnColor(Color.RED);
        }

        // Rebuilt on every bind; the position captured is the one this bind received.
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

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface MapItemClickListener {
        void onItemClick(View view, FavoriteItem item, int pos);
    }
}
