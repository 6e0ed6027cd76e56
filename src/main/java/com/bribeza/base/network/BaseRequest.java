/*
 * Gson writes every field under its @SerializedName key, including the fields of a subclass such
 * as InstallParamsRequest. The string fields start as "", so an unset one is sent as an empty
 * string. ts, is_rooted and is_vpn_used are primitives, so when unset they are sent as 0 and
 * false. The utm keys here are a subset of InstallInfoBean's: utm_campaign_name, utm_creative_name
 * and utm_media_source are absent, and InstallParamsRequest adds the first two.
 */
package com.bribeza.base.network;

import com.google.gson.annotations.SerializedName;

/** The body of a common-host request: device, install and user fields (RequestSender fills them for signed and encrypted requests). */
public class BaseRequest {
    @SerializedName("did")
    private String did = "";
    @SerializedName("cnl")
    private String cnl = "";
    @SerializedName("pcnl")
    private String pCnl = "";
    /**
     * These keys match the same-named keys of InstallInfoBean, so a copy between the two objects
     * is field for field.
     */
    @SerializedName("utm_source")
    private String utmSource = "";
    @SerializedName("utm_campaign")
    private String utmCampaign = "";
    @SerializedName("utm_medium")
    private String utmMedium = "";
    @SerializedName("utm_medium_name")
    private String utmMediumName = "";
    @SerializedName("utm_content")
    private String utmContent = "";
    @SerializedName("utm_country")
    private String utmCountry = "";
    @SerializedName("utm_creative_id")
    private String utmCreativeId = "";
    @SerializedName("gaid")
    private String gaid = "";
    @SerializedName("mcc")
    private String mcc = "";
    @SerializedName("mnc")
    private String mnc = "";
    @SerializedName("lang")
    private String lang = "";
    @SerializedName("cv")
    private String cv = "";
    /**
     * Because ts is a primitive long, a request that never sets it sends 0; its unit is whatever
     * value the setter is given.
     */
    @SerializedName("ts")
    private long ts;
    @SerializedName("pkg")
    private String pkg = "";
    /**
     * Primitive booleans default to false, so a request that never sets these reports false rather
     * than leaving the keys out.
     */
    @SerializedName("is_rooted")
    private boolean isRooted;
    @SerializedName("is_vpn_used")
    private boolean isVPNUsed;
    /**
     * The JSON keys are brand and model, not the Java field names.
     */
    @SerializedName("brand")
    private String phoneBrand = "";
    @SerializedName("model")
    private String phoneModel = "";
    @SerializedName("os_ver")
    private String osVer = "";
    /**
     * These use the same uid and token keys as User and AuthResponse. They travel in the body,
     * separate from the x-token header that Unpropagated.Pestilentialness_2 adds.
     */
    @SerializedName("uid")
    private String uid = "";
    @SerializedName("token")
    private String token = "";

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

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

    public String getGaid() {
        return gaid;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCv() {
        return cv;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    /**
     * The accessor is named getIsRooted, not isRooted(). Gson ignores accessors and uses the field
     * and its key.
     */
    public boolean getIsRooted() {
        return isRooted;
    }

    public void setIsRooted(boolean isRooted) {
        this.isRooted = isRooted;
    }

    public boolean getIsVPNUsed() {
        return isVPNUsed;
    }

    public void setIsVPNUsed(boolean isVPNUsed) {
        this.isVPNUsed = isVPNUsed;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
