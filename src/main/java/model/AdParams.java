/*
 * Carries banner options. Only the container is read by the shown code, in BannerImpl and
 * ADManager.initBanner.
 */
package model;

import android.widget.FrameLayout;

public class AdParams {
    public  int code;
    public AdType2 type;
    public FrameLayout container;
    public FrameLayout getContainer() {
        return container;
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

}
