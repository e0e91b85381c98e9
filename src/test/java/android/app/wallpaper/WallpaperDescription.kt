// Stand-in for the SDK 36 class WallpaperDescription, absent from the SDK 35 host jar; Robolectric's
// ShadowWallpaperManager names it in its (SDK 36 only) methods, so WallpaperManager can't load without it.
package android.app.wallpaper

class WallpaperDescription
