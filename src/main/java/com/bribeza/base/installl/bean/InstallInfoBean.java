/*
 * Superdiplomacy_2.Pestilentialness fills this from an AppsFlyer conversion map. It sets
 * infoSource to "af" and copies media_source into both utmMediaSource and utmSource. parse then
 * overwrites utmSource with a platform label, so "bytedanceglobal_int" ends as utmSource "TikTok"
 * while utmMediaSource keeps the raw value. Keys missing from the map become "", so no field is
 * ever null on that path.
 */
package com.bribeza.base.installl.bean;

import com.google.gson.annotations.SerializedName;

/** Install attribution: the utm fields from the Play referrer or AppsFlyer, where they came from, and the raw referrers. */
public class InstallInfoBean {
    /**
     * The AppsFlyer parsers never set cnl or pcnl, so both stay "" there.
     */
    @SerializedName("cnl")
    private String cnl = "";
    @SerializedName("pcnl")
    private String pCnl = "";
    /**
     * For AppsFlyer, this is "Facebook", "TikTok" or "Google Ads ACI" when the media source
     * matches one of those parsers, and otherwise the raw media_source.
     */
    @SerializedName("utm_source")
    private String utmSource = "";
    @SerializedName("utm_campaign")
    private String utmCampaign = "";
    @SerializedName("utm_campaign_name")
    private String utmCampaignName = "";
    /**
     * AppsFlyer puts the ad set id (af_adset_id) here and the ad set name (af_adset) in
     * utmMediumName.
     */
    @SerializedName("utm_medium")
    private String utmMedium = "";
    @SerializedName("utm_medium_name")
    private String utmMediumName = "";
    @SerializedName("utm_media_source")
    private String utmMediaSource = "";
    /**
     * AppsFlyer sets this to af_ad, the same value as utmCreativeName.
     */
    @SerializedName("utm_content")
    private String utmContent = "";
    @SerializedName("utm_country")
    private String utmCountry = "";
    /**
     * AppsFlyer sets this to af_ad_id.
     */
    @SerializedName("utm_creative_id")
    private String utmCreativeId = "";
    @SerializedName("utm_creative_name")
    private String utmCreativeName = "";
    @SerializedName("info_source")
    private String infoSource = "";
    /**
     * The AppsFlyer parsers never set any of the referrer fields, so they stay "" on that path.
     */
    @SerializedName("referrer_url")
    private String referrerUrl = "";
    @SerializedName("gp_referrer_url")
    private String gpReferrerUrl = "";
    @SerializedName("af_referrer")
    private String afReferrer = "";
    @SerializedName("adjust_referrer")
    private String adjustReferrer = "";
    @SerializedName("adjust_fb_referrer")
    private String adjustFbReferrer = "";
    /**
     * This is the raw cost_cents_USD value as text, with no unit conversion. For example, an
     * Integer 150 becomes "150" through String.valueOf, and a missing key gives "".
     */
    @SerializedName("cpi_cost")
    private String cpiCost = "";

    public String getCnl() {
        return cnl;
    }

    public void setCnl(String cnl) {
        this.cnl = cnl;
    }

    public String getPCnl() {
        return pCnl;
    }

    public void setPCnl(String pCnl) {
        this.pCnl = pCnl;
    }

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

    public String getUtmCampaignName() {
        return utmCampaignName;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmMediumName() {
        return utmMediumName;
    }

    public void setUtmMediumName(String utmMediumName) {
        this.utmMediumName = utmMediumName;
    }

    public String getUtmMediaSource() {
        return utmMediaSource;
    }

    public void setUtmMediaSource(String utmMediaSource) {
        this.utmMediaSource = utmMediaSource;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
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

    public String getUtmCreativeName() {
        return utmCreativeName;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        this.utmCreativeName = utmCreativeName;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getReferrerUrl() {
        return referrerUrl;
    }

    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    public String getGpReferrerUrl() {
        return gpReferrerUrl;
    }

    public void setGpReferrerUrl(String gpReferrerUrl) {
        this.gpReferrerUrl = gpReferrerUrl;
    }

    public String getAfReferrer() {
        return afReferrer;
    }

    public void setAfReferrer(String afReferrer) {
        this.afReferrer = afReferrer;
    }

    public String getAdjustReferrer() {
        return adjustReferrer;
    }

    public void setAdjustReferrer(String adjustReferrer) {
        this.adjustReferrer = adjustReferrer;
    }

    public String getAdjustFbReferrer() {
        return adjustFbReferrer;
    }

    public void setAdjustFbReferrer(String adjustFbReferrer) {
        this.adjustFbReferrer = adjustFbReferrer;
    }

    public String getCpiCost() {
        return cpiCost;
    }

    public void setCpiCost(String cpiCost) {
        this.cpiCost = cpiCost;
    }
}
