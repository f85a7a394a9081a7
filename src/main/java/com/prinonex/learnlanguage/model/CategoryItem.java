/*
 * One row of the category list: either a category from the database (id, name, image, description)
 * or, when isAd is true, a native ad row that carries only nativeAd. CategoryFragment builds ad
 * rows with setAd(true) and setNativeAd and inserts them among the category rows.
 */
package com.prinonex.learnlanguage.model;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class CategoryItem {
    private String Id;
    private String Name;
    private String Image;
    private String Description;
    private UnifiedNativeAd nativeAd;
    /**
     * Defaults to false, so rows built from database data count as categories unless marked.
     */
    private boolean isAd = false;

    public String getDescription() {
        return Description;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getImage() {
        return Image;
    }

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Tells the row renderer whether to read nativeAd or the category fields.
     */
    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
