/*
 * Plain mutable holder that CameraController fills and reads: the ratio, the screen, preview and
 * picture sizes, the sensor orientation and the lens side.
 */
package com.zero.magicshow.b.a;

public class CameraInfo {

    public float ratio;

    public int previewWidth;//preview size
    public int previewHeight;

    public int screenWidth;
    public int screenHeight;

    public int pictureWidth;//picture size
    public int pictureHeight;

    /**
     * Sensor orientation in degrees; it stays 0 until setupCamera reads it.
     */
    public int orientation = 0;

    public boolean isFront = false;

    public String describe(String tag) {
        return tag + "-MagicCameraInfo{" +
                "ratio=" + ratio +
                ", previewWidth=" + previewWidth +
                ", previewHeight=" + previewHeight +
                ", pictureWidth=" + pictureWidth +
                ", pictureHeight=" + pictureHeight +
                ", orientation=" + orientation +
                ", isFront=" + isFront +
                '}';
    }

    /**
     * Sets the screen, preview and picture sizes all to width x height. setupCamera then replaces
     * the preview and picture sizes with the chosen camera sizes.
     */
    public void setSizes(int width, int height, float ratio) {
        screenWidth = width;
        screenHeight = height;
        previewWidth = width;
        previewHeight = height;
        pictureWidth = width;
        pictureHeight = height;
        this.ratio = ratio;
    }
}
