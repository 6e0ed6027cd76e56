/*
 * Gson maps these ten utm fields to and from JSON. Each starts as "", so a field that was never
 * set is written as an empty string instead of being left out. Gson reads and writes the fields
 * directly, so the accessors below only serve Java callers and play no part in the JSON.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/** The utm fields of the install info as the in-house ad SDK reads them (stored as JSON). */
public class ForTelsavioInstallInfoBean {
    @SerializedName("utm_source")
    private String utmSource = "";
    @SerializedName("utm_campaign")
    private String utmCampaign = "";
    @SerializedName("utm_campaign_name")
    private String mUtmCampaignNamem = "";
    @SerializedName("utm_content")
    private String utmContent = "";
    @SerializedName("utm_medium")
    private String utmMedium = "";
    @SerializedName("utm_medium_name")
    private String mUtmMediumName = "";
    @SerializedName("utm_country")
    private String utmCountry = "";
    @SerializedName("utm_creative_id")
    private String utmCreativeId = "";
    @SerializedName("utm_creative_name")
    private String mUtmCreativeName = "";
    /**
     * The key is utm_media_source, the same key InstallInfoBean uses for the raw media source,
     * whatever this field is named.
     */
    @SerializedName("utm_media_source")
    private String mUtmMediumSource = "";

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    /**
     * The getter and setter are cased differently (getM…, setm…). Gson does not use either one,
     * but Java callers must use the exact names.
     */
    public String getMUtmCampaignNamem() {
        return mUtmCampaignNamem;
    }

    public void setmUtmCampaignNamem(String mUtmCampaignNamem) {
        this.mUtmCampaignNamem = mUtmCampaignNamem;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getMUtmMediumName() {
        return mUtmMediumName;
    }

    public void setmUtmMediumName(String mUtmMediumName) {
        this.mUtmMediumName = mUtmMediumName;
    }

    public String getUtmCountry() {
        return utmCountry;
    }

    public void setUtmCountry(String utmCountry) {
        this.utmCountry = utmCountry;
    }

    public String getUtmCreativeId() {
        return utmCreativeId;
    }

    public void setUtmCreativeId(String utmCreativeId) {
        this.utmCreativeId = utmCreativeId;
    }

    public String getMUtmCreativeName() {
        return mUtmCreativeName;
    }

    public void setmUtmCreativeName(String mUtmCreativeName) {
        this.mUtmCreativeName = mUtmCreativeName;
    }

    public String getMUtmMediumSource() {
        return mUtmMediumSource;
    }

    public void setmUtmMediumSource(String mUtmMediumSource) {
        this.mUtmMediumSource = mUtmMediumSource;
    }
}
