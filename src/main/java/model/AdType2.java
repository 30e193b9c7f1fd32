package model;

/**
 * Ad categories for reports. Each constant carries a fixed number, and its string form is that
 * number.
 */
public enum AdType2 {

    /**
     * 开屏广告
     */
    SPLASH(1),

    /**
     * 广告条
     */
    BANNER(4),

    /**
     * 插屏广告
     */
    INTERSTITIAL(2),

    /**
     * 激励视频
     */
    VIDEO(3),

    /**
     * 原生广告
     */
    NATIVE(5);

    public int value;

    /**
     * The numbers do not follow declaration order; for example BANNER is 4 and INTERSTITIAL is 2.
     */
    AdType2(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the numeric code, so BANNER prints as "4" rather than its name.
        return String.valueOf(value);
    }

}
