// Stand-in for the host client's script API: only what the script calls.
package helpers.utils;

public record Tile(int x, int y, int z) {
}
