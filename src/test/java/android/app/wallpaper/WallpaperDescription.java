// Supplies a class missing from the host: Robolectric 4.18.1's ShadowWallpaperManager refers to this
// API 36 class, which the SDK 35 android-all jar lacks, so WallpaperManager.getInstance would throw.
package android.app.wallpaper;

public class WallpaperDescription {
}
