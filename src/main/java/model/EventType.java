/*
 * Ad lifecycle events for reports, each with a fixed numeric code returned by toString.
 */
package model;

public enum EventType {

    /**
     * 加载事件
     */
    LOAD(1),

    /**
     * 准备完成事件
     */
    READY(2),

    /**
     * 展示事件
     */
    SHOW(3),

    /**
     * 奖励事件
     */
    REWARD(4),

    /**
     * 点击事件
     */
    CLICK(5),

    /**
     * 关闭事件
     */
    CLOSE(6),

    /**
     * 已展示事件
     */
    SHOWED(7);

    public int value;

    EventType(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns the number, so CLOSE becomes "6" wherever the enum is turned into a string.
        return String.valueOf(value);
    }
}
