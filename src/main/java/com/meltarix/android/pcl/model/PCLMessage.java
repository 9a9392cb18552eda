/*
 * Plain mutable holder for one message, filled from a download, the local builder, a database row
 * or fragment arguments, and written back whole by the database. The id is set only by the
 * constructor; every other field has a setter, and primitives keep their defaults until set.
 */
package com.meltarix.android.pcl.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One in-app message (PCL): its texts, up to two action URIs, the display filter (JSON) that
 * decides where and for whom it shows, and the user's reaction to it.
 */
public class PCLMessage {

    /**
     * Big teaser.
     */
    public static final int TYPE_BIG_TEASER = 1;

    /**
     * Teaser shown as an item of a list.
     */
    public static final int TYPE_LIST_ITEM = 3;

    /**
     * Primary key in the message store; saving a message with an existing id replaces that row.
     */
    @NonNull
    private String id;
    /**
     * Only 1 and 3 are named here; list item is the default for new messages.
     */
    private int type = TYPE_LIST_ITEM;
    @Nullable
    private String tag;
    @Nullable
    private String title;
    @Nullable
    private String message;
    @Nullable
    private String firstAction;
    @Nullable
    private String firstActionString;
    /**
     * Stored as 0 or 1 in the database, like important.
     */
    private boolean firstActionHighlight;
    @Nullable
    private String secondAction;
    @Nullable
    private String secondActionString;
    /**
     * Drawable resource id, 0 when none was set; downloaded messages leave it at 0.
     */
    private int imageDrawable;
    /**
     * The store sorts important messages ahead of all others.
     */
    private boolean important;
    @Nullable
    private String campaign;
    @Nullable
    private String variant;
    @Nullable
    private String trackerSectionPrefix;
    /**
     * JSON text handed, with the display count and tag, to the display filter validator when a
     * message to show is chosen.
     */
    @Nullable
    private String displayFilter;
    /**
     * Null or blank means the user has not answered; the action delegate writes "closed" or
     * "action", and only unanswered messages are offered for display.
     */
    @Nullable
    private String userAction;
    /**
     * Epoch seconds of the last display, 0 if never shown.
     */
    private long shownAt;
    /**
     * Raised by one on each display; a download copies it over from the stored row so it survives
     * a refresh.
     */
    private int displayCounter;

    public PCLMessage(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() { return id; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    @Nullable
    public String getTag() { return tag; }

    public void setTag(@Nullable String tag) { this.tag = tag; }

    @Nullable
    public String getTitle() { return title; }

    public void setTitle(@Nullable String title) { this.title = title; }

    @Nullable
    public String getMessage() { return message; }

    public void setMessage(@Nullable String message) { this.message = message; }

    @Nullable
    public String getFirstAction() { return firstAction; }

    public void setFirstAction(@Nullable String firstAction) { this.firstAction = firstAction; }

    @Nullable
    public String getFirstActionString() { return firstActionString; }

    public void setFirstActionString(@Nullable String firstActionString) { this.firstActionString = firstActionString; }

    public boolean isFirstActionHighlight() { return firstActionHighlight; }

    public void setFirstActionHighlight(boolean firstActionHighlight) { this.firstActionHighlight = firstActionHighlight; }

    @Nullable
    public String getSecondAction() { return secondAction; }

    public void setSecondAction(@Nullable String secondAction) { this.secondAction = secondAction; }

    @Nullable
    public String getSecondActionString() { return secondActionString; }

    public void setSecondActionString(@Nullable String secondActionString) { this.secondActionString = secondActionString; }

    public int getImageDrawable() { return imageDrawable; }

    public void setImageDrawable(int imageDrawable) { this.imageDrawable = imageDrawable; }

    public boolean isImportant() { return important; }

    public void setImportant(boolean important) { this.important = important; }

    @Nullable
    public String getCampaign() { return campaign; }

    public void setCampaign(@Nullable String campaign) { this.campaign = campaign; }

    @Nullable
    public String getVariant() { return variant; }

    public void setVariant(@Nullable String variant) { this.variant = variant; }

    @Nullable
    public String getTrackerSectionPrefix() { return trackerSectionPrefix; }

    public void setTrackerSectionPrefix(@Nullable String trackerSectionPrefix) { this.trackerSectionPrefix = trackerSectionPrefix; }

    @Nullable
    public String getDisplayFilter() { return displayFilter; }

    public void setDisplayFilter(@Nullable String displayFilter) { this.displayFilter = displayFilter; }

    @Nullable
    public String getUserAction() { return userAction; }

    public void setUserAction(@Nullable String userAction) { this.userAction = userAction; }

    public long getShownAt() { return shownAt; }

    public void setShownAt(long shownAt) { this.shownAt = shownAt; }

    public int getDisplayCounter() { return displayCounter; }

    public void setDisplayCounter(int displayCounter) { this.displayCounter = displayCounter; }

    @NonNull
    @Override
    public String toString() {
        // Only id, tag and campaign are printed; texts and actions are left out.
        return "PCLMessage{id=" + id + ", tag=" + tag + ", campaign=" + campaign + "}";
    }
}
