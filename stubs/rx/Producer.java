// Stand-in for the reactive library's rx.Producer: only what the proxy calls.
package rx;

/** A source, asked for up to n more items. */
public interface Producer
{
  void request(long n);
}
