/*
 * A RequestManager whose builders are GlideRequestBuilder instances: as constructs them directly,
 * and the other entry points cast what the base class returns. Default options passed to
 * setRequestOptions are stored as GlideOptions in both branches.
 */
package com.prinonex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestManager that hands out GlideRequestBuilder instances and keeps its
 * default options as GlideOptions.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // This cast holds when the base asBitmap gets its builder through as, which is overridden
        // below.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object object) {
        return (GlideRequestBuilder<Drawable>) super.load(object);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            // Copies a plain RequestOptions into a fresh GlideOptions, so the stored defaults are
            // GlideOptions whichever branch runs.
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}
