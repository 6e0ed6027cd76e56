/*
 * Holds a flat set of int and boolean settings, each with a setter and a getter that store and
 * return the value unchanged. No range, sign or relation between fields is checked, so any int,
 * including negative ones, is kept as given. A new instance starts with every int at 0 and both
 * flags false. Nothing else in the class reads or combines the fields.
 */
package Evritra;

public class AdConfig {
    /**
     * retries and maxRetries are separate fields; setting one never changes or limits the other,
     * so retries can exceed maxRetries.
     */
    private int retries;
    private int weight;
    private int bufferSize;
    private int capacity;
    private int interval;
    private int size;
    private int limit;
    private int count;
    private int priority;
    private int duration;
    private int offset;
    private int maxRetries;
    private int rank;
    /**
     * This value is read back through getDelayValue, not a getDelay method.
     */
    private int delay;
    private int depth;
    private int index;
    private int level;
    /**
     * visible and enabled start as false, so a fresh config reports invisible and disabled until
     * setVisible or setEnabled is called.
     */
    private boolean visible;
    /**
     * threshold and ceiling are stored independently; nothing here keeps threshold at or below
     * ceiling.
     */
    private int threshold;
    private int ceiling;
    private boolean enabled;
    private int mode;
    /**
     * ratio is a plain int, so fractional ratios can't be stored; setRatio(3) stores 3 and
     * getRatio returns 3.
     */
    private int ratio;
    public int getRetries() {
        return retries;
    }

    public void setWeight(int v) {
        weight = v;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setCapacity(int v) {
        capacity = v;
    }

    public void setInterval(int v) {
        interval = v;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setEnabled(boolean v) {
        enabled = v;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setMode(int v) {
        mode = v;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setOffset(int v) {
        offset = v;
    }

    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }

    public void setRatio(int v) {
        ratio = v;
    }

    public int getDepth() {
        return depth;
    }

    public void setRetries(int v) {
        retries = v;
    }

    public int getRatio() {
        return ratio;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int v) {
        rank = v;
    }

    public void setLevel(int v) {
        level = v;
    }

    public int getLevel() {
        return level;
    }

    public void setDepth(int v) {
        depth = v;
    }

    public void setDuration(int v) {
        duration = v;
    }

    public int getCeiling() {
        return ceiling;
    }

    public void setSize(int v) {
        size = v;
    }

    public void setBufferSize(int v) {
        bufferSize = v;
    }

    public void setThreshold(int v) {
        threshold = v;
    }

    public int getMode() {
        return mode;
    }

    public void setPriority(int v) {
        priority = v;
    }

    public void setCeiling(int v) {
        ceiling = v;
    }

    public int getSize() {
        return size;
    }

    public void setCount(int v) {
        count = v;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int v) {
        index = v;
    }

    public void setLimit(int v) {
        limit = v;
    }

    public int getPriority() {
        return priority;
    }

    public void setMaxRetries(int v) {
        maxRetries = v;
    }

    public void setDelay(int v) {
        delay = v;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Returns the value last passed to setDelay, or 0 if it was never set.
     */
    public int getDelayValue() {
        return delay;
    }
}
