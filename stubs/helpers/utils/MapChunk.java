// Stand-in for the host client's script API: only what the script calls.
package helpers.utils;

public record MapChunk(String[] chunks, String[] planes) {
}
