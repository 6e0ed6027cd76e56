/*
 * Collects install attribution from two sources at once, the Play install referrer and AppsFlyer
 * conversion data, and turns it into one InstallInfoBean that is stored, reported and passed to
 * registered callbacks. startInstallTracking registers a listener for each source. Each listener
 * fills gpInstallInfo or afInstallInfo, and sendInstallInfo chooses between them. gpStatus and
 * afStatus act as a handshake: each side sets its flag to 2 when it finishes, and the side that
 * finishes second sees the other at 2, sets its own flag to 1 and sends. Because the flag is then
 * 1 rather than 2, a repeated callback on the other side does not send again. Some AppsFlyer paths
 * (attribution failure, organic data, null data) send without checking gpStatus, and all state is
 * static and shared across calls.
 */
package Clustered;

import Tolanes.Allottee_2;

import Underdrive.Paintbrush_2;

import Spiderwebbing.Conductance_2;
import Spiderwebbing.Superdiplomacy_2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.installl.bean.ForTelsavioInstallInfoBean;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.installl.bean.InstallParamsRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstallInfoManager {

    /**
     * Test hooks: while useOverride is true, overrideReferrer replaces the Play referrer and
     * afTestParams replaces AppsFlyer's conversion data.
     */
    public static String overrideReferrer = "";
    public static String afTestParams = "";
    public static boolean useOverride = false;

    private static boolean installing = false;
    /**
     * 0 until the Play side reports, 2 once it has finished (successfully or not), 1 once it has
     * triggered the send; afStatus uses the same values for AppsFlyer.
     */
    private static int gpStatus = 0;
    private static int afStatus = 0;
    /**
     * sendInstallInfo prefers afInstallInfo over gpInstallInfo unless the Play referrer contains
     * "telsavio"; organic AppsFlyer data sets afInstallInfo to null.
     */
    private static InstallInfoBean gpInstallInfo;
    private static InstallInfoBean afInstallInfo;
    private static List<InstallInfoCallback> callbacks;
    private static String gpReferrerUrl = "";
    /**
     * Shared by every buildInstallInfo call and never cleared, so keys from an earlier referrer
     * stay visible to getParam and resolveUtmSource; a later value for the same key replaces the
     * earlier one.
     */
    private static final Map<String, String> referrerParams = new HashMap<>();
    private static String cachedGpUtmSource = "";

    /**
     * Labels returned by resolveUtmSource when neither utm_source nor pid is present.
     */
    private static String facebookSource = "Facebook";
    private static String tiktokSource = "TikTok";
    private static String googleAdsSource = "Google Ads ACI";
    private static String afValueNull = "Af value null";

    public static void startInstallTracking(Application context, Boolean useAdjust) {
        if (installing) {
            return;
        }
        installing = false;
        try {
            // 获取referrer
            InstallReferrerClient referrerClient =
                    InstallReferrerClient.newBuilder(context).build();
            // The listener runs when setup finishes and closes the connection itself after
            // handling the response code.
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            String referrer = "";
                            ReferrerDetails response = null;
                            try {
                                // If this throws, response stays null, referrer stays empty and an
                                // empty bean is built below, so the Play side still counts as
                                // finished.
                                response = referrerClient.getInstallReferrer();
                            } catch (Throwable e) {
                                gpStatus = 2;
                                e.printStackTrace();
                            }
                            // With a referrer, the override may replace it and gpReferrerUrl gets
                            // a source tag, e.g. "utm_source=abc" becomes
                            // "utm_source=abc&info_source=gp"; without one, gpReferrerUrl keeps
                            // its earlier value.
                            if (response != null) {
                                referrer = response.getInstallReferrer();
                                if (useOverride) {
                                    referrer = overrideReferrer;
                                }
                                gpReferrerUrl = referrer + "&info_source=gp";
                            }
                            // Parses the raw referrer, not the tagged URL; the info_source it sets
                            // is then replaced by "gp".
                            gpInstallInfo = buildInstallInfo(referrer);
                            gpInstallInfo.setGpReferrerUrl(gpReferrerUrl);
                            gpInstallInfo.setInfoSource("gp");

                            // The Play utm source is saved before notifyStart, so callbacks
                            // calling getGpUtmSource already see it; an empty source starts no
                            // callbacks.
                            if (!android.text.TextUtils.isEmpty(gpInstallInfo.getUtmSource())) {
                                saveGpUtmSource(gpInstallInfo.getUtmSource());
                                notifyStart();
                            }
                            gpStatus = 2;
                            // A referrer containing "telsavio" is sent at once, without waiting for
                            // AppsFlyer. Otherwise it is sent here only if AppsFlyer has already
                            // finished. If not, the AppsFlyer callback sends once it sees gpStatus
                            // at 2.
                            if (isTelsavioReferrer(referrer) || afStatus == 2) {
                                gpStatus = 1;
                                sendInstallInfo(context);
                            } else {
                                gpStatus = 2;
                            }
                            break;

                        // Neither failure case builds gpInstallInfo, so a send from here uses
                        // afInstallInfo or whatever gpInstallInfo already holds, and does nothing
                        // if both are null.
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            // API not available on the current Play Store app.
                            gpStatus = 2;
                            if (afStatus == 2) {
                                gpStatus = 1;
                                sendInstallInfo(context);
                            }
                            break;

                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            // Connection couldn't be established.
                            gpStatus = 2;
                            if (afStatus == 2) {
                                gpStatus = 1;
                                sendInstallInfo(context);
                            }
                            break;
                        default:
                            break;
                    }
                    try {
                        // Reached after every response code, including those handled by default.
                        referrerClient.endConnection();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // A dropped connection only marks the Play side finished and sends nothing, so
                    // a send then depends on an AppsFlyer callback.
                    gpStatus = 2;
                }
            });
            AppsFlyerLib appsflyer = AppsFlyerLib.getInstance();
            // Debug logging is enabled on every call; the key comes from BaseConfig.
            appsflyer.setDebugLog(true);
            appsflyer.init(BaseConfig.INSTANCE.getAppsflyerKey(),
                new AppsFlyerConversionListener() {
                    @Override
                    public void onAppOpenAttribution(Map<String, String> map) {
                        // Marks AppsFlyer finished without sending; a Play result that arrives
                        // later then sends because afStatus is 2.
                        afStatus = 2;
                    }

                    @Override
                    public void onAttributionFailure(String s) {
                        afStatus = 2;
                        new StringBuilder().append("error onAttributionFailure : ")
                                .append(s);
                        // Sends at once whatever gpStatus is; if Play has not answered yet, a
                        // placeholder bean with info source "gp" is created so the failure text
                        // can be attached.
                        if (gpInstallInfo == null) {
                            gpInstallInfo = new InstallInfoBean();
                            gpInstallInfo.setInfoSource("gp");
                        }
                        // The "_af" suffix marks AppsFlyer's part, so "gp" becomes "gp_af".
                        String infoSource = gpInstallInfo.getInfoSource()
                                + "_af";
                        gpInstallInfo.setInfoSource(infoSource);
                        gpInstallInfo.setAfReferrer("onAttributionFailure=" + s);
                        gpInstallInfo.setGpReferrerUrl(gpReferrerUrl);
                        sendInstallInfo(context);
                    }

                    @Override
                    public void onConversionDataFail(String s) {
                        afStatus = 2;
                        new StringBuilder().append("error getting conversion data: ")
                                .append(s);
                        // A conversion failure adds nothing to either bean and sends only if Play
                        // has finished; otherwise the Play listener sends when it sees afStatus at
                        // 2.
                        if (gpStatus == 2) {
                            afStatus = 1;
                            sendInstallInfo(context);
                        }
                    }

                    @Override
                    //解析Af Data存储到InstallInfoBean,若不上传afparams，则afInstallInfo保持为null
                    public void onConversionDataSuccess(Map<String, Object> rawData) {
                        // 1.rawData==null，直接上报
                        afStatus = 2;
                        // Sends without checking gpStatus and leaves afInstallInfo as it was.
                        if (rawData == null) {
                            sendInstallInfo(context);
                            return;
                        }
                        // 2.走到了rawData!=null,说明af没有被出异常    应该上传afparams
                        if (useOverride) {
                            // Empties the map AppsFlyer passed in and refills it from
                            // afTestParams, read as key=value entries joined by ", "; e.g.
                            // "af_status=Non-organic, media_source=abc" gives two entries.
                            rawData.clear();
                            String params = afTestParams;
                            String[] paramList = params.split(", ");
                            for (String param : paramList) {
                                String[] split = param.split("=");
                                rawData.put(split[0], split[1]);
                            }
                        }
                        String status = "";

                        // status defaults to "" so a missing af_status falls into the organic
                        // branch; the value is cast to String.
                        if (rawData.get("af_status") != null) {
                            status = (String) rawData.get("af_status");
                        }
                        // Non-organic data goes to the first parser whose Conductance check
                        // accepts the map, with Underdrive.Superdiplomacy_2 as the unchecked
                        // fallback; the Underdrive classes are written in full because the simple
                        // names Conductance_2 and Superdiplomacy_2 refer to the Spiderwebbing
                        // imports.
                        if (status.equals("Non-organic")) {
                            if (Paintbrush_2.Conductance(rawData)) {
                                afInstallInfo = Paintbrush_2
                                        .Pestilentialness(rawData);
                            } else if (Underdrive.Pestilentialness_2.Conductance(rawData)) {
                                afInstallInfo = Underdrive.Pestilentialness_2
                                        .Pestilentialness(rawData);
                            } else if (Underdrive.Conductance_2.Conductance(rawData)) {
                                afInstallInfo = Underdrive.Conductance_2
                                        .Pestilentialness(rawData);
                            } else {
                                afInstallInfo = Underdrive.Superdiplomacy_2
                                        .Pestilentialness(rawData);
                            }
                            // The parsed bean also carries the Play URL and is sent only if Play
                            // has finished; otherwise the Play listener sends it when it sees
                            // afStatus at 2.
                            afInstallInfo.setGpReferrerUrl(gpReferrerUrl);
                            if (gpStatus == 2) {
                                afStatus = 1;
                                sendInstallInfo(context);
                            }
                        } else {
                            //Organic情况
                            afInstallInfo = null;
                            // Each entry becomes key=value&, in the map's iteration order, e.g.
                            // {af_status=Organic, is_first_launch=true} gives
                            // "af_status=Organic&is_first_launch=true&".
                            StringBuilder buffer = new StringBuilder();
                            for (Map.Entry<String, Object> entry : rawData.entrySet()) {
                                buffer.append(entry.getKey()).append("=")
                                        .append(entry.getValue()).append("&");
                            }
                            String afParams = buffer.toString();
                            if (gpInstallInfo == null) {
                                gpInstallInfo = new InstallInfoBean();
                                gpInstallInfo.setInfoSource("gp");
                            }
                            // If Play gave no utm source, the af_status value (such as "Organic")
                            // becomes the utm source.
                            if (android.text.TextUtils.isEmpty(gpInstallInfo.getUtmSource())) {
                                String new_status = (String) rawData.get("af_status");
                                gpInstallInfo.setUtmSource(new_status);
                            }
                            String infoSource = gpInstallInfo.getInfoSource()
                                    + "_af";
                            gpInstallInfo.setInfoSource(infoSource);
                            gpInstallInfo.setAfReferrer(afParams);
                            gpInstallInfo.setGpReferrerUrl(gpReferrerUrl);
                            // Sends without checking gpStatus; with afInstallInfo null,
                            // sendInstallInfo picks gpInstallInfo.
                            sendInstallInfo(context);
                        }
                    }
                }, context);
            AppsFlyerLib.getInstance().start(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Runs right after both listeners are registered and does not wait for them. While the
        // flag read with Tolanes.Superdiplomacy_2.Conductance is false, a stored result is saved
        // again for telsavio, reported and passed to callbacks. When the flag is true, which also
        // makes sendInstallInfo and reportInstallParams return early, the stored result is only
        // saved again for telsavio.
        if (!Allottee_2
                .Superdiplomacy(Tolanes.Superdiplomacy_2.Conductance, false)) {
            InstallInfoBean cachedInstallInfo = loadInstallInfo();
            if (cachedInstallInfo != null) {
                installing = false;
                saveTelsavioInstallInfo(loadInstallInfo());
                processInstallInfo(context, cachedInstallInfo);
                notifyCallbacks(isAuthorizedSource(), cachedInstallInfo);
            }
        } else {
            installing = false;
            saveTelsavioInstallInfo(loadInstallInfo());
        }
    }

    /**
     * Copies only the utm fields and stores them as JSON under "file_key_install_info_for_telsavio".
     * Null is ignored.
     */
    public static void saveTelsavioInstallInfo(InstallInfoBean bean) {
        if (bean == null) {
            return;
        }
        ForTelsavioInstallInfoBean forTelsavioInstallInfoBean = new ForTelsavioInstallInfoBean();
        forTelsavioInstallInfoBean.setUtmSource(bean.getUtmSource());
        forTelsavioInstallInfoBean.setUtmCampaign(bean.getUtmCampaign());
        forTelsavioInstallInfoBean.setmUtmCampaignNamem(bean.getUtmCampaignName());
        forTelsavioInstallInfoBean.setUtmContent(bean.getUtmContent());
        forTelsavioInstallInfoBean.setUtmMedium(bean.getUtmMedium());
        forTelsavioInstallInfoBean.setmUtmMediumName(bean.getUtmMediumName());
        forTelsavioInstallInfoBean.setUtmCountry(bean.getUtmCountry());
        forTelsavioInstallInfoBean.setUtmCreativeId(bean.getUtmCreativeId());
        forTelsavioInstallInfoBean.setmUtmCreativeName(bean.getUtmCreativeName());
        forTelsavioInstallInfoBean.setmUtmMediumSource(bean.getUtmMediaSource());
        String result = new Gson().toJson(forTelsavioInstallInfoBean);
        Allottee_2.Nonconcludency("file_key_install_info_for_telsavio", result, true);
    }

    /**
     * 从referrer参数中获取安装信息
     */
    private static InstallInfoBean buildInstallInfo(String referrer) {
        // An empty or null referrer gives a fresh bean with nothing set here.
        InstallInfoBean bean = new InstallInfoBean();
        if (android.text.TextUtils.isEmpty(referrer)) {
            return bean;
        }
        new StringBuilder().append("install referrer").append(referrer);

        if (!android.text.TextUtils.isEmpty(referrer)) {
            String[] token = referrer.split("&");
            for (String aToken : token) {
                if (android.text.TextUtils.isEmpty(aToken)) {
                    continue;
                }
                // There is no URL decoding. "a=1" is kept; "a=" splits to one element (split drops
                // trailing empty parts) and is skipped by the length check; "=1" passes that check
                // but is skipped for its empty key.
                String[] param = aToken.split("=");

                // 舍弃参数值中带有等号的数据
                if (param.length != 2) {
                    continue;
                }
                String key = param[0];
                String value = param[1];
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                    continue;
                }
                referrerParams.put(key, value);
            }
            bean.setCnl(getParam("cnl"));

            // Falls back from utm_source to pid, then to resolveUtmSource; e.g. "pid=abc" with no
            // utm_source gives "abc".
            String utmSource = getParam("utm_source");
            if (android.text.TextUtils.isEmpty(utmSource)) {
                utmSource = getParam("pid");
            }
            if (android.text.TextUtils.isEmpty(utmSource)) {
                utmSource = resolveUtmSource(referrer);
            }
            bean.setUtmSource(utmSource);

            bean.setUtmCampaign(getParam("utm_campaign"));
            bean.setUtmMedium(getParam("utm_medium"));
            bean.setUtmContent(getParam("utm_content"));
            // The Play listener overwrites this with "gp" after the bean is built.
            bean.setInfoSource(getParam("info_source"));

            bean.setCpiCost(getParam("cpi_cost"));
            bean.setReferrerUrl(referrer);
        }
        return bean;
    }

    /**
     * Matches the stored install info's utm source when it has one. Otherwise it matches the Play
     * utm source, held in memory or read from storage; UtmSourceMatcher does the match.
     */
    public static boolean isAuthorizedSource() {
        if (getCachedInstallInfo() != null && !android.text.TextUtils.isEmpty(getCachedInstallInfo().getUtmSource())) {
            return com.bribeza.base.auth.UtmSourceMatcher.INSTANCE.matchesUtmSource(getCachedInstallInfo().getUtmSource());
        } else {
            if (TextUtils.isEmpty(cachedGpUtmSource)) {
                cachedGpUtmSource = getGpUtmSource();
            }
            return com.bribeza.base.auth.UtmSourceMatcher.INSTANCE.matchesUtmSource(cachedGpUtmSource);
        }
    }

    /**
     * 上报安装信息
     */
    public static void reportInstallInfo(@NonNull Context context, @NonNull InstallInfoBean installInfo) {
        // Gated by the flag under Tolanes.Superdiplomacy_2.Superdiplomacy, a different key from
        // the one gating sendInstallInfo and reportInstallParams; Superdiplomacy_2 and
        // Conductance_2 below are the Spiderwebbing imports.
        if (Allottee_2.Superdiplomacy(Tolanes.Superdiplomacy_2.Superdiplomacy, false)) {
            return;
        }
        Superdiplomacy_2.Superdiplomacy(context,installInfo);
        Conductance_2.Ecderon(context,installInfo);
    }

    /**
     * A telsavio Play referrer always wins. Otherwise the parsed AppsFlyer result is used if there is
     * one, else the Play result.
     */
    private static void sendInstallInfo(Context context) {
        installing = false;
        if (Allottee_2
                .Superdiplomacy(Tolanes.Superdiplomacy_2.Conductance, false)) {
            return;
        }

        InstallInfoBean finalInstallInfo;
        if (gpInstallInfo != null
                && isTelsavioReferrer(gpInstallInfo.getReferrerUrl())) {
            finalInstallInfo = gpInstallInfo;
        } else {
            finalInstallInfo = afInstallInfo == null ? gpInstallInfo : afInstallInfo;
        }
        // Null when neither side produced a bean, e.g. a Play failure code followed by an
        // AppsFlyer conversion failure; then nothing is stored, reported or notified.
        if (finalInstallInfo == null) {
            return;
        }
        // Only the first result with an info source is kept in storage. Later results are still
        // saved for telsavio, reported and passed to callbacks.
        InstallInfoBean localInstallInfo = loadInstallInfo();
        if (localInstallInfo == null || TextUtils.isEmpty(localInstallInfo.getInfoSource())) {
            saveInstallInfo(finalInstallInfo);
        }
        saveTelsavioInstallInfo(finalInstallInfo);
        processInstallInfo(context, finalInstallInfo);
        // Runs after the save above, so when that save happened, isAuthorizedSource reads the new
        // bean's utm source.
        notifyCallbacks(isAuthorizedSource(), finalInstallInfo);
    }

    public static String getGpUtmSource() {
        if (!TextUtils.isEmpty(cachedGpUtmSource)) {
            return cachedGpUtmSource;
        }
        // Storage is read only while the memo is empty, so an empty stored value is read again on
        // every call; the assignment updates the memo and returns it.
        return cachedGpUtmSource = Allottee_2
                .Ductings("file_key_install_gp_referrer_utm_source", "");
    }

    public static InstallInfoBean loadInstallInfo() {
        // null is passed as the default, and callers treat a null result as nothing stored.
        return Allottee_2
                .Paintbrush("file_key_install_info", null, InstallInfoBean.class);
    }

    public static void notifyCallbacks(boolean isAuthorizedSource, InstallInfoBean installInfo) {
        // All three notify methods do nothing when the callback list is unset or empty, and
        // otherwise call each callback in list order.
        if (callbacks == null || callbacks.size() == 0) {
            return;
        }
        for (InstallInfoCallback callback : callbacks) {
            callback.onInstallInfo(isAuthorizedSource, installInfo);
        }
    }

    public static void notifyStart() {
        if (callbacks == null || callbacks.size() == 0) {
            return;
        }
        for (InstallInfoCallback callback : callbacks) {
            callback.onStart();
        }
    }

    public static void notifyComplete() {
        if (callbacks == null || callbacks.size() == 0) {
            return;
        }
        for (InstallInfoCallback callback : callbacks) {
            callback.onComplete();
        }
    }

    private static void reportInstallParams(InstallInfoBean bean) {
        if (bean == null) {
            return;
        }
        if (Allottee_2
                .Superdiplomacy(Tolanes.Superdiplomacy_2.Conductance, false)) {
            return;
        }
        // Copies attribution fields into the request, which is passed to Spiderwebbing's
        // Conductance_2.Paintbrush; the Facebook referrer field takes the bean's AdjustFbReferrer
        // value.
        InstallParamsRequest param = new InstallParamsRequest();
        param.mGpReferrer = bean.getGpReferrerUrl();
        param.mInfoSource = bean.getInfoSource();
        param.mCpiCost = bean.getCpiCost();
        param.mAdjustReferrer = bean.getAdjustReferrer();
        param.mAfReferrer = bean.getAfReferrer();
        param.setCnl(bean.getCnl());
        param.setPCnl(bean.getPCnl());
        param.setUtmSource(bean.getUtmSource());
        param.setUtmCampaign(bean.getUtmCampaign());
        param.setUtmCampaignName(bean.getUtmCampaignName());
        param.setUtmMedium(bean.getUtmMedium());
        param.setUtmMediumName(bean.getUtmMediumName());
        param.setUtmContent(bean.getUtmContent());
        param.setUtmCountry(bean.getUtmCountry());
        param.setUtmCreativeId(bean.getUtmCreativeId());
        param.setUtmCreativeName(bean.getUtmCreativeName());
        param.setFbInstallReferrer(bean.getAdjustFbReferrer());
        Conductance_2.Paintbrush(param);
    }

    @NonNull
    private static String getParam(String paramKey) {
        if (referrerParams == null) {
            return "";
        }

        if (TextUtils.isEmpty(paramKey)) {
            return "";
        }
        // Never returns null: a missing key and an empty value both give "".
        String value = "";
        if (referrerParams.containsKey(paramKey)) {
            value = referrerParams.get(paramKey);
        }
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    private static void processInstallInfo(@NonNull Context context, InstallInfoBean installInfo) {
        if (installInfo == null) {
            return;
        }
        // Each report checks its own flag, so either one can be skipped independently of the
        // other.
        reportInstallInfo(context, installInfo);
        reportInstallParams(installInfo);
    }

    private static String resolveUtmSource(String installUrl) {
        // Checks run in order and the first match wins. A gclid key gives "Google Ads ACI" even if
        // the referrer also mentions facebook. An af_tranid key or a literal "not%20set" key gives
        // "Af value null". Next come substring checks on the raw referrer, e.g.
        // "campaign=facebook_ads" gives "Facebook" and "google-play" gives "". Keys left from
        // earlier referrers also count.
        if (referrerParams.isEmpty()) {
            return "";
        }
        if (referrerParams.containsKey("gclid")) {
            return googleAdsSource;
        }
        if (referrerParams.containsKey("af_tranid") || referrerParams.containsKey("not%20set")) {
            return afValueNull;
        }
        if (installUrl.contains("facebook")) {
            return facebookSource;
        }
        if (installUrl.contains("bytedance")) {
            return tiktokSource;
        }
        if (installUrl.contains("google-play")) {
            return "";
        }
        return afValueNull;
    }

    public static void saveGpUtmSource(String gpUtmSource) {
        // Setting the memo first lets getGpUtmSource return it without reading storage.
        cachedGpUtmSource = gpUtmSource;
        Allottee_2
                .Hematonic("file_key_install_gp_referrer_utm_source", gpUtmSource);
    }

    public static void saveInstallInfo(InstallInfoBean bean) {
        // Also updates the memo that getCachedInstallInfo returns.
        cachedInstallInfo = bean;
        Allottee_2.Nonconcludency("file_key_install_info", bean, true);
    }

    /**
     * Only the substring "telsavio" returns true.
     */
    private static boolean isTelsavioReferrer(String referrerUrl) {
        if (TextUtils.isEmpty(referrerUrl)) {
            return false;
        }
        // The substring check is case-sensitive.
        if (referrerUrl.contains("telsavio")) {
            return true;
        }
        if (referrerUrl.contains("adjust")) {
        }

        if (referrerUrl.contains("kochava")) {
        }
        return false;
    }

    private static InstallInfoBean cachedInstallInfo;

    public static InstallInfoBean getCachedInstallInfo() {
        // Storage is reloaded whenever the memo is null or lacks a utm source, so a stored bean
        // without one is read again on each call; the result can still be null.
        if (cachedInstallInfo == null || TextUtils.isEmpty(cachedInstallInfo.getUtmSource())) {
            cachedInstallInfo = loadInstallInfo();
        }
        return cachedInstallInfo;
    }
}
