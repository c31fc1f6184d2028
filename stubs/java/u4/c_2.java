// Stand-in for ExoPlayer's DashManifest (type only).
package u4;

public final class c_2 {
}
