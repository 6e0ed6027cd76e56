package Underdrive;

import com.bribeza.base.installl.bean.InstallInfoBean;

import java.util.Map;

/**
 * Reads a non-organic AppsFlyer conversion (its media source, campaign, ad set and ad) into the
 * install info; the parser for any media source the others do not take.
 */
public final class Superdiplomacy_2 {
    private Superdiplomacy_2() {
    }

    public static InstallInfoBean Pestilentialness(Map<String, Object> data) {
        InstallInfoBean bean = new InstallInfoBean();
        bean.setInfoSource("af");
        bean.setUtmMediaSource(value(data, "media_source"));
        bean.setUtmSource(value(data, "media_source"));
        bean.setUtmCampaign(value(data, "campaign_id"));
        bean.setUtmCampaignName(value(data, "campaign"));
        bean.setUtmMedium(value(data, "af_adset_id"));
        bean.setUtmMediumName(value(data, "af_adset"));
        bean.setUtmCreativeId(value(data, "af_ad_id"));
        bean.setUtmCreativeName(value(data, "af_ad"));
        bean.setUtmContent(value(data, "af_ad"));
        bean.setUtmCountry(value(data, "country_code"));
        bean.setCpiCost(value(data, "cost_cents_USD"));
        return bean;
    }

    /** The media source of the conversion, or "". */
    static String mediaSource(Map<String, Object> data) {
        return value(data, "media_source");
    }

    /** Parses like {@link #Pestilentialness} with the given utm source. */
    static InstallInfoBean parse(Map<String, Object> data, String utmSource) {
        InstallInfoBean bean = Pestilentialness(data);
        bean.setUtmSource(utmSource);
        return bean;
    }

    private static String value(Map<String, Object> data, String key) {
        Object value = data.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
