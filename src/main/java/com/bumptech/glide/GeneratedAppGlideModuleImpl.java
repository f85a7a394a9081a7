package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.prinonex.GlideRequests;
import com.prinonex.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor would write for MyAppGlideModule, written by hand (the
 * processor would write GlideOptions and GlideRequests a second time). Glide loads it by this
 * name: it hands Glide the module's components and makes every request manager a GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * All three module callbacks go to this one instance, so the options and the components come
     * from the same module object.
     */
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    /**
     * Glide builds this class with a Context, so the constructor keeps that parameter even though
     * it uses nothing from it.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No module is excluded, so any module that manifest parsing finds stays registered.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every request manager Glide builds is a GlideRequests, so a RequestManager that Glide
        // hands out can be cast to it.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                    Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
