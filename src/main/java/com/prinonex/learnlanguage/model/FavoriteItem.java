/*
 * Plain holder for one saved favorite, with an id, name and description that the favorites adapter
 * displays.
 */
package com.prinonex.learnlanguage.model;

public class FavoriteItem {
    private String Id;
    private String Name;
    private String Description;

    public String getDescription() {
        return Description;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setTag(String tag) {}
}
