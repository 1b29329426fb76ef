// Stands in for a GMS measurement proxy task (R8 name c0_2): kind 1 is beginAdUnitExposure(adUnitId), kind 0
// endAdUnitExposure(adUnitId), which adds the time since the begin to that ad unit's total.
package com.google.android.gms.internal.measurement;

public final class c0_2 implements Runnable {
    private final m0_2 service;
    private final String adUnitId;
    private final int kind;

    public c0_2(m0_2 service, String adUnitId, int kind) {
        this.service = service;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        synchronized (service) {
            if (kind == 1) {
                service.adExposureStarts.put(adUnitId, now);
                return;
            }
            Long start = service.adExposureStarts.remove(adUnitId);
            if (start != null) {
                service.adExposureTotals.merge(adUnitId, now - start, Long::sum);
            }
        }
    }
}
