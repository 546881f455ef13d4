/*
 * Mutable pair of two short values whose fields callers read and reassign directly.
 */
package unnamed;

public final class ShortPair {
	public short first;
	public short second;

	public ShortPair(final short first, final short second) {
		this.first = first;
		this.second = second;
	}
}
