/*
 * Holds seven settings copied once from an OptionsBuilder: media layout, height and width limits,
 * muted start, custom controls, a video controller listener and whether multiple images are
 * requested. Each field is final and only read through getters, so setting new values on the
 * builder after build does not change an Options already made.
 */
package ads.overlay;

import adcore.KakaoClickListener;

/**
 * Options
 * 부모 클래스 : 없음
 **/
@Deprecated
public final class Options {
    private final boolean customControls;
    private final int heightLimit;
    private final int widthLimit;
    private final boolean startMuted;
    private final int mediaLayout;
    private final KakaoClickListener videoController;
    private final boolean requestMultipleImages;

    /**
     * Reads every value through OptionsBuilder's package-private static getters, so a new setting
     * needs a builder field, a getter and an assignment here.
     */
    private Options(OptionsBuilder builder) {
        this.customControls = OptionsBuilder.getCustomControls(builder);
        this.heightLimit = OptionsBuilder.getHeightLimit(builder);
        this.widthLimit = OptionsBuilder.getWidthLimit(builder);
        this.startMuted = OptionsBuilder.getStartMuted(builder);
        this.mediaLayout = OptionsBuilder.getMediaLayout(builder);
        this.videoController = OptionsBuilder.getVideoController(builder);
        this.requestMultipleImages = OptionsBuilder.getRequestMultipleImages(builder);
    }

    public int getMediaLayout() {
        return this.mediaLayout;
    }

    @Deprecated
    public int getHeightLimit() {
        return this.heightLimit;
    }

    public int getWidthLimit() {
        return this.widthLimit;
    }

    public KakaoClickListener getVideoController() {
        return this.videoController;
    }

    public boolean getStartMuted() {
        return this.startMuted;
    }

    public boolean getCustomControls() {
        return this.customControls;
    }

    public final boolean getRequestMultipleImages() {
        return this.requestMultipleImages;
    }

    Options(OptionsBuilder builder, CancelClickListener2 callBack) {
        this(builder);
    }
}
