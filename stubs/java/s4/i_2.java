// Stand-in for ExoPlayer's ChunkSource (type only).
package s4;

public interface i_2 {
}
