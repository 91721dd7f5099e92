package com.talrelix.app.model;

import android.graphics.Bitmap;

/**
 * A contact read from the device: its id, display name, last phone number and photo, if any.
 */
public class DeviceContact {
    private String id;
    private String name;
    private String number;
    private Bitmap photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }
}
