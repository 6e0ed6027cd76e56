/*
 * The class extends BaseRequest, so Gson writes the inherited device, user and utm keys together
 * with these in one flat JSON object. Every added field starts as "", so an unset one is sent as
 * an empty string.
 */
package com.bribeza.base.installl.bean;

import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

/** The install parameters to report: the raw referrers, where the info came from, and the utm fields. */
public class InstallParamsRequest extends BaseRequest {
    /**
     * The key here is gp_referrer, not InstallInfoBean's gp_referrer_url. The public fields are
     * assigned directly; the last three go through accessors.
     */
    @SerializedName("gp_referrer")
    public String mGpReferrer = "";
    @SerializedName("info_source")
    public String mInfoSource = "";
    @SerializedName("cpi_cost")
    public String mCpiCost = "";
    @SerializedName("adjust_referrer")
    public String mAdjustReferrer = "";
    @SerializedName("af_referrer")
    public String mAfReferrer = "";
    @SerializedName("utm_campaign_name")
    private String utmCampaignName = "";
    @SerializedName("utm_creative_name")
    private String utmCreativeName = "";
    /**
     * InstallInfoBean has no fb_install_referrer key, and its adjust_fb_referrer is a different
     * key.
     */
    @SerializedName("fb_install_referrer")
    private String fbInstallReferrer = "";

    public String getUtmCampaignName() {
        return utmCampaignName;
    }

    public void setUtmCampaignName(String utmCampaignName) {
        this.utmCampaignName = utmCampaignName;
    }

    public String getUtmCreativeName() {
        return utmCreativeName;
    }

    public void setUtmCreativeName(String utmCreativeName) {
        this.utmCreativeName = utmCreativeName;
    }

    public String getFbInstallReferrer() {
        return fbInstallReferrer;
    }

    public void setFbInstallReferrer(String fbInstallReferrer) {
        this.fbInstallReferrer = fbInstallReferrer;
    }
}
