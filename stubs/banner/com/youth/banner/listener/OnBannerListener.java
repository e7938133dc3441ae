// Stand-in for Banner 1.4: called when a banner image is tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
