/*
 * Binds category rows for a RecyclerView from a list that mixes categories and native-ad entries.
 * Category rows load their picture from Firebase Storage through Glide, using the item's image
 * field as a file name under one fixed storage folder. Their clicks go to an optional listener
 * with the item and its position. Ad rows show the ad's headline with an "ad" label, hide the
 * picture and drop any click handler.
 */
package com.prinonex.learnlanguage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.model.CategoryItem;

import java.util.List;

/**
 * List of categories with their picture; ad rows show their native ad and take no click.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Both storage fields are built when the adapter is created, so Firebase has to be initialised
     * by then.
     */
    FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * A category's image is a thumbnail name from the Map-218 folder.
     */
    StorageReference storageRef = storage.getReferenceFromUrl("gs://image-store.example/Map-218/");

    private List<CategoryItem> items;
    private Context context;

    private OnItemClickListener listener;

    /**
     * The caller chooses the row layout, but it must contain the four ids the view holder looks
     * up.
     */
    private int layoutId;

    public CategoryAdapter(Context context, int layoutId, List<CategoryItem> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        View parentLayout;
        ImageView image;
        TextView name;
        TextView description;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            parentLayout = itemView.findViewById(R.id.lyt_parent);
            image = (ImageView) itemView.findViewById(R.id.Image);
            name = (TextView) itemView.findViewById(R.id.Name);
            description = (TextView) itemView.findViewById(R.id.Description);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        View layout = LayoutInflater.from(view.getContext()).inflate(layoutId, view, false);
        return new CategoryViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final CategoryItem item = items.get(position);

        // Rows are recycled, so each branch resets what the other one sets. The ad branch hides
        // the image and clears the click listener; the category branch shows the image again and
        // sets a fresh listener.
        if (item.isAd()) {
            holder.name.setText(item.getNativeAd().getHeadline());
            holder.description.setText(R.string.ad);
            holder.image.setVisibility(View.GONE);
            holder.parentLayout.setOnClickListener(null);
            return;
        }

        holder.name.setText(item.getName());
        holder.description.setText(item.getDescription());
        holder.image.setVisibility(View.VISIBLE);
        // The placeholder shows while Glide fetches the stored picture into this row's image view.
        Glide.with(context)
                .load(storageRef.child(item.getImage()))
                .placeholder(R.mipmap.image_placeholder)
                .into(holder.image);

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still
                // receives the clicks.
                if (listener != null)
                    listener.onItemClick(v, item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CategoryItem item, int pos);
    }
}
