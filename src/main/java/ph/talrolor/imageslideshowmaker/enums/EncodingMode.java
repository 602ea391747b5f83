package ph.talrolor.imageslideshowmaker.enums;

/**
 * How ImageCreatorService joins one image to the next. Mix cross-fades them.
 */
public enum EncodingMode {
    Mix
}
