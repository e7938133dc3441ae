// Stand-in for GPreview: what the preview needs of one image (its url and the thumbnail's screen bounds).
package com.previewlibrary.enitity;

import android.graphics.Rect;

/**
 * Unlike GPreview's, not Parcelable.
 */
public interface IThumbViewInfo {
    String getUrl();

    Rect getBounds();
}
