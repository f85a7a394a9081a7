/*
 * Pager adapter that shows one large image per FavoriteItem using the item_random layout. Each
 * instantiateItem call swaps the thumbnail size in the item's name for the large one and points
 * Glide at that file in a Firebase Storage folder. It then adds the page to the container, and
 * destroyItem detaches it. Pages are keyed by their own view, so isViewFromObject tests identity.
 */
package com.prinonex.learnlanguage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jobbean.coctopbaselayout.R;
import com.prinonex.learnlanguage.model.FavoriteItem;

import java.util.List;

public class RandomPagerAdapter extends PagerAdapter {
    /**
     * Overwritten per page, so once several pages exist it refers only to the last one created.
     */
    StorageReference imageRef;

    private Context context;
    private LayoutInflater inflater;
    private List<FavoriteItem> items;

    public RandomPagerAdapter(Context context, List<FavoriteItem> items) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_random, container, false);

        // The list holds thumbnail names; the pager shows the large version.
        String name = items.get(position).getName();
        // Replaces each occurrence, so "river-218.jpg" becomes "river-1200.jpg"; a name lacking
        // "-218.jpg" passes through as is.
        name = name.replace("-218.jpg", "-1200.jpg");

        ImageView img = (ImageView) view.findViewById(R.id.Image);

        FirebaseStorage storage = FirebaseStorage.getInstance();
        imageRef = storage.getReferenceFromUrl("gs://image-store.example/Map-1200/").child(name);
        Glide.with(context)
                .load(imageRef)
                .placeholder(R.mipmap.image_placeholder)
                .override(1200, 775)
                .centerCrop()
                .into(img);

        // The pager expects instantiateItem to attach the view itself; destroyItem later removes
        // this same object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
