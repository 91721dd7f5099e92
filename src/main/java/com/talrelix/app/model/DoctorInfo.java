/*
 * Plain data holder for one doctor. Only the key has a setter; every other field is exposed
 * through its getter alone.
 */
package com.talrelix.app.model;

/**
 * A doctor as stored under doctors/<key>. The rating is optional.
 */
public class DoctorInfo {
    private String key;
    private String name;
    private String specialty;
    private Rating rating;
    private String phoneNumber;
    private String email;
    private String address;
    private String moreInfo;

    /**
     * Rating is left null when a record carries none, so callers must check getRating() before
     * reading rate or reviewers.
     */
    public static class Rating {
        private double rate;
        private int reviewers;

        public double getRate() {
            return rate;
        }

        public int getReviewers() {
            return reviewers;
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getSpecialty() {
        return specialty;
    }

    public Rating getRating() {
        return rating;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getMoreInfo() {
        return moreInfo;
    }
}
