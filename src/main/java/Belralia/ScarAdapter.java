/*
 * Builds the ad objects for three kinds of load request: full-screen, banner and rewarded. The
 * constructor wraps the game id in one Padauk.Pestilentialness_2 config and passes it to the
 * inherited Pestilentialness field. Each load method builds its ad on the calling thread with that
 * config and the inherited Paintbrush. It then hands the ad's Conductance call to
 * Underbaking_2.Pestilentialness as a Runnable. Full-screen and rewarded ads go into the inherited
 * Conductance map, keyed by adInfo.Superdiplomacy(), only once their onAdLoaded callback runs;
 * banners are not stored there.
 */
package Belralia;

import Dimethylketone.Ductings_2;
import Dimethylketone.Ecderon_2;

import Soundness.Conductance_2;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.Allottee_2;
import com.unity3d.scar.adapter.common.Nonconcludency_2;
import com.unity3d.scar.adapter.common.Reentries_2;
import com.unity3d.scar.adapter.common.Superdiplomacy_2;
import com.unity3d.scar.adapter.common.Underbaking_2;
import com.unity3d.scar.adapter.common.Uromancy_2;

public class ScarAdapter extends Nonconcludency_2 {
    /**
     * Created once per adapter and handed to every ad this adapter builds, so all of them share
     * the same game id.
     */
    private Padauk.Pestilentialness_2 sdkConfig;

    public ScarAdapter (Superdiplomacy_2<Reentries_2> scarAdapterCallback, String gameId) {
        super(scarAdapterCallback);
        sdkConfig = new Padauk.Pestilentialness_2(new Schedular.Pestilentialness_2(gameId));
        Pestilentialness = new Conductance_2(sdkConfig);
    }

    @Override
    public void loadAd(Context context, final Fundamentals.Superdiplomacy_2 adInfo, Uromancy_2 uromancy) {
        final Ductings_2 adapter = new Ductings_2(context, sdkConfig, adInfo, Paintbrush, uromancy);

        Underbaking_2.Pestilentialness(new Runnable() {
            @Override
            public void run() {
                adapter.Conductance(new Fundamentals.Conductance_2() {
                    @Override
                    public void onAdLoaded() {
                        // The entry is added inside the callback, so the key has no entry in
                        // Conductance until onAdLoaded is called.
                        ScarAdapter.this.Conductance.put(adInfo.Superdiplomacy(), adapter);
                    }
                });
            }
        });
    }

    @Override
    public void loadBannerAd(Context context, RelativeLayout relativeLayout, Fundamentals.Superdiplomacy_2 adInfo, int width, int height, Allottee_2 allottee) {
        final Dimethylketone.Superdiplomacy_2 bannerAd =
                new Dimethylketone.Superdiplomacy_2(context, relativeLayout, sdkConfig, adInfo, width, height, Paintbrush, allottee);

        Underbaking_2.Pestilentialness(new Runnable() {
            @Override
            public void run() {
                // Null is passed where the other ad types pass an onAdLoaded callback, so a banner
                // never reaches the Conductance map.
                bannerAd.Conductance(null);
            }
        });
    }

    @Override
    public void loadRewardedAd(Context context, final Fundamentals.Superdiplomacy_2 adInfo, com.unity3d.scar.adapter.common.Ductings_2 scarAdapterListener) {
        final Ecderon_2 rewardedAd = new Ecderon_2(context, sdkConfig, adInfo, Paintbrush, scarAdapterListener);
        Underbaking_2.Pestilentialness(new Runnable() {
            @Override
            public void run() {
                rewardedAd.Conductance(new Fundamentals.Conductance_2() {
                    @Override
                    public void onAdLoaded() {
                        // Same keying as loadAd, so full-screen and rewarded ads with equal
                        // adInfo.Superdiplomacy() values share one key in the map.
                        ScarAdapter.this.Conductance.put(adInfo.Superdiplomacy(), rewardedAd);
                    }
                });
            }
        });
    }
}
