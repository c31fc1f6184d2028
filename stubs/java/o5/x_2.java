// Stand-in for ExoPlayer's DeviceInfo (type only).
package o5;

public final class x_2 {
}
