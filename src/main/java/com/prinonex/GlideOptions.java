/*
 * Extends Glide's RequestOptions so that each chained setter returns GlideOptions instead of the
 * base type, which lets callers keep chaining on this type. Every override except lock calls the
 * RequestOptions method of the same name and casts the result. lock calls the base method and
 * returns this. GlideRequests stores its default options as this class, wrapping any other
 * RequestOptions in a new GlideOptions.
 */
package com.prinonex;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions whose chained calls keep returning GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    public GlideOptions lock() {
        // Glide's lock freezes this instance against later changes, so a caller that needs
        // different settings works on a clone.
        super.lock();
        return this;
    }

    @Override
    public GlideOptions dontTransform() {
        // Each cast assumes the base method returns an object whose runtime class is GlideOptions;
        // any other result would throw ClassCastException here.
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    public GlideOptions onlyRetrieveFromCache(boolean isRequired) {
        return (GlideOptions) super.onlyRetrieveFromCache(isRequired);
    }

    @Override
    public GlideOptions clone() {
        // The cast holds when the base copy keeps the runtime class, as Object.clone does.
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        // Glide scales the target size by this factor, which must lie between 0 and 1; for
        // example, 0.5 on an 800 by 600 target decodes at 400 by 300.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    public <T> GlideOptions set(Option<T> option, T value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions<?> requestOptions) {
        // Copies the settings made in requestOptions onto this object, so those settings take
        // precedence over matching ones already here.
        return (GlideOptions) super.apply(requestOptions);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }
}
