/*
 * Collects option values through chained setters, each storing its argument unchecked and
 * returning the same builder, and turns them into an Options with build. The package-private
 * static getters let Options read the fields when it copies them. A builder can be reused: each
 * build call makes a new Options from the current values.
 */
package ads.overlay;

import adcore.KakaoClickListener;

/**
 * OptionsBuilder
 * 부모 클래스 : 없음
 **/
public final class OptionsBuilder {
    /**
     * Defaults used when a setter is never called: custom controls off, height limit -1, width
     * limit 0, not muted, media layout 1, no video controller and no multiple images.
     */
    private boolean customControls = false;
    private int heightLimit = -1;
    private int widthLimit = 0;
    private boolean startMuted = false;
    private int mediaLayout = 1;
    private KakaoClickListener videoController;
    private boolean requestMultipleImages = false;

    /**
     * Goes through the two-argument Options constructor with null because the single-argument one
     * is private to Options.
     */
    public Options build() {
        return new Options(this, null);
    }

    public OptionsBuilder setMediaLayout(int mediaLayoutChoice) {
        this.mediaLayout = mediaLayoutChoice;
        return this;
    }

    @Deprecated
    public OptionsBuilder setHeightLimit(int heightLimit) {
        this.heightLimit = heightLimit;
        return this;
    }

    public OptionsBuilder setWidthLimit(int widthLimit) {
        this.widthLimit = widthLimit;
        return this;
    }

    public OptionsBuilder setRequestMultipleImages(boolean requestMultipleImage) {
        this.requestMultipleImages = requestMultipleImage;
        return this;
    }

    public OptionsBuilder setStartMuted(boolean startMuted) {
        this.startMuted = startMuted;
        return this;
    }

    public OptionsBuilder setCustomControls(boolean customControls) {
        this.customControls = customControls;
        return this;
    }

    public OptionsBuilder setVideoController(KakaoClickListener controller) {
        this.videoController = controller;
        return this;
    }

    static int getMediaLayout(OptionsBuilder builder) {
        return builder.mediaLayout;
    }

    static int getHeightLimit(OptionsBuilder builder) {
        return builder.heightLimit;
    }

    static int getWidthLimit(OptionsBuilder builder) {
        return builder.widthLimit;
    }

    static KakaoClickListener getVideoController(OptionsBuilder builder) {
        return builder.videoController;
    }

    static boolean getStartMuted(OptionsBuilder builder) {
        return builder.startMuted;
    }

    static boolean getCustomControls(OptionsBuilder builder) {
        return builder.customControls;
    }

    static boolean getRequestMultipleImages(OptionsBuilder builder) {
        return builder.requestMultipleImages;
    }
}
