// Stand-in for the cloud-game SDK (com.privilin.hmcp): the speed samples (kB/s) of one download speed test and their statistics.
package com.privilin.hmcp.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeedGather {
    private final List<Float> samples = new ArrayList<>();

    public void add(float speed) {
        samples.add(speed);
    }

    public String getListString() {
        return samples.toString();
    }

    /** Standard deviation of the samples around the mean speed. */
    public float myStd(float mean) {
        if (samples.isEmpty()) return 0f;
        double sum = 0;
        for (float s : samples) sum += (s - mean) * (s - mean);
        return (float) Math.sqrt(sum / samples.size());
    }

    /** A speed to count on: the mean less one deviation, never below half the mean. */
    public float getSpeed(float mean, float std) {
        return Math.max(mean - std, mean / 2);
    }

    public float getMedian() {
        return quantile(0.5f);
    }

    public float getQuarter() {
        return quantile(0.25f);
    }

    private float quantile(float q) {
        if (samples.isEmpty()) return 0f;
        List<Float> sorted = new ArrayList<>(samples);
        Collections.sort(sorted);
        return sorted.get((int) (q * (sorted.size() - 1)));
    }
}
