// Stand-in for the Phoenix picker (not served): reads the picked media the gallery screen returns.
package com.guoxiaoxing.phoenix.picker;

import android.content.Intent;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public class Phoenix {
    /** The "PHOENIX_RESULT" list of a gallery result; empty when there is none. */
    @SuppressWarnings("unchecked")
    public static List<MediaEntity> result(Intent data) {
        Object list = data == null || data.getExtras() == null ? null : data.getExtras().get("PHOENIX_RESULT");
        return list instanceof List ? (List<MediaEntity>) list : new ArrayList<>();
    }
}
