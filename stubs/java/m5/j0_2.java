// Stand-in for ExoPlayer's TransferListener (type only).
package m5;

public final class j0_2 {
}
