/*
 * Receives IBrateNix callbacks and copies each reported BrateNixInfo onto the owning daemon, where
 * report collection picks it up. The daemon creates and registers an instance in start, and
 * touches it again only to unregister it.
 */
package car.report;

import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo;
import com.jallatec.xui.adaptapi.car.hev.IBrateNix;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class BrateNixCallback implements IBrateNix.Callback {

    public final CarReportDaemon daemon;
    /**
     * Kept so that the daemon's next start can unregister this callback from the source it was
     * registered with.
     */
    public final IBrateNix brateNix;

    public BrateNixCallback(CarReportDaemon daemon, IBrateNix brateNix) {
        this.daemon = daemon;
        this.brateNix = brateNix;
    }

    @Override
    public final void onBrateNixGetCallback(BrateNixInfo brateNixInfo) {
        Intrinsics.checkNotNullParameter(brateNixInfo, "brateNixInfo");
        new Gson().toJson(brateNixInfo);
        // The daemon's field is overwritten, with no merging, and the next collected report takes
        // whatever value is here at that moment.
        this.daemon.brateNixInfo = brateNixInfo;
    }

    @Override
    public final void onBrateNixSetCallback(IBrateNix.ResponseResult responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "responseResult");
        // After a successful set, a fresh read triggers onBrateNixGetCallback again; any other
        // result leaves the stored value as it was.
        if (responseResult == IBrateNix.ResponseResult.SUCCESS) {
            this.brateNix.getBrateNix();
        }
    }
}
