// Stands in for the GMS measurement proxy client (R8 name m0_2; zzdf in play-services-measurement-sdk-api):
// a(task) hands a task to its executor, and the tasks read and change the measurement state that this
// stand-in keeps in memory (events, conditional and plain user properties, screen, ids, ad exposures).
// d is the caller's event-id counter.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

public class m0_2 {
    public long d;
    public final Executor executor;
    public final String gmpAppId;
    public final String appInstanceId;
    public String screenName;
    public String screenClass;
    public int maxUserProperties = 25;
    public final List<Bundle> events = new ArrayList<>();
    public final List<Bundle> conditionalUserProperties = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final Map<String, Long> adExposureStarts = new HashMap<>();
    public final Map<String, Long> adExposureTotals = new HashMap<>();
    final Random random = new Random();

    public m0_2(Executor executor, String gmpAppId, String appInstanceId) {
        this.executor = executor;
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
    }

    public void a(Runnable task) {
        executor.execute(task);
    }
}
